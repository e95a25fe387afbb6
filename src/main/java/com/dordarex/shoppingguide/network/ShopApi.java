/*
 * Declares the server's endpoints as a Retrofit service that returns RxJava 2 Observables. Every
 * GET goes to the relative path "api" with its route fixed in the query parameter "r", and
 * Retrofit appends the caller's map as further query parameters. Each Observable sends its request
 * when it is subscribed. Most answers come wrapped in BaseResult, whose payload type the method
 * names.
 */
package com.dordarex.shoppingguide.network;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.GoodsListResponse;
import com.dtk.lib_base.entity.HomeConfigBean;
import com.dtk.lib_base.entity.MineConfigBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dordarex.shoppingguide.model.db.Update_Info_Bean;
import com.dtk.lib_base.entity.NineConfigBean;
import com.dtk.lib_base.entity.PersonalCenterConfigBean;
import com.dtk.lib_base.entity.UserCenterBean;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The server's routes; each request names its route in the parameter "r".
 */
public interface ShopApi {

    /**
     * The payload is the link itself, as a plain string.
     */
    @GET("api?r=share/link")
    Observable<BaseResult<String>> getShareLink(@QueryMap Map<String, String> params);

    @GET("api?r=share/statistics")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(@QueryMap Map<String, String> params);

    @GET("api?r=share/history")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistory(@QueryMap Map<String, String> params);

    /**
     * Comments and questions share the response type GoodsDCommentsResponse. The comments
     * presenters send the goods id under "tbId".
     */
    @GET("api?r=goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@QueryMap Map<String, String> params);

    @GET("api?r=goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@QueryMap Map<String, String> params);

    /**
     * HomePresenter asks for this once and caches it, so the pager, the search hint and the float
     * ad all read one answer.
     */
    @GET("api?r=home/config")
    Observable<BaseResult<HomeConfigBean>> getHomeConfig(@QueryMap Map<String, String> params);

    /**
     * The Boolean payload goes straight to HomePresenter.showSigned: true shows the signed layout.
     */
    @GET("api?r=user/sign-state")
    Observable<BaseResult<Boolean>> getSignState(@QueryMap Map<String, String> params);

    /**
     * HomePresenter shows the message dot only when this count is above zero.
     */
    @GET("api?r=user/msg-state")
    Observable<BaseResult<Integer>> getUnreadMsgCount(@QueryMap Map<String, String> params);

    @GET("api?r=home/pick")
    Observable<BaseResult<GoodsListResponse>> getPickGoods(@QueryMap Map<String, String> params);

    /**
     * CategoryPagePresenterImpl sends "cid", "sort", "pageNo" and "pageSize" here.
     */
    @GET("api?r=home/category-goods")
    Observable<BaseResult<GoodsListResponse>> getCategoryGoods(@QueryMap Map<String, String> params);

    @GET("api?r=nine/config")
    Observable<BaseResult<NineConfigBean>> getNineConfig(@QueryMap Map<String, String> params);

    @GET("api?r=nine/goods")
    Observable<BaseResult<GoodsListResponse>> getNineGoods(@QueryMap Map<String, String> params);

    @GET("api?r=user/center")
    Observable<BaseResult<UserCenterBean>> getUserCenter(@QueryMap Map<String, String> params);

    @GET("api?r=personal/config")
    Observable<BaseResult<PersonalCenterConfigBean>> getPersonalConfig(@QueryMap Map<String, String> params);

    /**
     * UserManager.saveTopUser keeps only the identity from this model.
     */
    @GET("api?r=mine/top-user")
    Observable<BaseResult<ProxyMineTopUserModel>> getMineTopUser(@QueryMap Map<String, String> params);

    @GET("api?r=mine/earnings")
    Observable<BaseResult<ProxyMineEarningsModel>> getMineEarnings(@QueryMap Map<String, String> params);

    @GET("api?r=mine/config")
    Observable<BaseResult<MineConfigBean>> getMineConfig(@QueryMap Map<String, String> params);

    /** Answered in the banners' own envelope. */
    @GET("api?r=mine/banner")
    Observable<ResponseSearchBanner> getMineBanner(@QueryMap Map<String, String> params);

    /**
     * Answers with Update_Info_Bean: the latest version code and name, the update description, the
     * force flag and the APK fields.
     */
    @GET("api?r=app/latest-version")
    Observable<BaseResult<Update_Info_Bean>> getLatestVersion(@QueryMap Map<String, String> params);

    @GET("api?r=tools/action")
    Observable<BaseResult<String>> callToolAction(@QueryMap Map<String, String> params);

    @GET("api?r=things/goods")
    Observable<BaseResult<GoodsListResponse>> getThingsGoods(@QueryMap Map<String, String> params);

    /**
     * The URL carries no "r", so the route has to travel in the field map beside the other form
     * fields. Each value is form-encoded as text.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<BaseResult<SaveSharePicResponse>> saveGoodsShareImg(@FieldMap Map<String, Object> params);
}

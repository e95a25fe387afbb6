/*
 * Saves the chosen share images for one goods item. The goods id, share id, image string, type and
 * coupon flag are sent to the "details/save-goods-share-img" route, and the response arrives on
 * the main thread.
 */
package com.dordarex.shoppingguide.page.detail.share;

import android.content.Context;

import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dordarex.shoppingguide.page.detail.contract.SharePicContract.SharePicSource;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享购实现
 */
public class SharePicModel implements SharePicSource {

    @Override
    public Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context context, String shareId, String goodsId, String imgs,
                                                              String has_quan, String type) {
        // This map holds Object values and so goes through buildObjectParams, unlike the String
        // maps used with buildParams. The context is passed as given, not as its application
        // context.
        Map<String, Object> params = new HashMap<>();
        params.put("r","details/save-goods-share-img");
        params.put("goodsid", goodsId);
        params.put("id", shareId);
        params.put("imgs", imgs);
        params.put("type", type);
        params.put("has_quan", has_quan);
        // A new API instance is created on every call against the fixed base URL. The request runs
        // on the IO scheduler, and results arrive on the main thread.
        return ShopApiFactory.create("https://api.shopping.example/")
                .saveGoodsShareImg(ParamsUtil.buildObjectParams(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

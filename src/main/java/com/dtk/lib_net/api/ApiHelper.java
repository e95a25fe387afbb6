package com.dtk.lib_net.api;

import com.dordarex.shoppingguide.network.ShopApi;
import com.dordarex.shoppingguide.network.ShopApiFactory;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The server's API on the app's own host.
 */
public enum ApiHelper {
    INSTANCE;

    public static final String HOST = "https://api.shopping.example/";

    /** The server's API, for the routes that have no call of their own here. */
    public ShopApi api() {
        return ShopApiFactory.create(HOST);
    }

    public Observable<BaseResult<String>> getShareLink(Map<String, String> params) {
        return api().getShareLink(params);
    }

    public Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareStatistics(Map<String, String> params) {
        return api().getShareStatistics(params);
    }

    public Observable<BaseResult<ShareHistoryListResponse>> getShareHistory(Map<String, String> params) {
        return api().getShareHistory(params);
    }
}

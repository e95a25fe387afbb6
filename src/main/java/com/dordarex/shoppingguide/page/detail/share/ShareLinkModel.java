/*
 * Fetches the share link using only the common parameters that ParamsUtil adds to an empty map.
 */
package com.dordarex.shoppingguide.page.detail.share;

import android.content.Context;

import com.dordarex.shoppingguide.page.detail.contract.ShareLinkContract.ShareLinkSource;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 分享赚链接
 *
 */

public class ShareLinkModel implements ShareLinkSource {

    @Override
    public Observable<BaseResult<String>> fetchShareLink(Context context) {
        Map<String, String> params = new HashMap<>();
        // Nothing is sent until the Observable is subscribed. The request then runs on the IO
        // scheduler and its result is delivered on the Android main thread.
        return ApiHelper.INSTANCE
                .getShareLink(ParamsUtil.buildParams(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

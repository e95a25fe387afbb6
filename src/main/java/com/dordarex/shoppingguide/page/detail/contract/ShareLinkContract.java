/*
 * Declares the source of the share-earn link: one call that returns the link string inside
 * BaseResult.
 */
package com.dordarex.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;

/**
 * 分享赚链接
 */
public interface ShareLinkContract {

    interface ShareLinkSource {
        Observable<BaseResult<String>> fetchShareLink(Context context);
    }
}

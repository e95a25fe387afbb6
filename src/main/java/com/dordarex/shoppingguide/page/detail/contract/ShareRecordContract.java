/*
 * Declares the sources of the share record: the share statistics, and a history list filtered by
 * status and date.
 */
package com.dordarex.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.Observable;

/**
 * 分享赚纪录
 */
public interface ShareRecordContract {

    interface ShareRecordSource {
        Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchShareStatistics(Context context);

        /**
         * History is fetched a page at a time; pageNo picks the page.
         */
        Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context context, String status, String date, int pageNo);
    }
}

/*
 * Serves the share records screen with three things: overall share statistics, share history one
 * page at a time and filtered by status and date, and a fixed list of status labels for a filter.
 * Both network calls run on the IO scheduler and deliver their results on the Android main thread.
 */
package com.dordarex.shoppingguide.page.detail.share;

import android.content.Context;

import com.dordarex.shoppingguide.page.detail.contract.ShareRecordContract.ShareRecordSource;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 分享赚纪录
 */

public class ShareRecordModel implements ShareRecordSource {

    @Override
    public Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchShareStatistics(Context context) {
        // Statistics need no extra parameters, so only the common ones built from the empty map
        // are sent.
        Map<String, String> params = new HashMap<>();
        return ApiHelper.INSTANCE
                .getShareStatistics(ParamsUtil.buildParams(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context context,String status, String date,int pageNo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("date", date);
        params.put("status", status);
        // Page numbers are sent as decimal strings, so pageNo 3 is sent as "3". The page size is
        // fixed at "10", so each page holds at most ten records.
        params.put("pageNo", String.format(Locale.CHINESE, "%d", pageNo));
        params.put("pageSize", String.format(Locale.CHINESE, "%d", 10));
        return ApiHelper.INSTANCE
                .getShareHistory(ParamsUtil.buildParams(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each call builds a new list of five labels in a fixed order, with the all-statuses label
     * first. A caller can change its copy without affecting the lists returned by other calls.
     */
    public List<String> getStatusFilters() {
        List<String> statuses = new ArrayList<>();
        statuses.add("全部状态");
        statuses.add("已结算");
        statuses.add("已失效");
        statuses.add("已付款");
        statuses.add("已到账");
        return statuses;
    }
}

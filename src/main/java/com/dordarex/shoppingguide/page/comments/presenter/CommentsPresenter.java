/*
 * Fetches a goods' comments by its "tbId" and hands either the response or the error to the
 * attached view.
 */
package com.dordarex.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dordarex.shoppingguide.page.comments.contract.CommentsContract;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.api.ApiCall;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

public class CommentsPresenter extends MvpPresenter<CommentsContract.CommentsView> {

    public void requestComments(Context context, String tbId) {
        Map<String, String> params = new HashMap<>();
        params.put("tbId", tbId);
        // The disposable set is made for this call and not kept. The getView checks below are what
        // keep a late answer away from a view that has gone.
        ApiCall.request(new CompositeDisposable(),
                ApiHelper.INSTANCE.api().getGoodsComments(ParamsUtil.buildParams(params, context.getApplicationContext())), data -> {
                    if (getView() != null) {
                        getView().showComments(data);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().showNetworkError(error);
                    }
                });
    }
}

package com.dordarex.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dordarex.shoppingguide.page.comments.contract.CommentsContract;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentsPresenter extends MvpPresenter<CommentsContract.CommentsView> {

    public void requestComments(Context context, String tbId) {
        Map<String, String> params = new HashMap<>();
        params.put("tbId", tbId);
        ApiHelper.INSTANCE.api().getGoodsComments(ParamsUtil.buildParams(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (getView() != null && result.getCode() == 0) {
                        getView().showComments(result.getData());
                    } else if (getView() != null) {
                        getView().showNetworkError(new Exception(result.getMsg()));
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().showNetworkError(error);
                    }
                });
    }
}

/*
 * Q&A detail page hosted by a GoodsDetailsCommentsActivity. It uses a plain MvpPresenter and an
 * empty initView, so it only inflates fragment_goods_qe_details. newInstance puts the id in the
 * arguments under tbIdKey.
 */
package com.dordarex.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

/**
 * @Desc 商品详情Q&E详情页
 */
public class FragmentGoodsQuestionDetail
        extends BaseMvpFragment {

    public static String tbIdKey = "tbID";
    /**
     * Set in onAttach by casting the host, so any other host type throws ClassCastException;
     * cleared to null in onDetach.
     */
    private GoodsDetailsCommentsActivity activity;

    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle args = new Bundle();
        args.putString(tbIdKey, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }


    /**
     * Generic presenter with no page-specific requests.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {

    }
}

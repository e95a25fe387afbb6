/*
 * Shows a titled goods list with pull-to-refresh, a load status view and floating buttons, while
 * NineGatherGoodsPresenterImpl does the work of filling the list. The activity reads its title and
 * page name from intent extras. It exposes its views, intent and disposables through the
 * NineGatherGoodsView getters and forwards refresh and retry requests to the presenter. The first
 * load happens in initData, and only while the list has no adapter.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseActivity;
import com.dordarex.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenter;
import com.dordarex.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenterImpl;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dtk.lib_base.screen.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * describe: 九块九集合商品列表Activity
 */

public class NineGatherGoodsListActivity extends BaseActivity
        implements OnRefreshListener,
        NineGatherGoodsView {

    // 标题栏布局
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    // 加载状态View
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    // 商品列表View
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    // 浮动按钮View
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;// 浮动按钮父容器
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;// 浮动按钮-数字布局
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;// 浮动按钮-回到顶部布局
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;// 浮动按钮-当前数字
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;// 浮动按钮-总数

    /**
     * A placeholder until initView replaces it with the intent_title extra.
     */
    private String title = "Title";
    private NineGatherGoodsPresenter presenter;

    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    @Override
    public void createPresenter() {
        presenter = new NineGatherGoodsPresenterImpl(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initPageName() {
        // The page name is an underscore plus the intent_tag extra; a missing extra gives "_null"
        // through string concatenation.
        pageName = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // A load runs only while the list has no adapter, and presenter.initList is called before
        // the first loadData request.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the inherited intent field, so that field must be set before initView runs; a
        // missing extra leaves title null.
        title = intent.getStringExtra("intent_title");

        initRetryListener();

        // 初始化下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The activity itself handles the back button's click, and onClick finishes the activity
        // for that id.
        linearLeftBack.setOnClickListener(this);

        // 标题栏
        tvGoodsListTitle.setText(title);

        StatusBarUtil.fitStatusBar(NineGatherGoodsListActivity.this, ll_title_bar, true);
    }

    @Override
    public void onClick(View view) {
        // Only the back container's id is handled; a click from any other view falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Exposes the disposable collection inherited from BaseActivity through the view interface.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getHostIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The floating-button getters return the bound instance fields, unlike the fragment, which
     * keeps these views in statics.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests GoodsListLoader's refresh code, while the first load and retry
        // use 70002.
        presenter.loadData(GoodsListLoader.CODE_REFRESH);
    }

    @Override
    public void showLoading(String msg) {
        // The null checks in these status methods cover calls that arrive after the views have
        // been unbound.
        if (loadStatusView != null)
            loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null)
            loadStatusView.showContent();
    }

    @Override
    public void showNetworkError(Throwable e) {
        if (loadStatusView != null)
            loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null)
            loadStatusView.showEmpty();
    }

    @Override
    public void initRetryListener() {
        // No listener is set when the status view is absent; a retry repeats the first-load
        // request with the same code.
        if (loadStatusView != null)
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null)
                        presenter.loadData(70002);
                }
            });
    }
}

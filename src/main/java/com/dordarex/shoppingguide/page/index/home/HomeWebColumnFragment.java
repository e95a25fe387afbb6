/*
 * Hosts a web column inside a pull-to-refresh layout and leaves web view setup and loading to a
 * WebColumnPresenter, which works through the WebColumnView getters. initView prepares the web
 * view, then calls lazyLoad. Each time the page becomes visible, lazyLoad hides the parent home
 * page's shared float ad and float button. onDestroyView resets the loaded flag, so a recreated
 * view loads again.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseFragment;
import com.dordarex.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.dordarex.shoppingguide.page.index.home.presenter.WebColumnPresenterImpl;
import com.dordarex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * Home tab page that shows a web column in an ExtendedWebView. Content loads once per view, the
 * first time the page is both visible and created. Pull-to-refresh and retry can load again later.
 */
public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, WebColumnView {

    private WebColumnPresenter presenter;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    // 自定义参数
    private boolean loaded = false;
    /**
     * Read from PAGE_STR_PARAM1 in initView; because newInstance prefixes "", a null param arrives
     * as the text "null".
     */
    String pageParam;

    public HomeWebColumnFragment() {
    }

    /**
     * Each string is built by concatenation with "", so the stored values are never null.
     */
    public static HomeWebColumnFragment newInstance(String pageName, String param, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", "" + pageName);
        args.putString("PAGE_STR_PARAM1", "" + param);
        args.putInt("page_index", pageIndex);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The try block means a failure in onShow or in the parent's static float views does not stop
     * the load below. loaded is set after loadData, so later visible passes only call onShow and
     * hide the float views.
     */
    @Override
    protected void lazyLoad() {
        if (userVisible && viewCreated) {
            try {
                presenter.onShow();
                IndexHomeNewFragment.getDragFloatViewAd().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtn().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            if (!loaded) {
                presenter.loadData();
                loaded = true;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {

        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    /**
     * The presenter sets up the web view before viewCreated is set and lazyLoad can start a load
     * into it.
     */
    @Override
    protected void initView() {
        initRetryListener();
        try {
            pageParam = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.initWebView();
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new WebColumnPresenterImpl(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resetting loaded makes the next created view load its content again, since the bound web
     * view is released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        loaded = false;
    }

    /**
     * onShow runs on every resume, including before lazyLoad has loaded anything, once a presenter
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onShow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    /**
     * Refresh always calls loadData, whatever the loaded flag says.
     */
    @Override
    public void onRefresh() {
        // 刷新
        presenter.loadData();
    }

    @Override
    public void showError(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.hide();
        }
    }

    @Override
    public void showNetworkError(Throwable t) {
        if (loadStatusView != null) {
            loadStatusView.showNetworkError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Retry reloads the web view directly, whereas pull-to-refresh goes through
     * presenter.loadData.
     */
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(view -> {
                webviewColumn.reload();
            });
        }
    }
}

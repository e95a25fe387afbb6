/*
 * Holds one 9.9 category's goods list inside the tab's pager. The category tag rides in the
 * fragment's arguments, which getHostIntent wraps into an Intent for the presenter to read. The
 * list is set up and loaded only once the view exists and the page is visible, whichever comes
 * last. The pull-to-refresh layout and the float button belong to the parent tab, so this page
 * drives widgets it does not own and must sit in a parent fragment that implements IndexNineView.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseFragment;
import com.dordarex.shoppingguide.page.index.nine.presenter.NineGatherGoodsPresenterImpl;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A page of the 9.9 tab: the goods of one 9.9 category, loaded when first shown; it drives the
 * tab's float button and stops the tab's pull-to-refresh.
 */
public class NineGoodsPageFragment extends BaseFragment implements NineGatherGoodsView {

    /**
     * Shared with the presenter's loader; clearing it when the view goes disposes requests still
     * pending for this page.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private NineGatherGoodsPresenterImpl presenter;
    private RecyclerView list;
    private LoadStatusView loadStatusView;

    /**
     * Stores the tag under "intent_tag", the key the presenter reads back through getHostIntent.
     */
    public static NineGoodsPageFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("intent_tag", tag);
        NineGoodsPageFragment fragment = new NineGoodsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_goods_page, container, false);
        list = rootView.findViewById(R.id.swipe_target);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
    }

    @Override
    public void createPresenter() {
        presenter = new NineGatherGoodsPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initRetryListener();
        // Set before lazyLoad so that this call can already pass if the page is visible.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // A list that already has an adapter is not set up or loaded again, so repeated visibility
        // changes do nothing.
        if (userVisible && viewCreated && list.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(70002);
        }
    }

    /**
     * Called by the tab's presenter on pull-to-refresh; a page never loaded yet is skipped, since
     * it loads on its first show.
     */
    public void refresh() {
        if (list != null && list.getAdapter() != null) {
            presenter.loadData(GoodsListLoader.CODE_REFRESH);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return list;
    }

    @Override
    public Intent getHostIntent() {
        // Builds a new Intent on each call with the arguments as extras, so the presenter reads
        // "intent_tag" as it would from an activity's intent.
        return new Intent().putExtras(getArguments());
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        // Casts the parent fragment; a parent that is not an IndexNineView throws
        // ClassCastException.
        return ((IndexNineView) getParentFragment()).getSwipeToLoadLayout();
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The float button views come from static getters on the tab's fragment, so every page
        // drives the same buttons.
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return IndexNineNewFragment.getFloatBtnNumCurrentText();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return IndexNineNewFragment.getFloatBtnNumTotalText();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public void hideLoading() {
        loadStatusView.hide();
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored.
        loadStatusView.showLoading();
    }

    @Override
    public void showNetworkError(Throwable t) {
        loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        loadStatusView.showEmpty();
    }

    @Override
    public void initRetryListener() {
        // Retry repeats the first-load request with the same code as lazyLoad.
        loadStatusView.setRetryClickListener(v -> presenter.loadData(70002));
    }
}

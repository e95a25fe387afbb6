/*
 * Shows one home-page category as a two-column goods grid with pull-to-refresh, a sort bar and a
 * status view for skeleton, error and empty states. The fragment builds the views and passes
 * itself to CategoryPagePresenterImpl, which drives the loading. The presenter calls back through
 * the ColumnPageView methods and reads views through the getters, several of which come from
 * static accessors on IndexHomeNewFragment. Loading is lazy: lazyLoad does work only when
 * userVisible and viewCreated are both true. While the view exists, a LoginPoster event on
 * EventBus makes the presenter reload its data.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseFragment;
import com.dordarex.shoppingguide.page.index.home.presenter.CategoryPagePresenter;
import com.dordarex.shoppingguide.page.index.home.presenter.CategoryPagePresenterImpl;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dordarex.shoppingguide.util.stat.track.PageStatTracker;
import com.dordarex.shoppingguide.util.stat.track.event.StatReporter;
import com.dordarex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.dordarex.shoppingguide.widget.GoodsListOrderByView;
import com.dordarex.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 分类
 */
public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, ColumnPageView {

    /**
     * ButterKnife fills these four fields in onCreateView and sets them back to null in
     * onDestroyView.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;// 排序
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private CategoryPagePresenter presenter;
    private GridLayoutManager layoutManager;
    private SkeletonScreen skeletonScreen;// 骨架

    /**
     * These empty defaults stay in place unless the arguments carry non-empty values, which
     * initView checks.
     */
    private String pageId = "";
    private String pageName = "";
    private int pageIndex = 1;
    private String pageFromStat = "";
    /**
     * Built in initView and returned by getPageFromStat, so the presenter receives this route
     * rather than the raw pageFromStat.
     */
    private String pageStatTag = "";

    /**
     * 分类 name 、id 、index
     */
    public static HomeCategoryNewFragment newInstance(String categoryName, int categoryId, int categoryIndex, String pageFromStat) {
        Bundle args = new Bundle();
        // Concatenating with "" turns a null name into the text "null" and the int id into text,
        // so 12 is stored as "12".
        args.putString("page_name", "" + categoryName);
        args.putString("page_id", "" + categoryId);
        args.putInt("page_index", categoryIndex);
        args.putString("page_from_stat", pageFromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 页面创建
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The root view returned by super.onCreateView is where the @Bind ids are looked up, so
        // binding has to come after that call.
        ButterKnife.bind(this, view);
        // Registration is required for onEvent to receive LoginPoster, and onDestroyView removes
        // it again.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void createPresenter() {
        presenter = new CategoryPagePresenterImpl(this);
    }

    @Override
    protected void initView() {
        // getArguments() is dereferenced without a null check, so the fragment must be created
        // through newInstance.
        String categoryId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(categoryId)) {
            this.pageId = categoryId;
        }
        String categoryName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(categoryName)) {
            this.pageName = categoryName;
        }
        // The default of 1 applies only when the key is missing entirely.
        pageIndex = getArguments().getInt("page_index", 1);
        this.pageFromStat = getArguments().getString("page_from_stat", "");
        // The label adds 1 to the index, so index 0 produces "首页顶部分类1"; onVisible reports the same
        // label.
        this.pageStatTag = StatReporter.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        // 初始化重试
        initRetryListener();

        // 初始化 recyclerView
        recyclerGoodsList.setHasFixedSize(true);
        // A span count of 2 gives two goods per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(), 10024, 0);// 设置 RecyclerView 间距
        recyclerGoodsList.addItemDecoration(itemDecoration);
        // 设置下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Set only after the layout manager exists, because lazyLoad reads it when an adapter is
        // already present.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (userVisible && viewCreated) {
            // This call runs on every pass of the visibility check, before the adapter test
            // decides what else happens.
            this.presenter.loadPage(1);
            // 判断是否已经加载数据
            RecyclerView.Adapter adapter = recyclerGoodsList.getAdapter();
            // A null adapter means nothing has loaded yet, so the presenter builds the adapter and
            // the sort bar and then fetches goods. Otherwise the existing list is kept, and
            // loadPage receives the position of the last visible grid item.
            if (adapter == null) {
                presenter.initAdapter();
                presenter.initOrderBy();
                presenter.loadGoods(70002);
            } else {
                presenter.loadPage(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (this.pageId == null) {
            this.pageName = getArguments().getString("page_name");
            this.pageId = getArguments().getString("page_id");
            this.pageIndex = getArguments().getInt("page_index", 1);
            this.pageFromStat = getArguments().getString("page_from_stat", "");
            this.pageStatTag = StatReporter.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // The click event and the page view are reported each time the page becomes visible, not
        // only on the first load.
        StatReporter.reportEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), this.pageFromStat, "normal", null);// 事件上报
        PageStatTracker.trackPageView(activity.getApplicationContext(), this.pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isResumed) {

        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Delivered on the main thread, and the null check skips the reload while no presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster event) {
        if (this.presenter != null) {
            this.presenter.reloadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call loadStatusView is null, which is why the loading and error callbacks
        // below check it first.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageId() {
        return this.pageId;
    }

    @Override
    public String getPageName() {
        return this.pageName;
    }

    @Override
    public String getPageFromStat() {
        // Returns the composed route built in initView, not the pageFromStat argument.
        return this.pageStatTag;
    }

    @Override
    public View getLineSnapTop() {
        // These views are taken from static accessors on IndexHomeNewFragment rather than from
        // this fragment's own layout.
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public LinearLayout getDragFloatViewAd() {
        return IndexHomeNewFragment.getDragFloatViewAd();
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexHomeNewFragment.getFloatNumBase();
    }

    @Override
    public TextView getFloatBtnNumCurrentText() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotalText() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    @Override
    public void onRefresh() {// 下拉刷新
        // The refresh code comes from GoodsListLoader, separate from the code used for the first
        // load and for retry.
        presenter.loadGoods(GoodsListLoader.CODE_REFRESH);
    }

    @Override
    public void showLoading(String msg) {
        // Hiding first ends any skeleton already on screen before its reference is replaced by the
        // new one.
        hideLoading();
        // The skeleton is drawn over loadStatusView using the home-category placeholder layout,
        // with a 1000 ms shimmer at a 30-degree angle.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        // Both checks let the presenter call this after the views are unbound or before any
        // skeleton exists.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showNetworkError(Throwable error) {// 加载失败
        // hideLoading switches the status view to content and removes the skeleton, and the call
        // that follows replaces that with the error view.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();// 缺省页
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        // 重试监听
        loadStatusView.setRetryClickListener(view -> {
            // A retry with no attached activity does nothing; otherwise goods are reloaded with
            // the same code lazyLoad uses on the first load.
            if (activity != null) {
                presenter.loadGoods(70002);
            }
        });
    }
}

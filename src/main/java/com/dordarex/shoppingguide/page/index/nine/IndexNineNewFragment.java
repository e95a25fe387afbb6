/*
 * Hosts a tabbed category page. It inflates its own layout and sets up a custom tab strip, a view
 * pager and a pull-to-refresh layout, then hands those views to IndexNinePresenter through the
 * IndexNineView getters so the presenter can fill them. Loading starts lazily once the view exists
 * and the page is user-visible, and only while the pager has no adapter. An app bar offset
 * listener decides when pull-to-refresh is allowed. The floating-button views are kept in static
 * fields, exposed through static getters and cleared in onDestroyView.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.dordarex.shoppingguide.util.stat.track.PageStatTracker;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dordarex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * describe: 九块九新分类Fragment
 */

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener,
        OnRefreshListener,
        IndexNineView {

    // -------- Views --------

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Public, and found by id in inflateLayout rather than bound, like the three fields below it.
     */
    public SwipeToLoadLayout refreshLayout;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout topBaseLayout;

    // -------- Tab&ViewPager --------
    private CustomTabLayout tabLayout;

    // -------- Float Button --------

    public static int verticalOffset = 0;
    /**
     * These statics are set in initView and cleared in onDestroyView, so the static getters below
     * return null before the view is built and after it is destroyed.
     */
    private static RelativeLayout floatBtnContainer;// 浮动按钮父容器
    private static LinearLayout floatBtnNumLayout;// 浮动按钮-数字布局
    private static LinearLayout floatBtnToTopLayout;// 浮动按钮-回到顶部布局
    private static TextView floatBtnNumCurrentText;// 浮动按钮-当前数字
    private static TextView floatBtnNumTotalText;// 浮动按钮-总数

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnContainer;
    }

    public static TextView getFloatBtnNumCurrentText() {
        return floatBtnNumCurrentText;
    }

    public static TextView getFloatBtnNumTotalText() {
        return floatBtnNumTotalText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Holds the url taken from the last matching intent in onNewIntent; urlPending marks it as not
     * yet opened.
     */
    private String url = "";
    private boolean urlPending = false;

    /**
     * The tag is stored under the "tag" key of the arguments bundle, which the framework keeps
     * when the fragment is re-created.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 九块九新分类Presenter层
     */
    private IndexNinePresenter presenter;

    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {

        // Returns false only for the back key; every other key code yields true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs the generated ViewBinder's unbind, which nulls the four bound view
        // fields.
        ButterKnife.unbind(this);
        floatBtnContainer = null;
        // Clearing the statics keeps them from pointing at views of a destroyed layout; callers of
        // the static getters must handle null.
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnNumCurrentText = floatBtnNumTotalText = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, a page view is reported with an empty name
        // through the application context.
        PageStatTracker.trackPageView(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. initView reads
        // refreshLayout and appBarLayout, so it depends on this method having run first.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the top section below the status bar;
        // for example, a height of 24 gives 24 of top padding.
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
        refreshLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {

        initRetryListener();

        // -------- Custom-TabLayout --------
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        // The tab strip lives inside the indicator layout that was just added, so it can only be
        // looked up after addView.
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        // -------- SwipeToLoadLayout --------
        refreshLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // an offset of zero.
        refreshLayout.setRefreshEnabled(false);

        // The statics are filled from this instance's root view, so each time initView runs it
        // overwrites the views the static getters return.
        floatBtnContainer = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrentText = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotalText = rootView.findViewById(R.id.tv_float_btn_num_total);

        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The parameter shadows the static field, hence the class-qualified name.
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so an offset of 0 enables refresh and an offset of -120 disables it.
                IndexNineNewFragment.verticalOffset = verticalOffset;
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });

        // The flag is set before lazyLoad so that its view check passes; if the page is not yet
        // user-visible, the call loads nothing.
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only intents carrying both the type extra and an IntentDataBean are acted on; all others
        // are ignored.
        String intentType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentType != null && intentBean != null) {
            url = intentBean.getUrl();
            // The url is marked pending, opened through the presenter straight away, and then the
            // flag is cleared.
            urlPending = true;
            if (urlPending) {
                presenter.openUrl(url);
                urlPending = false;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold, so a call made before initView finishes or while the page is
        // hidden requests nothing.
        if (userVisible && viewCreated) {
            try {
                // A load is requested only while the pager has no adapter, so once one is set,
                // later visibility changes make no request.
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * These getters give the presenter its views; the bound ones (navigation list, indicator and
     * pager) return null after onDestroyView.
     */
    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return refreshLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes to the presenter's refresh, not to loadData.
        presenter.refresh();
    }

    // ---------------- Status View ----------------

    @Override
    public void showLoading(String msg) {
        // The null check covers calls that arrive after onDestroyView has unbound the status view.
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
        // No listener is set when the status view is absent; the inner presenter check covers a
        // retry before createPresenter has run.
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}

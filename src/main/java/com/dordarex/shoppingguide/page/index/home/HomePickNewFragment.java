/*
 * Shows a home tab as a two-column staggered grid of goods with pull-to-refresh, and leaves
 * loading and scroll handling to a PickPresenter that reaches the views through the PickPageView
 * getters. initView reads the arguments, sets up the grid and calls lazyLoad. lazyLoad acts only
 * once the page is both user-visible and created. Many getters return views held statically by
 * IndexHomeNewFragment, so those belong to the parent page. Login changes arrive through EventBus
 * between onCreateView and onDestroyView.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseFragment;
import com.dordarex.shoppingguide.page.index.aindex.IndexActivity;
import com.dordarex.shoppingguide.page.index.home.presenter.PickPresenter;
import com.dordarex.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.dordarex.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dordarex.shoppingguide.util.stat.track.PageStatTracker;
import com.dordarex.shoppingguide.util.stat.track.event.StatReporter;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.Logger;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, PickPageView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /**
     * Set by createPresenter; onRefresh, onPause, lazyLoad and the retry listener call it without
     * a null check, while onEvent checks for null first.
     */
    private PickPresenter presenter;
    /**
     * Two-span vertical layout built in initView; lazyLoad reads its last visible positions, one
     * per span.
     */
    private StaggeredGridLayoutManager layoutManager;
    private boolean buyTimerStarted = false;
    /**
     * True while the page counts as shown: lazyLoad and onVisible (with an activity) set it,
     * onInvisible clears it.
     */
    private boolean topShown = false;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;

    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;
    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;

    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;
    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;

    /**
     * These page fields are filled from the arguments in initView, and onVisible fills them again
     * when pageId is still null.
     */
    private String pageName;
    private String pageId;
    private int pageIndex;
    private IndexActivity indexActivity;
    private IndexHomeNewFragment indexHomeNewFragment;
    /**
     * Empty defaults keep the stat route and report calls on a non-null string before the
     * arguments are read.
     */
    private String pageFromStat = "";
    private String pageStat = "";

    public HomePickNewFragment() {
    }

    /**
     * Packs the four values under the keys that initView and onVisible read back; page_index falls
     * back to 1 on reading only when the key is absent.
     */
    public static HomePickNewFragment newInstance(String pageName, String pageId, int
            pageIndex, String pageFromStat) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh reloads the whole home page, not just this list: it tells the host activity,
     * then stops and restarts the parent fragment's presenter tasks. Either step is skipped when
     * that host or parent was not of the expected type in onCreateView. The static pushUrl that
     * onNewIntent sets is cleared before the reload, so a link from an earlier push is not left in
     * place for this load.
     */
    @Override
    public void onRefresh() {
        if (indexActivity != null) {
            indexActivity.onHomeRefresh();
        }
        if (indexHomeNewFragment != null) {
            indexHomeNewFragment.stopPresenterTasks();
            indexHomeNewFragment.startPresenterTasks();
        }
        PickPresenterImpl.pushUrl = "";
        presenter.loadData(GoodsListLoader.CODE_REFRESH);
    }

    /**
     * The views are bound right after the base class returns the root, and the EventBus
     * registration made here is undone in onDestroyView. The activity and parent are kept only
     * when they are IndexActivity and IndexHomeNewFragment; otherwise the fields stay null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        // 注册
        EventBus.getDefault().register(this);
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof IndexActivity) {
            indexActivity = (IndexActivity) hostActivity;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof IndexHomeNewFragment) {
            indexHomeNewFragment = (IndexHomeNewFragment) fragment;
        }
        return root;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void createPresenter() {
        presenter = new PickPresenterImpl(this);
    }

    /**
     * The stat label ends in pageIndex + 1: index 0 gives a suffix of 1, and the default of 1
     * gives 2. The report is wrapped in try because getHostActivity returns the base class's
     * activity field, which other methods here check for null.
     */
    @Override
    protected void initView() {
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        pageStat = StatReporter.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        try {
            StatReporter.reportEvent(getHostActivity().getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1),
                    pageFromStat, "normal", null);
        } catch (Exception e) {
        }

        initRetryListener();

        // setHasFixedSize lets RecyclerView skip remeasuring the list itself when adapter contents
        // change.
        recyclerNewsArrival.setHasFixedSize(true);
        // Two spans; lazyLoad depends on this count when it passes an array of length 2 to
        // findLastVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        // viewCreated has to be true before lazyLoad runs, because lazyLoad does nothing until
        // both it and userVisible hold; the refresh listener is attached only after that first
        // attempt.
        viewCreated = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Acts only when the intent carries both an INTENT_FROM_TYPE string and a serialized
     * intentBean. In that case the bean's URL goes to the static PickPresenterImpl.pushUrl and the
     * presenter is asked to load it. Otherwise the intent is only logged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Logger.debug("HomePickNewFragment----->" + intent);
        Logger.debug("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra
                ("intentBean");
        Logger.debug("HomePickNewFragment--onNewIntent-push-intent_from_type-->" +
                intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            intentDataBean.getType();
            // The chained assignment stores the URL in the static field and in the local at once;
            // the static value stays until onRefresh clears it.
            String url = PickPresenterImpl.pushUrl = intentDataBean.getUrl();
            presenter.loadPushUrl(url);
        }
    }

    /**
     * Runs on the main thread for each LoginPoster posted while this fragment is registered, and
     * only forwards it when a presenter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }

    /**
     * The isRegistered check means unregister is only called for a fragment that is actually
     * registered at this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // 解注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The presenter is paused before the base class handles the pause.
     */
    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    /**
     * Only with an attached activity: marks the page shown and fills the page fields from the
     * arguments if initView has not yet done so (pageId still null). It then reports the category
     * click and a page view under pageName.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop" +
                "-isOtherBuyTimerStart-->" +
                topShown + "_" + buyTimerStarted);
        if (activity != null) {
            topShown = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                pageStat = StatReporter.buildEventRoute(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
            }
            StatReporter.reportEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1),
                    pageFromStat, "normal", null);
            PageStatTracker.trackPageView(activity.getApplicationContext(), pageName);
        }
    }

    /**
     * Clears topShown after the base class has handled the page becoming hidden.
     */
    @Override
    protected void onInvisible() {
        Logger.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop" +
                "-isOtherBuyTimerStart-->" +
                topShown + "_" + buyTimerStarted);
        super.onInvisible();
        topShown = false;
        if (isResumed && activity != null) {
        }
    }

    /**
     * On each visible pass the presenter first gets position 1. On the first pass, with no adapter
     * yet, the list is created and loaded with code 70004. On later passes the position is
     * replaced by the second span's last visible item. For example, if the columns end at items 9
     * and 10, findLastVisibleItemPositions yields [9, 10] and updatePosition(10) is called.
     */
    @Override
    protected void lazyLoad() {
        if (userVisible && viewCreated) {
            presenter.updatePosition(1);
            buyTimerStarted = true;
            topShown = true;

            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData(70004);
            } else {
                // The array length 2 matches the two spans set in initView; index 1 is the right
                // column's last visible item.
                int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(new int[2]);
                presenter.updatePosition(lastVisiblePositions[1]);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Returns the base class's activity field, which is null while that field is unset.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    /**
     * The backgrounds, snap lines, float ad and float buttons come from static getters of
     * IndexHomeNewFragment. They therefore belong to the parent home page rather than this layout,
     * and every fragment reading them gets the same views.
     */
    @Override
    public View getBannerBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getNorBackground() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackgroundView() {
        return vHomePickBac;
    }

    /**
     * Returns the same view as getRecyclerView, typed as a plain View.
     */
    @Override
    public View getRecyclerContainer() {
        return recyclerNewsArrival;
    }

    @Override
    public View getLineSnapTop() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads the parent's static isPopOpen flag rather than any state of this fragment.
     */
    @Override
    public boolean isCategoryPopOpen() {
        return IndexHomeNewFragment.isPopOpen;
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
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleLabel() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleIndicator() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickTitleLabel() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickTitleIndicator() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Loading is hidden before the error state is shown, so the two do not show at the same time.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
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
        hideLoading();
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
     * Retry repeats the first-load request with code 70004, the same call lazyLoad makes, but
     * without initList.
     */
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(view -> presenter.loadData(70004));
        }
    }
}

/*
 * Drives the home tab from one cached home-configuration request plus sign-in and unread-message
 * requests for the logged-in user. The three init methods share the configuration Observable, so
 * the server is asked once and each method gets the same answer. Those answers go in
 * configRequests, which onPagePause leaves alone; sign-in and unread requests go in disposables,
 * which it clears. initViewPager records the page names and page instances that loadCategoryGrid
 * and getPageFragment read later.
 */
package com.dordarex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.base.BaseFragment;
import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.dordarex.shoppingguide.page.index.home.HomePickNewFragment;
import com.dordarex.shoppingguide.page.index.home.HomeView;
import com.dordarex.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.dordarex.shoppingguide.page.search.SearchActivity;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.HomeConfigBean;
import com.dtk.lib_base.entity.HomeConfigBean.PageBean;
import com.dtk.lib_net.api.ApiCall;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The home tab: its pages, search hint and float ad from the home configuration, the sign-in and
 * message state of the logged-in user (the message state refreshed every minute while the tasks
 * run), and where its buttons lead.
 */
public class HomePresenter {

    /**
     * 60_000 ms is 60 seconds between unread-count refreshes.
     */
    static final long MSG_REFRESH_MS = 60_000;

    private final HomeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The one-time configuration requests, which a pause does not cut off. */
    private final CompositeDisposable configRequests = new CompositeDisposable();
    /**
     * Tied to the main looper, so msgTask runs on the UI thread whichever thread made the
     * presenter.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run reposts itself, so the loop goes on until stopTasks removes the pending run.
     */
    private final Runnable msgTask = new Runnable() {
        @Override
        public void run() {
            refreshMsgState();
            handler.postDelayed(this, MSG_REFRESH_MS);
        }
    };
    /**
     * Filled by initViewPager; it stays empty until the configuration answer arrives.
     */
    private final List<String> pageNames = new ArrayList<>();
    /**
     * Keyed by pager position and filled in instantiateItem; positions never instantiated give
     * null.
     */
    private final Map<Integer, BaseFragment> pages = new HashMap<>();
    /**
     * Null until the first config call makes it.
     */
    private Observable<BaseResult<HomeConfigBean>> config;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    private Activity activity() {
        return view.getHostActivity();
    }

    private Map<String, String> params() {
        // A new empty map each time, filled with the common parameters from ParamsUtil.
        return ParamsUtil.buildParams(new HashMap<>(), activity().getApplicationContext());
    }

    private <T> void request(Observable<BaseResult<T>> call, Consumer<T> onData) {
        // Errors are only printed, so the view keeps the default each caller set before asking.
        ApiCall.request(disposables, call, onData, Throwable::printStackTrace);
    }

    /** The home configuration, asked for once and shared by the three init calls. */
    private void config(Consumer<HomeConfigBean> onData) {
        if (config == null) {
            // cache() subscribes upstream only once and replays the result to every later
            // subscriber. A failure is replayed too, without a new request.
            config = ApiHelper.INSTANCE.api().getHomeConfig(params()).cache();
        }
        // Goes in configRequests, so pausing the tab does not lose the configuration.
        ApiCall.request(configRequests, config, onData, Throwable::printStackTrace);
    }

    public void startTasks() {
        // Removing first means that calling startTasks twice still leaves a single loop.
        handler.removeCallbacks(msgTask);
        // post, not postDelayed, so the first refresh runs straight away.
        handler.post(msgTask);
    }

    public void stopTasks() {
        handler.removeCallbacks(msgTask);
    }

    public void initViewPager() {
        config(home -> {
            // A null page list becomes an empty pager instead of throwing.
            final List<PageBean> beans = home.getPages() == null ? new ArrayList<>() : home.getPages();
            // Cleared so that a second answer does not add the names twice.
            pageNames.clear();
            for (PageBean bean : beans) {
                pageNames.add(bean.getName());
            }
            // The pages live in the home fragment's child fragment manager, so their lifetime
            // follows that fragment.
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.asFragment().getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    PageBean bean = beans.get(position);
                    BaseFragment page;
                    // The kind picks the page: web gets the URL, category gets the id, and any
                    // other kind, null included, becomes a pick page with the id as text.
                    if (HomeConfigBean.KIND_WEB.equals(bean.getKind())) {
                        page = HomeWebColumnFragment.newInstance(bean.getName(), bean.getUrl(), position);
                    } else if (HomeConfigBean.KIND_CATEGORY.equals(bean.getKind())) {
                        page = HomeCategoryNewFragment.newInstance(bean.getName(), bean.getId(), position, "首页");
                    } else {
                        page = HomePickNewFragment.newInstance(bean.getName(), String.valueOf(bean.getId()), position, "首页");
                    }
                    return page;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // super returns the fragment already in the manager when there is one, so the
                    // map holds whatever the pager is showing.
                    Object page = super.instantiateItem(container, position);
                    pages.put(position, (BaseFragment) page);
                    return page;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return beans.get(position).getName();
                }

                @Override
                public int getCount() {
                    return beans.size();
                }
            });
            // Attached after the adapter is set, so the strip can read the page titles.
            view.getTabLayout().setViewPager(view.getViewPager());
            // Called only once the pager has its pages.
            view.onHomeReady();
        });
    }

    public void initSearchHint() {
        config(home -> view.getSearchRecommendText().setText(home.getSearch_hint()));
    }

    public void initFloatAd() {
        // Hidden first, so the float stays hidden when there is no ad or the request fails.
        view.getFloatBase().setVisibility(View.GONE);
        config(home -> {
            final HomeConfigBean.FloatAdBean ad = home.getFloat_ad();
            // An ad with a null or empty image is not shown.
            if (ad == null || TextUtils.isEmpty(ad.getImg())) {
                return;
            }
            view.getFloatBase().setVisibility(View.VISIBLE);
            ImageLoader.getInstance(activity()).loadWithRadius(ad.getImg(), view.getFloatContent(), 0f);
            view.getFloatContent().setOnClickListener(v -> openWebApp(ad.getUrl()));
            // Closing only hides the float; another initFloatAd call can show it again.
            view.getFloatClose().setOnClickListener(v -> view.getFloatBase().setVisibility(View.GONE));
        });
    }

    private boolean loggedIn() {
        return UserManager.getInstance().isLoggedIn(activity().getApplicationContext());
    }

    private void showSigned(boolean signed) {
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignBase().setVisibility(signed ? View.GONE : View.VISIBLE);
    }

    public void refreshSignState() {
        // Reset to not signed first; it stays that way when logged out or when the request fails.
        showSigned(false);
        if (loggedIn()) {
            request(ApiHelper.INSTANCE.api().getSignState(params()), this::showSigned);
        }
    }

    public void refreshMsgState() {
        // Hidden first; it stays hidden when logged out or when the request fails.
        view.getMsgPoint().setVisibility(View.GONE);
        if (loggedIn()) {
            request(ApiHelper.INSTANCE.api().getUnreadMsgCount(params()),
                    unread -> view.getMsgPoint().setVisibility(unread > 0 ? View.VISIBLE : View.GONE));
        }
    }

    /** The tab is hidden: sign-in and message answers still on their way are dropped. */
    public void onPagePause() {
        // clear, not dispose, so the same set takes new requests after the tab is shown again.
        disposables.clear();
    }

    public void openWebApp(String url) {
        // A null or empty URL is ignored; the page gets the address in the
        // "intent_webview_address" extra.
        if (!TextUtils.isEmpty(url)) {
            activity().startActivity(new Intent(activity(), WebViewNativeActivity.class)
                    .putExtra("intent_webview_address", url));
        }
    }

    public BaseFragment getPageFragment(int position) {
        // Null for a position the pager has not instantiated.
        return pages.get(position);
    }

    public void loadCategoryGrid() {
        // Lists pageNames, so it shows nothing if called before initViewPager's answer has
        // arrived.
        view.getCategoryGrid().setAdapter(new ArrayAdapter<>(activity(), R.layout.item_home_category_grid, pageNames));
    }

    public void toSearch() {
        activity().startActivity(new Intent(activity(), SearchActivity.class));
    }
}

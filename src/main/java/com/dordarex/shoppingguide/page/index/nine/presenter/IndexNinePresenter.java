/*
 * Loads the 9.9 tab's configuration and builds two parts from it: a four-column navigation grid
 * whose entries open a goods collection, and a pager with one NineGoodsPageFragment per category,
 * titled in the tab strip. Refresh fetches the configuration again and refreshes only the page on
 * screen. The grid takes new entries on every load, but once the pager is set it keeps its first
 * categories. Pages the pager makes are recorded by position in pages so refresh can find the
 * current one.
 */
package com.dordarex.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dordarex.shoppingguide.page.index.nine.IndexNineView;
import com.dordarex.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.dordarex.shoppingguide.page.index.nine.NineGoodsPageFragment;
import com.dordarex.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.dordarex.shoppingguide.page.list.base.GoodsListLoader;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dtk.lib_base.entity.NineConfigBean;
import com.dtk.lib_base.entity.NineConfigBean.TagBean;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.ParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The 9.9 tab: the navigation entries (each opens its goods collection) and a page of goods per
 * 9.9 category, from the tab's configuration.
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Created with no data and kept across loads, so the grid's click listener is set once and
     * still sees the latest entries.
     */
    private final NineNavigationAdapter navigationAdapter = new NineNavigationAdapter(null);
    /**
     * Indexed by pager position and padded with null for positions not made yet.
     */
    private final List<NineGoodsPageFragment> pages = new ArrayList<>();

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /** 70002: first load and retry, with the loading state; a refresh passes another code. */
    public void loadData(int code) {
        // Only the first-load code shows the loading state; a refresh relies on the
        // pull-to-refresh spinner.
        if (code == 70002) {
            view.showLoading("");
        }
        ApiHelper.INSTANCE.api().getNineConfig(ParamsUtil.buildParams(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The spinner stops on every outcome, here and in the error branch.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // Any code but 0 is shown as an error carrying the result's message.
                    if (result.getCode() != 0) {
                        view.showNetworkError(new Exception(result.getMsg()));
                    } else if (result.getData().getCategories() == null || result.getData().getCategories().isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                        show(result.getData());
                    }
                }, error -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.showNetworkError(error);
                });
    }

    private void show(NineConfigBean config) {
        // A null adapter marks the first successful load, so the layout manager and click listener
        // are set only once.
        if (view.getNavigationRecyclerView().getAdapter() == null) {
            view.getNavigationRecyclerView().setLayoutManager(new GridLayoutManager(view.getHostActivity(), 4));
            view.getNavigationRecyclerView().setAdapter(navigationAdapter);
            navigationAdapter.setOnItemClickListener((adapter, item, position) -> {
                // The entry is looked up at tap time, so taps follow the data from the latest
                // setNewData.
                TagBean entry = navigationAdapter.getItem(position);
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class)
                        .putExtra("intent_title", entry.getTitle())
                        .putExtra("intent_tag", entry.getTag()));
            });
        }
        navigationAdapter.setNewData(config.getNavigation());
        // Once the pager has an adapter, later loads leave its categories and pages unchanged.
        if (view.getViewPager().getAdapter() != null) {
            return;
        }
        final List<TagBean> categories = config.getCategories();
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for this position; a
                // restored page comes back through instantiateItem instead, which is why pages are
                // recorded there.
                return NineGoodsPageFragment.newInstance(categories.get(position).getTag());
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                NineGoodsPageFragment page = (NineGoodsPageFragment) super.instantiateItem(container, position);
                // Example: position 2 with an empty list adds three nulls, then set fills index 2.
                while (pages.size() <= position) {
                    pages.add(null);
                }
                pages.set(position, page);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTitle();
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        // Bound after the pager has its adapter, so the strip can read the count and titles.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    /** Pull-to-refresh: the navigation again, and the shown category's goods. */
    public void refresh() {
        loadData(GoodsListLoader.CODE_REFRESH);
        // Example: current item 1 while pages holds only position 0 skips the page refresh, and
        // only the configuration reloads.
        int current = view.getViewPager().getCurrentItem();
        if (current < pages.size() && pages.get(current) != null) {
            pages.get(current).refresh();
        }
    }

    /**
     * A null or empty url is ignored; anything else opens in the web view activity.
     */
    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(view.getHostActivity(), WebViewNativeActivity.class)
                    .putExtra("intent_webview_address", url));
        }
    }
}

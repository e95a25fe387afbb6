/*
 * Lets the 9.9 tab's presenter reach the tab's widgets without knowing the fragment: the
 * navigation grid, the pager with its tab strip, and the pull-to-refresh layout that the goods
 * pages also stop.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.list.base.BaseListView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * What the 9.9 tab shows for its presenter.
 */
public interface IndexNineView extends BaseListView {
    Activity getHostActivity();

    /**
     * Backs the pager's page fragments, so the pages live inside the tab's fragment.
     */
    FragmentManager getChildFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();
}

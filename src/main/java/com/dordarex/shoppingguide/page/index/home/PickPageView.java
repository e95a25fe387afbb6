/*
 * Lists what a pick presenter reads from its page. From the page's own layout it gets the list,
 * staggered layout manager, swipe layout, tab bar and the two title groups (layout, label,
 * indicator). From the parent home page it gets backgrounds, snap lines and float buttons. It also
 * gets the host activity. HomePickNewFragment implements it.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.list.base.BaseListView;

public interface PickPageView extends BaseListView {
    LinearLayout getTabBar();

    View getBannerBackground();

    View getNorBackground();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getPickBackgroundView();

    View getRecyclerContainer();

    View getLineSnapTop();

    View getLineSnapBottom();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Reports whether the parent's category popup is open.
     */
    boolean isCategoryPopOpen();

    LinearLayout getDragFloatViewAd();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleLabel();

    View getFindTitleIndicator();

    RelativeLayout getPickTitleLayout();

    TextView getPickTitleLabel();

    View getPickTitleIndicator();

    /**
     * A staggered layout manager, unlike the GridLayoutManager that ColumnPageView exposes.
     */
    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();
}

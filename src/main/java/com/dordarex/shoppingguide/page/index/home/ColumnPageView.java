package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.list.base.BaseListView;
import com.dordarex.shoppingguide.widget.GoodsListOrderByView;
import com.dordarex.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * Contract for a grid-based column page. It exposes the list, the grid layout manager, the sort
 * view, views of the parent home page (snap lines, float ad, float button) and the host activity.
 */
public interface ColumnPageView extends BaseListView {
    BetterRecyclerView getRecyclerView();
    String getPageName();
    String getPageId();
    String getPageFromStat();
    View getLineSnapTop();
    View getLineSnapBottom();
    GoodsListOrderByView getOrderByView();
    SwipeToLoadLayout getSwipeLayout();
    GridLayoutManager getGridLayoutManager();
    LinearLayout getDragFloatViewAd();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getFloatBtnNumCurrentText();
    TextView getFloatBtnNumTotalText();
    LinearLayout getFloatBtnToTopLayout();
    Activity getHostActivity();
}

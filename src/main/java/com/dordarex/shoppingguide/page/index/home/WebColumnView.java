/*
 * Gives a web column presenter its page's swipe layout, web view, page parameter string and host
 * activity.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dordarex.shoppingguide.page.list.base.BaseListView;

public interface WebColumnView extends BaseListView {
    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    String getPageParam();

    Activity getHostActivity();
}

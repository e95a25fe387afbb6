/*
 * Connects the load status view, swipe layout and web view of the web column layout to the
 * fragment's fields, casting each to its field type. unbind clears all three again. The web view
 * sits under swipe_target, the id SwipeToLoadLayout looks up for its scrolling content.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomeWebColumnFragment$$ViewBinder<T extends HomeWebColumnFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id
                .load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field" +
                " 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id
                .swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.webviewColumn = finder.castView(finder.findRequiredView(source, R.id
                .swipe_target, "field 'webviewColumn'"), R.id.swipe_target, "field 'webviewColumn'");
    }

    /**
     * Nulls the three fields so the fragment keeps none of a destroyed layout's views.
     */
    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.webviewColumn = null;
    }
}

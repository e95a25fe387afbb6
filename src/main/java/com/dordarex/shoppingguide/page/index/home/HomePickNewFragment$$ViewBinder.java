/*
 * Connects the views of the pick page's inflated layout to the fragment's fields and detaches them
 * again. bind looks up each id in the source through the finder and casts it to the field's type
 * where that type is narrower than View. It then assigns the result. unbind sets the same eleven
 * fields back to null. bind must run after the layout exists and before any field is read, and
 * unbind drops the references when the view goes away.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HomePickNewFragment$$ViewBinder<T extends HomePickNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout lacking any of these ids stops binding at that lookup instead of leaving a null
        // field behind.
        target.vHomePickBac = finder.findRequiredView(source, R.id.v_home_pick_bac, "field " +
                "'vHomePickBac'");
        target.tab_bar = finder.castView(finder.findRequiredView(source, R.id.tab_bar, "field " +
                "'tab_bar'"), R.id.tab_bar, "field 'tab_bar'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id
                .load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field" +
                " 'loadStatusView'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id
                .swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        // The list sits under the swipe_target id, the id SwipeToLoadLayout looks up for its
        // scrolling content; the web column layout uses the same id for its web view.
        target.recyclerNewsArrival = finder.castView(finder.findRequiredView(source, R.id
                .swipe_target, "field 'recyclerNewsArrival'"), R.id.swipe_target, "field" +
                " 'recyclerNewsArrival'");

        target.relative_home_title_find = finder.castView(finder.findRequiredView(source, R.id
                .relative_home_title_find, "field 'relative_home_title_find'"), R.id
                .relative_home_title_find, "field 'relative_home_title_find'");
        target.tv_home_title_find = finder.castView(finder.findRequiredView(source, R.id
                .tv_home_title_find, "field 'tv_home_title_find'"), R.id
                .tv_home_title_find, "field 'tv_home_title_find'");
        // The two indicator views are plain View fields, so they are assigned straight from
        // findRequiredView without castView.
        target.v_home_title_find = finder.findRequiredView(source, R.id.v_home_title_find,
                "field 'v_home_title_find'");
        target.relative_home_title_picked = finder.castView(finder.findRequiredView(source, R
                        .id.relative_home_title_picked, "field 'relative_home_title_picked'"),
                R.id.relative_home_title_picked, "field 'relative_home_title_picked'");
        target.tv_home_title_picked = finder.castView(finder.findRequiredView(source, R.id
                .tv_home_title_picked, "field 'tv_home_title_picked'"), R.id
                .tv_home_title_picked, "field 'tv_home_title_picked'");
        target.v_home_title_picked = finder.findRequiredView(source, R.id.v_home_title_picked,
                "field 'v_home_title_picked'");
    }

    /**
     * Clears every field that bind set, so the fragment keeps no reference to views of a destroyed
     * layout; any access after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.vHomePickBac = null;
        target.tab_bar = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerNewsArrival = null;
        target.relative_home_title_find = null;
        target.tv_home_title_find = null;
        target.v_home_title_find = null;
        target.relative_home_title_picked = null;
        target.tv_home_title_picked = null;
        target.v_home_title_picked = null;
    }
}

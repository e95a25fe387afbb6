/*
 * Binds the four views IndexNineNewFragment uses from its layout into its fields and clears them
 * again on unbind. Each view is found by its id, must exist, and is cast to the field's declared
 * type.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'"),
                R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'");
        // The R.id.tab container goes into indicatorBase and R.id.viewpager into viewpager; the
        // quoted field name only labels the error raised when a view is missing or of another
        // type.
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'"),
                R.id.tab, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"),
                R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views of a destroyed layout.
        target.loadStatusView = null;
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
    }
}

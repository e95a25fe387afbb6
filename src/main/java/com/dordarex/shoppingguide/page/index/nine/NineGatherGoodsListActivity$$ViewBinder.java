/*
 * Binds the title bar, status view, goods list, swipe layout and floating-button views of
 * NineGatherGoodsListActivity from its layout, and nulls them again on unbind. Each view is found
 * by its id, must exist and is cast to the field's type. The quoted field name only labels the
 * error thrown when a view is missing or of the wrong type, so every id listed here must be
 * present in the activity's layout.
 */
package com.dordarex.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app423371.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * Generic in the target type, so the same binder serves any subclass of the activity.
 */
public class NineGatherGoodsListActivity$$ViewBinder<T extends NineGatherGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvGoodsListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'"),
                R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
        target.linearLeftBack = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"),
                R.id.linear_left_back, "field 'linearLeftBack'");

        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");

        // The goods list is bound from the swipe_target id, the id SwipeToLoadLayout looks for as
        // its scrolling content, which is why the field name and the id differ.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // The five floating-button views are bound together, and all five ids must be present in
        // the layout.
        target.relativeFloatBtn = finder.castView(finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"),
                R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"),
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"),
                R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = finder.castView(finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"),
                R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = finder.castView(finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"),
                R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");

        // The title bar container is bound as well, for the status-bar fit done in initView.
        target.ll_title_bar = finder.castView(finder.findRequiredView(source, R.id.ll_title_bar, "field 'll_title_bar'"),
                R.id.ll_title_bar, "field 'll_title_bar'");
    }

    @Override
    public void unbind(T target) {

        // Unbind nulls the same eleven fields that bind set, so none of them keeps a view of the
        // finished activity.
        target.tvGoodsListTitle = null;
        target.linearLeftBack = null;

        target.loadStatusView = null;

        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;

        target.ll_title_bar = null;

    }
}

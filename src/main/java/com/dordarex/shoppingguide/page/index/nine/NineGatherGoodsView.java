package com.dordarex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dordarex.shoppingguide.page.list.base.BaseListView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A 9.9 goods list (a collection, or a 9.9 category page): the goods of the tag its intent
 * carries ("intent_tag"), with the float button.
 */
public interface NineGatherGoodsView extends BaseListView {
    Activity getHostActivity();

    CompositeDisposable getDisposables();

    RecyclerView getGoodsListView();

    Intent getHostIntent();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrentText();

    TextView getFloatBtnNumTotalText();

    LinearLayout getFloatBtnToTopLayout();
}

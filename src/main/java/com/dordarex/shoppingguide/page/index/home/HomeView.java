/*
 * Implemented by the home tab so HomePresenter can reach its views, host activity and fragment.
 * The presenter fills the pager, tab strip, category grid, search hint, sign-in views, message dot
 * and float ad through these getters, and calls onHomeReady once the pager has its pages.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordarex.shoppingguide.widget.HackyViewPager;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * What the home tab shows for its presenter.
 */
public interface HomeView {
    void onHomeReady();

    /**
     * Gives a new intent that reaches the home tab to its view.
     */
    void onNewIntent(Intent intent);

    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignLayout();

    View getPHolder();

    LinearLayout getMsgBase();

    View getMsgPoint();

    LinearLayout getStrategyLayout();

    LinearLayout getStrategyBtn();

    /**
     * The presenter builds request parameters and starts activities with this.
     */
    Activity getHostActivity();

    /**
     * The presenter uses this fragment's child fragment manager for the pager's pages.
     */
    Fragment asFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatContent();

    void flashFixation();
}

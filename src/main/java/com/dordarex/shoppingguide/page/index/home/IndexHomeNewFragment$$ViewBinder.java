/*
 * Binds the home fragment's annotated view fields for ButterKnife. For each field, bind looks up
 * the view by id in the source through the Finder, checks its type with castView and stores it on
 * the target. unbind sets the same fields back to null. A layout change, or a changed field name
 * or type in IndexHomeNewFragment, has to be made in this binder as well. Otherwise bind fails at
 * run time or fills the wrong field.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.widget.HackyViewPager;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Generic over T so the binder also accepts subclasses of the fragment. ButterKnife.bind(this,
 * view) in the fragment's onCreateView locates this class by the fragment's class name followed by
 * $$ViewBinder.
 */
public class IndexHomeNewFragment$$ViewBinder<T extends IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of statements first requires
        // the view and then casts it into its field, so the order of pairs only sets which failure
        // is reported first.
        View view;
        // findRequiredView throws if the id is not found under source, and the quoted description
        // goes into the error message. The first missing id stops binding, and every field after
        // it stays unset.
        view = finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        // castView reports a view of the wrong class using the same description. The explicit cast
        // gives the field its declared type, so the layout's widget class must match the field's
        // declared type.
        target.linear_index_home_search_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        target.tv_index_home_search_recommend = (TextView) finder.castView(view, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
        view = finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        target.relative_index_home_sign_base = (RelativeLayout) finder.castView(view, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        target.linear_index_home_not_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
        view = finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        target.img_index_home_not_sign_pic = (ImageView) finder.castView(view, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
        view = finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        target.tv_index_home_not_sign_remind = (TextView) finder.castView(view, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
        view = finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        target.linear_index_home_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
        view = finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        target.gf_index_home_sign_pic = (GifView) finder.castView(view, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
        // v_p_holder is declared as a plain View, so the found view is stored without castView.
        // v_index_home_msg_point and viewIndexHomePopClose are handled the same way.
        view = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
        target.v_p_holder = view;
        view = finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        target.linear_index_home_msg_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
        view = finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
        target.v_index_home_msg_point = view;
        // The fragment's inflateLayout also looks up this id and keeps it in the static
        // strategyBase. getStrategyLayout returns that static copy, not this field.
        view = finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        target.index_home_strategy_base = (LinearLayout) finder.castView(view, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        target.linear_index_home_strategy_btn = (LinearLayout) finder.castView(view, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
        view = finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        target.frame_index_home_tab_base = (FrameLayout) finder.castView(view, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        target.tv_index_home_pick_fixation1 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        target.tv_index_home_pick_fixation2 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
        view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        target.tv_index_home_pick_fixation = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
        view = finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        target.linear_index_home_pick_fixation_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
        view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        target.linear_index_home_category_pick_open = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
        // From here on, the field names are camel case and differ from their ids. The description
        // string therefore names the field, and a rename must update both the assignment and the
        // quoted text.
        view = finder.findRequiredView(source, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
        target.indexHomeNewTopBase = (LinearLayout) finder.castView(view, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
        view = finder.findRequiredView(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        target.indexHomeViewPager = (HackyViewPager) finder.castView(view, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
        view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
        target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
        // The field name differs from its id. The fragment hands this view to its presenter
        // through getFloatContent.
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
        target.imageFloatContent = (SuperDraweeView)  finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
        view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        target.linearIndexHomeCategoryPickRemind = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
        view = finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        target.imgIndexHomeDeploy = (ImageView) finder.castView(view, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
        view = finder.findRequiredView(source, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        target.linearIndexHomePopBase = (LinearLayout) finder.castView(view, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
        // MyGridView is the category popup grid. The fragment sets its item click listener each
        // time the popup is opened from the closed state.
        view = finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'");
        target.gridViewIndexHomePop = (MyGridView) finder.castView(view, R.id.index_home_grid_pop_category, "field 'gridViewIndexHomePop'");
        view = finder.findRequiredView(source, R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
        target.viewIndexHomePopClose = view;
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView. It releases the views
     * bind stored, so the fragment keeps no views after its view hierarchy is gone.
     */
    @Override
    public void unbind(T target) {
        // Every field that bind assigns is nulled here. The static views the fragment caches
        // itself are cleared separately in its own onDestroyView.
        target.linear_index_home_search_base = null;
        target.tv_index_home_search_recommend = null;
        target.relative_index_home_sign_base = null;
        target.linear_index_home_not_sign_base = null;
        target.img_index_home_not_sign_pic = null;
        target.tv_index_home_not_sign_remind = null;
        target.linear_index_home_sign_base = null;
        target.gf_index_home_sign_pic = null;
        target.v_p_holder = null;
        target.linear_index_home_msg_base = null;
        target.v_index_home_msg_point = null;
        target.index_home_strategy_base = null;
        target.linear_index_home_strategy_btn = null;
        target.frame_index_home_tab_base = null;
        target.tv_index_home_pick_fixation1 = null;
        target.tv_index_home_pick_fixation2 = null;
        target.tv_index_home_pick_fixation = null;
        target.linear_index_home_pick_fixation_base = null;
        target.linear_index_home_category_pick_open = null;
        target.indexHomeNewTopBase = null;
        target.indexHomeViewPager = null;
        target.linearFloatClose = null;
        target.imageFloatContent = null;
        target.linearIndexHomeCategoryPickRemind = null;
        target.imgIndexHomeDeploy = null;
        target.linearIndexHomePopBase = null;
        target.gridViewIndexHomePop = null;
        target.viewIndexHomePopClose = null;
    }
}

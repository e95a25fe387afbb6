/*
 * Copies views from an inflated layout into the fragment's non-private fields, and later clears
 * them again. bind looks up each view by its resource id inside source, casts it to the type of
 * the matching field and assigns it. unbind sets the same thirty fields back to null. The fragment
 * calls bind right after its base onCreateView returns a view, and calls unbind from
 * onDestroyView, so the fields are non-null only between those two calls. Each assigned name must
 * exist as an accessible field in the fragment, and the view under each id must be an instance of
 * that field's type.
 */
package com.dordarex.shoppingguide.page.index.personal;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app423371.R;

/**
 * The type parameter lets one binder serve the fragment and its subclasses, because every access
 * goes through target typed as T. The fields are reached directly, so none of them can be private.
 */
public class IndexPersonalCenterFragment$$ViewBinder<T extends IndexPersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order with no rollback. If the view for one id is missing or has
     * the wrong type, ButterKnife throws an exception that names the field from its description
     * string. Fields assigned before that point keep their new values, and the rest keep whatever
     * they held before.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent under source.
        // castView then casts to the type the assignment expects: LinearLayout here,
        // NotifyingScrollView for scrollPersonal, and so on. A layout change that swaps a widget's
        // type therefore surfaces here as a cast failure, not later when the field is used.
        target.linear_personal_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'"), R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        target.linear_personal_to_setting = finder.castView(finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'"), R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        target.scrollPersonal = finder.castView(finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'"), R.id.scroll_personal, "field 'scrollPersonal'");
        target.img_personal_user_logo = finder.castView(finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.tv_personal_login_register = finder.castView(finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'"), R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.relative_sign_base = finder.castView(finder.findRequiredView(source, R.id.relative_sign_base, "field 'relative_sign_base'"), R.id.relative_sign_base, "field 'relative_sign_base'");
        target.linear_personal_sign_in = finder.castView(finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'"), R.id.linear_personal_sign_in, "field 'linear_personal_sign_in'");
        target.tv_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tv_sign_remind'"), R.id.tv_sign_remind, "field 'tv_sign_remind'");
        target.linear_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'"), R.id.linear_not_sign_remind, "field 'linear_not_sign_remind'");
        target.tv_not_sign_remind = finder.castView(finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'"), R.id.tv_not_sign_remind, "field 'tv_not_sign_remind'");
        target.linear_personal_point_info = finder.castView(finder.findRequiredView(source, R.id.linear_personal_point_info, "field 'linear_personal_point_info'"), R.id.linear_personal_point_info, "field 'linear_personal_point_info'");
        target.linear_personal_module_point_info_rules = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'"), R.id.linear_personal_module_point_info_rules, "field 'linear_personal_module_point_info_rules'");
        target.tv_personal_module_point_info_num = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'"), R.id.tv_personal_module_point_info_num, "field 'tv_personal_module_point_info_num'");
        target.linear_personal_module_point_info_withdraw = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'"), R.id.linear_personal_module_point_info_withdraw, "field 'linear_personal_module_point_info_withdraw'");
        target.linear_personal_module_point_info_store = finder.castView(finder.findRequiredView(source, R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'"), R.id.linear_personal_module_point_info_store, "field 'linear_personal_module_point_info_store'");
        target.tv_personal_module_point_info_estimate_this_month = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'"), R.id.tv_personal_module_point_info_estimate_this_month, "field 'tv_personal_module_point_info_estimate_this_month'");
        target.tv_personal_module_point_info_estimate_last_month = finder.castView(finder.findRequiredView(source, R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'"), R.id.tv_personal_module_point_info_estimate_last_month, "field 'tv_personal_module_point_info_estimate_last_month'");
        target.linear_personal_goods_status = finder.castView(finder.findRequiredView(source, R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'"), R.id.linear_personal_goods_status, "field 'linear_personal_goods_status'");
        target.linear_to_my_order = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linear_to_my_order'"), R.id.linear_to_my_order, "field 'linear_to_my_order'");
        target.linear_to_collect = finder.castView(finder.findRequiredView(source, R.id.linear_to_collect, "field 'linear_to_collect'"), R.id.linear_to_collect, "field 'linear_to_collect'");
        target.linear_to_footprint = finder.castView(finder.findRequiredView(source, R.id.linear_to_footprint, "field 'linear_to_footprint'"), R.id.linear_to_footprint, "field 'linear_to_footprint'");
        target.linear_personal_center_config_act_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.img_personal_center_config_act = finder.castView(finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        // skeleton_root is bound here, between the config activity image and the tools sections,
        // although the fragment declares it last. The order has no effect on the result as long as
        // every id is present.
        target.skeleton_root = finder.castView(finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.linear_personal_center_tk_tools_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'"), R.id.linear_personal_center_tk_tools_base, "field 'linear_personal_center_tk_tools_base'");
        target.grid_personal_center_tk_tools = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'"), R.id.grid_personal_center_tk_tools, "field 'grid_personal_center_tk_tools'");
        target.linear_personal_center_activity_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'"), R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'");
        target.grid_personal_center_activity = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'"), R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'");
        target.linear_personal_center_tools_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'"), R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'");
        target.grid_personal_center_tools = finder.castView(finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'"), R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'");
    }

    /**
     * Drops every reference so the fragment does not keep the old view tree after its view is
     * destroyed. Afterwards each getter of the fragment returns null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order bind assigned them. A field added to bind must be
        // added here too, or it keeps pointing at a destroyed view.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.relative_sign_base = null;
        target.linear_personal_sign_in = null;
        target.tv_sign_remind = null;
        target.linear_not_sign_remind = null;
        target.tv_not_sign_remind = null;
        target.linear_personal_point_info = null;
        target.linear_personal_module_point_info_rules = null;
        target.tv_personal_module_point_info_num = null;
        target.linear_personal_module_point_info_withdraw = null;
        target.linear_personal_module_point_info_store = null;
        target.tv_personal_module_point_info_estimate_this_month = null;
        target.tv_personal_module_point_info_estimate_last_month = null;
        target.linear_personal_goods_status = null;
        target.linear_to_my_order = null;
        target.linear_to_collect = null;
        target.linear_to_footprint = null;
        target.linear_personal_center_config_act_base = null;
        target.img_personal_center_config_act = null;
        target.skeleton_root = null;
        target.linear_personal_center_tk_tools_base = null;
        target.grid_personal_center_tk_tools = null;
        target.linear_personal_center_activity_base = null;
        target.grid_personal_center_activity = null;
        target.linear_personal_center_tools_base = null;
        target.grid_personal_center_tools = null;
    }

}

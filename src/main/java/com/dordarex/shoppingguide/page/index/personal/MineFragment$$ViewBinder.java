/*
 * Binds the personal-center layout's views and click handlers onto a MineFragment for ButterKnife.
 * bind looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it in the fragment's package-private field. Seven ids also get a click listener that
 * calls one of the fragment's handler methods. Some handlers are reached from two ids, and three
 * ids are bound only for clicks and have no field. unbind then nulls every field that bind
 * assigned.
 */
package com.dordarex.shoppingguide.page.index.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.widget.CircleImageView;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The type parameter bounded by MineFragment lets the same binder fill a MineFragment or any
 * subclass of it, because the fields it writes are declared on MineFragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each plain field uses the same two steps: findRequiredView fails with the given
        // description if the id is absent from source, then castView checks the view against the
        // field's declared type before the cast.
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
        target.mine_topbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_topbar, "field 'mine_topbar'"), R.id.mine_topbar, "field 'mine_topbar'");
        // One local is reused for every view that needs both a field and a listener, so each
        // listener is attached to the view just found, before the variable is overwritten.
        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that depends on it.
        view = (View) finder.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
        target.linear_personal_to_setting1 = (LinearLayout) finder.castView(view, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'");
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a fast double tap does not open the settings screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as a final parameter, so the listener keeps calling this
                // fragment instance for as long as the view holds the listener.
                target.intentSetting();
            }
        });
        target.layout_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
        target.linear_personal_module_user = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_module_user, "field 'linear_personal_module_user'"), R.id.linear_personal_module_user, "field 'linear_personal_module_user'");
        target.layoutAuthTip = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_auth_tip, "field 'layoutAuthTip'"), R.id.layout_auth_tip, "field 'layoutAuthTip'");
        // The auth button is both stored and clicked; its handler falls back to the login screen
        // when the user is logged out.
        view = (View) finder.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
        target.tvGoAuth = (AppCompatTextView) finder.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTbAuth();
            }
        });
        // The RecyclerView stored here is later configured by initHotProxyArea with its adapter
        // and layout manager.
        target.rv_mine_hot_proxy_area = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'"), R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
        target.tv_today_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_predict, "field 'tv_today_predict'"), R.id.tv_today_predict, "field 'tv_today_predict'");
        target.tv_month_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_predict, "field 'tv_month_predict'"), R.id.tv_month_predict, "field 'tv_month_predict'");
        target.tv_last_day_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_day_predict, "field 'tv_last_day_predict'"), R.id.tv_last_day_predict, "field 'tv_last_day_predict'");
        target.layout_user_info = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'"), R.id.layout_user_info, "field 'layout_user_info'");
        target.tv_user_alias = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_alias, "field 'tv_user_alias'"), R.id.tv_user_alias, "field 'tv_user_alias'");
        target.tv_mine_title = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title'"), R.id.tv_mine_title, "field 'tv_mine_title'");
        // The login/register entry is stored so refreshUserState can toggle it, and its click goes
        // to toLogin.
        view = (View) finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
        target.tv_personal_login_register = (TextView) finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        // The service grid field is filled from the tk_tools layout id, and the matching container
        // field two lines below follows the same pairing.
        target.gridPersonalCenterTkService = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'"), R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
        target.gridPersonalCenterActivity = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'"), R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        target.gridPersonalCenterTools = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'"), R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
        target.linearPersonalCenterTkServiceBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'"), R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
        target.linearPersonalCenterActivityBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'"), R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        target.linearPersonalCenterToolsBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'"), R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        target.linear_personal_center_config_act_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.linear_personal_center_proxy_config = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'"), R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
        target.tv_tip2 = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip2, ""), R.id.tv_tip2, "");
        // The copy-invite row is stored so showTopUser can toggle it, and its click calls
        // copyCode.
        view = (View) finder.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
        target.layout_invite_copy = (LinearLayout) finder.castView(view, R.id.layout_invite_copy, "field 'layout_invite_copy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copyCode();
            }
        });
        target.tv_invite_code = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        // The invite input row uses the same pattern and calls toInvite, which checks login first.
        view = (View) finder.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
        target.layout_invite_input = (LinearLayout) finder.castView(view, R.id.layout_invite_input, "field 'layout_invite_input'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toInvite();
            }
        });
        target.img_personal_center_config_act = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.img_personal_center_proxy_config = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'"), R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
        target.tv_money_can_get = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_can_get, "field 'tv_money_can_get'"), R.id.tv_money_can_get, "field 'tv_money_can_get'");
        target.tv_mine_settle_date = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'"), R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
        target.tv_user_level = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'"), R.id.tv_user_level, "field 'tv_user_level'");
        target.skeleton_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.img_personal_user_logo = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        // This earnings row is stored and clicked; tv_check_settle_date below is wired to the same
        // toEarningsDetail handler.
        view = (View) finder.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
        target.ll_mine_earning = (LinearLayout) finder.castView(view, R.id.ll_mine_earning, "field 'll_mine_earning'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEarningsDetail();
            }
        });
        // The withdraw entry is bound only for its click, so no field holds it and unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toWithDraw();
            }
        });
        // A second entry point to toEarningsDetail, also without a field.
        view = (View) finder.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEarningsDetail();
            }
        });
        // linear_personal_to_setting has no field, unlike linear_personal_to_setting1 above; both
        // open settings through intentSetting.
        view = (View) finder.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.intentSetting();
            }
        });
    }

    /**
     * Fields are cleared in the same order bind set them. Listeners attached in bind are not
     * removed here, so the views keep references to target until the views themselves are
     * released.
     */
    @Override
    public void unbind(T target) {
        target.appBarLayout = null;
        target.mine_topbar = null;
        target.linear_personal_to_setting1 = null;
        target.layout_content = null;
        target.linear_personal_module_user = null;
        target.layoutAuthTip = null;
        target.tvGoAuth = null;
        target.rv_mine_hot_proxy_area = null;
        target.tv_today_predict = null;
        target.tv_month_predict = null;
        target.tv_last_day_predict = null;
        target.layout_user_info = null;
        target.tv_user_alias = null;
        target.tv_mine_title = null;
        target.tv_personal_login_register = null;
        target.gridPersonalCenterTkService = null;
        target.gridPersonalCenterActivity = null;
        target.gridPersonalCenterTools = null;
        target.linearPersonalCenterTkServiceBase = null;
        target.linearPersonalCenterActivityBase = null;
        target.linearPersonalCenterToolsBase = null;
        target.linear_personal_center_config_act_base = null;
        target.linear_personal_center_proxy_config = null;
        target.tv_tip2 = null;
        target.layout_invite_copy = null;
        target.tv_invite_code = null;
        target.layout_invite_input = null;
        target.img_personal_center_config_act = null;
        target.img_personal_center_proxy_config = null;
        target.tv_money_can_get = null;
        target.tv_mine_settle_date = null;
        target.tv_user_level = null;
        target.skeleton_root = null;
        target.img_personal_user_logo = null;
        target.ll_mine_earning = null;
    }
}

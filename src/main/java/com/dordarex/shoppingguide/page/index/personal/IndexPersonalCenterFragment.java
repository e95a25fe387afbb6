/*
 * Hosts a personal-center page as a child fragment: it inflates the layout, sizes two top spacer
 * views, fades the top views while the page scrolls and opens the settings screen on a click. Most
 * content logic lives in a presenter. The presenter receives this fragment through
 * PersonalCenterView and reaches each widget through its getters. Order matters: onCreateView
 * binds the annotated fields, createPresenter must run before initView because initView calls
 * presenter.init without a check, and onDestroyView clears the bindings. The presenter is asked to
 * refresh whenever the page becomes visible or resumes, once it exists.
 */
package com.dordarex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.dordarex.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.dordarex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.dordarex.shoppingguide.util.ScrollAlphaHelper;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dordarex.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Implements OnClickListener itself, so a single onClick handles every registered view by its id.
 * Only the settings entry is registered in this class.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;// 标题栏
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;// 到设置
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;// 滚动
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;// 用户头像
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;// 登录注册
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;// 签到基础
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;// 签到
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;// 签到提醒文字
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;// 未签到提醒基础
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;// 未签到提醒文字
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;// 积分信息基础
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;// 积分规则
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;// 积分数量
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;// 积分提现
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;// 积分商铺
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;// 预估本月
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;// 预估上月
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;// 商品状态基础
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;// 到我的订单
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;// 到收藏
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;// 到足迹
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;// 个人中心配置的活动基础布局
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act; // 个人中心配置的活动图片
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;// 活动
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity; // 活动
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;// 实用工具
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools; // 实用工具
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;// 骨架根布局

    /**
     * Created in createPresenter and never reassigned in this class. onVisible and onResume check
     * it for null; initView does not.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Two spacer views at the top of the layout, both sized to ScreenUtil.getTopBaseHeight(). Only
     * topBase fades during scroll; topBase1 keeps its look.
     */
    View topBase, topBase1;// 顶部基础

    /**
     * Stores tag in the arguments bundle under the key "tag" so it survives fragment recreation.
     * Nothing in this class reads it back.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code. The caller interprets
     * the result.
     */
    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Keeps the inflated view in the base class's rootView and looks up the two top views in it.
     * Both ids must exist in the layout, since setTopBaseHeight uses the views without a null
     * check.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int h = ScreenUtil.getTopBaseHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBase1 = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(h);
    }

    // 设置顶部基础的高度
    private void setTopBaseHeight(int h) {
        // A single LayoutParams instance is given to both views, so both get full width and the
        // same height h. The MATCH_PARENT height passed to the constructor is overwritten by h.
        // Because the object is shared, later changes to one view's params also change the
        // other's.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = h;
        topBase.setLayoutParams(params);
        topBase1.setLayoutParams(params);
    }

    /**
     * The presenter must already exist here, because it is used without a null check.
     * createPresenter has to run first.
     */
    @Override
    protected void initView() {
        // Registers this fragment as the listener, so the click reaches onClick and is dispatched
        // by view id.
        linear_personal_to_setting.setOnClickListener(this);
        // The presenter already holds this fragment from createPresenter and fetches widgets
        // through the view getters. The fields must therefore be bound before this call.
        presenter.init();
        initScrollListener();// 初始化滚动监听
        // This is set before lazyLoad so that its viewCreated check can pass.
        viewCreated = true;
        lazyLoad();
    }

    /**
     * 到设置
     */
    @SuppressWarnings("ALL")
    private void openSettings() {
        getActivity().startActivity(new Intent(getActivity(), UserSettingNewActivity.class));
    }

    /**
     * 初始化滚动监听
     */
    private void initScrollListener() {
        // On each scroll change, the new vertical offset t and the previous offset oldt are passed
        // to ScrollAlphaHelper twice: once for topBase and once for the title bar. Both views
        // therefore fade by the same rule. The horizontal offsets are not used.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollAlphaHelper.updateAlpha(IndexPersonalCenterFragment.this.getContext(), t, oldt, topBase);
                ScrollAlphaHelper.updateAlpha(IndexPersonalCenterFragment.this.getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    @Override
    public void createPresenter() {
        // Passes this fragment as the PersonalCenterView, which is how the presenter reaches the
        // activity, the fragment and the widgets.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Skips the refresh while createPresenter has not run. onResume uses the same guard, so a
        // page that becomes visible and then resumes can ask the presenter for a refresh twice.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void lazyLoad() {
        if (userVisible && viewCreated) {
            try {
                userVisible = true;
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class produces the view here, and ButterKnife.bind then fills the @Bind fields
        // from it. Those fields are still null during anything the base class runs inside this
        // super call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the base cleanup sets every bound field to null, so the getters below
        // return null once the view is destroyed.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * {@link View.OnClickListener}
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        // Only the settings entry has a case. A click on any other view given this listener falls
        // to default and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();// 到设置
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by the base class, rather than calling getActivity().
        return activity;
    }

    @Override
    public Fragment asFragment() {
        // Gives the presenter fragment-level access through the interface without depending on
        // this class.
        return this;
    }

    @Override
    public NotifyingScrollView getScrollView() {
        // The getters from here on return the bound fields as they are: null before binding and
        // null after onDestroyView. Callers may only use them while the view exists.
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoImage() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getActivityLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public LinearLayout getToolsLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}

/*
 * Drives the personal-center screen of IndexActivity. initView shows a loading skeleton, sets up a
 * top bar that fades in on scroll and four item grids, then asks MinePresenter for configs,
 * banners, the hot area and update info. The presenter answers through the MineView show*
 * callbacks, which replace list fields and toggle section visibility. refreshUserState runs on
 * create, resume and LoginPoster events; logged in, it reloads through onVisible, otherwise it
 * resets the profile and earnings to their logged-out look. Most click handlers check
 * UserManager's login state and fall back to LoginActivity.
 */
package com.dordarex.shoppingguide.page.index.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.manager.UserLevelManager;
import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.model.db.Update_Info_Bean;
import com.dordarex.shoppingguide.page.detail.GoodsShareListActivity;
import com.dordarex.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.dordarex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.dordarex.shoppingguide.page.index.aindex.IndexActivity;
import com.dordarex.shoppingguide.page.index.personal.adapter.ActivityAdapter;
import com.dordarex.shoppingguide.page.index.personal.adapter.MineProxyGridAdapter;
import com.dordarex.shoppingguide.page.index.personal.adapter.TkServiceAdapter;
import com.dordarex.shoppingguide.page.index.personal.adapter.ToolAdapter;
import com.dordarex.shoppingguide.page.index.personal.contract.MineContract.MineView;
import com.dordarex.shoppingguide.page.index.personal.presenter.MinePresenter;
import com.dordarex.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.dordarex.shoppingguide.page.order.OrderListActivity;
import com.dordarex.shoppingguide.page.order.OrderSearchActivity;
import com.dordarex.shoppingguide.page.personal.fans.FansTabActivity;
import com.dordarex.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.dordarex.shoppingguide.page.personal.invite.InviteActivity;
import com.dordarex.shoppingguide.page.personal.login.LoginActivity;
import com.dordarex.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.dordarex.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.dordarex.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.dordarex.shoppingguide.page.proxy.EarningsDetailActivity;
import com.dordarex.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dordarex.shoppingguide.util.common.ClipboardUtil;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dordarex.shoppingguide.util.route.AuthUtil;
import com.dordarex.shoppingguide.util.route.jump.JumpUtil;
import com.dordarex.shoppingguide.util.update.ApkDownloadInfo;
import com.dordarex.shoppingguide.util.update.ApkFileChecker;
import com.dordarex.shoppingguide.util.update.ApkInstaller;
import com.dordarex.shoppingguide.util.update.ApkPathProvider;
import com.dordarex.shoppingguide.widget.CircleImageView;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dordarex.shoppingguide.widget.popshare.SharePopupHelper;
import com.dordarex.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.account.AccountUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_base.mvp.BackKeyHandler;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.screen.StatusBarUtil;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页
 */
public class MineFragment extends BaseMvpFragment implements MineView, BackKeyHandler {


    /**
     * 订单查询
     */
    public static final int JUMP_ORDER_SEARCH = -1;
    /**
     * 跳转类型 - 网页
     */
    public static final int JUMP_WEB = 0;
    /**
     * 跳转至客服
     */
    public static final int JUMP_CUSTOMER_SERVICE = 1;
    /**
     * 跳转-分享
     */
    public static final int JUMP_SHARE_POPUP = 2;
    /**
     * 跳转-反馈
     */
    public static final int JUMP_FEEDBACK = 3;
    /**
     * 跳转，直接跳转到对应功能
     */
    public static final int JUMP_OPEN_VALUE = 4;
    /**
     * 跳转，直接请求
     */
    public static final int JUMP_CALL_ACTION = 5;
    /**
     * 跳转邀请页
     */
    public static final int JUMP_INVITE_WEB = 6;
    /**
     * 跳转分享列表
     */
    public static final int JUMP_GOODS_SHARE = 7;
    /**
     * 新手介绍
     */
    public static final int JUMP_NEW_USER_INTRO = 8;
    /**
     * 收藏宝贝列表
     */
    public static final int JUMP_COLLECT_LIST = 9;
    /**
     * 浏览历史
     */
    public static final int JUMP_BROWSE_HISTORY = 10;

    public static final int LIMIT_CODE = 10000;

    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.img_personal_center_proxy_config)
    SuperDraweeView img_personal_center_proxy_config;

    @Bind(R.id.mine_topbar)
    RelativeLayout mine_topbar;
    @Bind(R.id.tv_mine_settle_date)
    AppCompatTextView tv_mine_settle_date;
    @Bind(R.id.img_personal_user_logo)
    CircleImageView img_personal_user_logo;
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;

    @Bind(R.id.linear_personal_to_setting1)
    LinearLayout linear_personal_to_setting1;
    @Bind(R.id.layout_content)
    LinearLayout layout_content;
    @Bind(R.id.linear_personal_module_user)
    LinearLayout linear_personal_module_user;
    @Bind(R.id.layout_auth_tip)
    RelativeLayout layoutAuthTip;
    @Bind(R.id.tv_go_auth)
    AppCompatTextView tvGoAuth;
    @Bind(R.id.rv_mine_hot_proxy_area)
    RecyclerView rv_mine_hot_proxy_area;
    @Bind(R.id.tv_today_predict)
    AutofitTextView tv_today_predict;
    @Bind(R.id.tv_month_predict)
    AutofitTextView tv_month_predict;
    @Bind(R.id.tv_last_day_predict)
    AutofitTextView tv_last_day_predict;
    @Bind(R.id.layout_user_info)
    RelativeLayout layout_user_info;
    @Bind(R.id.tv_user_alias)
    AppCompatTextView tv_user_alias;
    @Bind(R.id.tv_mine_title)
    AppCompatTextView tv_mine_title;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkService;//Tk服务列表
    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;//活动工具列表
    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;//工具列表
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkServiceBase;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.linear_personal_center_proxy_config)
    LinearLayout linear_personal_center_proxy_config;
    @Bind(R.id.tv_tip2)
    AppCompatTextView tv_tip2;
    @Bind(R.id.layout_invite_copy)
    LinearLayout layout_invite_copy;
    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;

    @Bind(R.id.layout_invite_input)
    LinearLayout layout_invite_input;

    @Bind(R.id.tv_money_can_get)
    AppCompatTextView tv_money_can_get;
    @Bind(R.id.tv_user_level)
    AppCompatTextView tv_user_level;
    @Bind(R.id.ll_mine_earning)
    LinearLayout ll_mine_earning;

    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    /**
     * Shimmer placeholder laid over skeleton_root; initView shows it, and the first showTopUser
     * call or onDestroy hides it.
     */
    private ViewSkeletonScreen skeletonScreen;
    /**
     * Starts with no data; showHotProxy fills it and resizes the grid to match.
     */
    private MineProxyGridAdapter hotProxyAdapter;
    /**
     * showTkServiceItems swaps this reference for the presenter's list; the grid's click listener
     * reads the field at click time, so positions index the same list the adapter was given.
     */
    private List<PersonalTkConfigBean> tkServiceItems = new ArrayList<>();
    /**
     * Same pattern as the service list: the activity grid's click listener reads this field when a
     * click happens.
     */
    private List<PersonalTkConfigBean> activityItems = new ArrayList<>();
    /**
     * Filled first with the presenter's default tools in initToolGrid, then replaced by any later
     * showToolItems call.
     */
    private List<PersonalToolsBean> toolItems = new ArrayList<>();
    private TkServiceAdapter tkServiceAdapter;
    private ActivityAdapter activityAdapter;
    private ToolAdapter toolAdapter;
    /**
     * Set by casting the context in onAttach, so this fragment can only be attached to an
     * IndexActivity; it is null after onDetach, and every handler here assumes it is attached.
     */
    private IndexActivity hostActivity;
    /**
     * First item of the last accepted top-banner response; the banner's click listener reads it
     * again when tapped.
     */
    private ResponseSearchBanner.DataBean topBanner;//顶部banner
    /**
     * First item of the last accepted proxy-banner response, used the same way as topBanner.
     */
    private ResponseSearchBanner.DataBean proxyBanner;
    /**
     * Taken from the last showTopUser response. Empty or null switches the invite UI to the input
     * row and sends the hot area's invite item to InputInviteCodeActivity.
     */
    private String inviteCode;//邀请码
    /**
     * Becomes true only at the end of initView. onVisible reloads only after that, so the
     * refreshUserState call inside initView does not repeat the loads initView issues itself.
     */
    private boolean dataLoaded = false;//是否加载过数据
    /**
     * Kept as a field so showHotProxy can change its span count after data arrives.
     */
    private ScrollerGridLayoutManager gridLayoutManager;
    /**
     * accountCode and accountId are read once in initToolGrid and passed to the presenter when a
     * tool with the call-action jump type is tapped.
     */
    private String accountCode;
    private int accountId;
    private float startTouchX, startTouchY;
    private float lastTouchX, lastTouchY;

    /**
     * Shared login fallback for the handlers below; opens the same screen as goLogin.
     */
    @OnClick(R.id.tv_personal_login_register)
    void toLogin() {
        hostActivity.startActivity(LoginActivity.newIntent(hostActivity));
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Delegates to newPresenter. Every getPresenter() call in this class is cast to
        // MinePresenter, so this must return one.
        return newPresenter();
    }

    /**
     * 输入邀请码
     */
    @OnClick(R.id.layout_invite_input)
    void toInvite() {
        // Entering an invite code needs a logged-in user; otherwise the login screen opens
        // instead.
        if (UserManager.getInstance().isLoggedIn(hostActivity)) {
            goInviteInput();
        } else {
            toLogin();
        }
    }

    /**
     * 去授权
     */
    @OnClick(R.id.tv_go_auth)
    void toTbAuth() {
        // Authorization starts through AuthUtil only for logged-in users; logged-out users go to
        // login first.
        if (UserManager.getInstance().isLoggedIn(hostActivity)) {
            AuthUtil.startAuth(hostActivity);
        } else {
            toLogin();
        }
    }

    /**
     * 到达提现界面
     */
    @OnClick(R.id.layout_with_draw_now)
    void toWithDraw() {
        // Withdrawal needs a logged-in user and otherwise falls back to login.
        if (UserManager.getInstance().isLoggedIn(hostActivity)) {
            hostActivity.startActivity(EarningsWithdrawActivity.newIntent(hostActivity));
        } else {
            toLogin();
        }
    }

    /**
     * 收益明细
     */
    @OnClick({
            R.id.tv_check_settle_date,
            R.id.ll_mine_earning
    })
    void toEarningsDetail() {
        // Reached from two views. Login is checked against getActivity(), which is the same host
        // as hostActivity while attached.
        if (UserManager.getInstance().isLoggedIn(getActivity())) {
            hostActivity.startActivity(EarningsDetailActivity.newIntent(hostActivity));
        } else {
            toLogin();
        }
    }

    /**
     * 复制邀请码
     */
    @OnClick(R.id.layout_invite_copy)
    void copyCode() {
        // Copies whatever showTopUser last stored in inviteCode; the copy row is shown only when
        // that code is non-empty.
        ClipboardUtil.copyText(inviteCode);
        ToastUtil.showToast("");
    }

    /**
     * 进入设置
     */
    @OnClick({
            R.id.linear_personal_to_setting,
            R.id.linear_personal_to_setting1,
    })
    void intentSetting() {
        // Settings opens without a login check, from either of its two entry views.
        hostActivity.startActivity(new Intent(hostActivity, UserSettingNewActivity.class));
    }

    /**
     * 登录成功、退出登录刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        // EventBus delivers this on the main thread, so refreshUserState can touch views directly
        // after a login or logout.
        refreshUserState();

    }

    //  主界面回退键点击
    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key and true for every other key code; what each result
        // means is decided by whoever calls BackKeyHandler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    public static MineFragment newInstance() {
        // Arguments are an empty Bundle; the fragment reads nothing from them.
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not an IndexActivity.
        hostActivity = ((IndexActivity) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to its former host.
        hostActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on every view creation, and onPause undoes it, so onEvent receives
        // LoginPoster only between these two callbacks.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state on every resume, so a login finished in another screen shows up on
        // return.
        refreshUserState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_mine_new;
    }

    /**
     * Factory behind createPresenter; a subclass can override it to supply a different
     * MinePresenter.
     */
    protected MinePresenter newPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {
        // The skeleton covers skeleton_root with a shimmer layout on a 1000 ms cycle at a
        // 30-degree angle until showTopUser hides it.
        skeletonScreen = Skeleton.bind(skeleton_root).load(R.layout.view_layout_skeleton_person_center).shimmer(true).duration(1000).color(R.color.skeleton_shimmer_color).angle(30).show();
        // 按状态栏高度留出顶部空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above, the user module and the title get top padding equal to the
            // status-bar height so their content sits below the status bar; older versions get no
            // padding.
            int statusBarHeight = ScreenUtil.getStatusBarHeight();
            linear_personal_module_user.setPadding(0, statusBarHeight, 0, 0);
            tv_mine_title.setPadding(0, statusBarHeight, 0, 0);
        }
        // The setting shortcut in the top bar starts hidden; the scroll listener below reveals it
        // once the bar fades in far enough.
        linear_personal_to_setting1.setVisibility(View.GONE);

        // 设置状态栏
        StatusBarUtil.fitStatusBar(hostActivity,linear_personal_to_setting1,false);

        // 监听滚动
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            // Worked example: with a scroll range of 400 the midpoint is 200. An offset of -20
            // gives alpha 0.1, so the bar is 10% opaque and the shortcut stays hidden. -30 gives
            // 0.15, which shows it. Any offset beyond -200 pins the bar fully opaque.
            int totalScrollRange = layout.getTotalScrollRange();
            int absVerticalOffset = Math.abs(verticalOffset);
            int halfMeasuredHeight = totalScrollRange / 2;
            // 设置渐变
            if (absVerticalOffset <= halfMeasuredHeight) {
                // Alpha goes from 0 to 1 over the first half of the collapse and is used both for
                // the bar's opacity and for the 0.15 visibility threshold.
                float alpha = (float) absVerticalOffset / halfMeasuredHeight;
                linear_personal_to_setting1.setVisibility(alpha < 0.15 ? View.GONE :
                    View.VISIBLE);
                mine_topbar.setAlpha(alpha);
            } else {
                // Past the midpoint the bar stays fully opaque and the shortcut stays visible
                // until the user scrolls back.
                mine_topbar.setAlpha(1.0f);
                linear_personal_to_setting1.setVisibility(View.VISIBLE);
            }
        });

        // The adapters have to exist before the presenter loads below, because its show* callbacks
        // write into them.
        initHotProxyArea();
        initTkServiceGrid();
        initActivityGrid();
        initToolGrid();
        //默认隐藏两处配置banner
        hideConfigAct();
        // Both configurable banners start hidden and appear only when their show methods find a
        // picture.
        hideProxyConfig();
        // Runs while dataLoaded is still false, so when logged in its onVisible call loads
        // nothing; the loads that follow cover the first fill.
        refreshUserState();
        ((MinePresenter) getPresenter()).loadTkServiceConfig(hostActivity.getApplicationContext());
        ((MinePresenter) getPresenter()).loadActivityConfig(hostActivity.getApplicationContext());
        ((MinePresenter) getPresenter()).loadProxyBanner(hostActivity.getApplicationContext(), 0);
        ((MinePresenter) getPresenter()).loadHotProxyArea(hostActivity.getApplicationContext());
        ((MinePresenter) getPresenter()).checkUpdate(hostActivity.getApplicationContext());
        ((MinePresenter) getPresenter()).loadTopBanner(hostActivity.getApplicationContext());
        // From here on, onVisible and refreshUserState trigger reloads.
        dataLoaded = true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads user info, service, activity and hot-area configs and the top banner, but not
        // the update check. The proxy banner is reloaded through showTopUser instead.
        if(dataLoaded) {
            ((MinePresenter) getPresenter()).loadUserInfo(hostActivity.getApplicationContext());
            ((MinePresenter) getPresenter()).loadTkServiceConfig(hostActivity.getApplicationContext());
            ((MinePresenter) getPresenter()).loadActivityConfig(hostActivity.getApplicationContext());
            ((MinePresenter) getPresenter()).loadHotProxyArea(hostActivity.getApplicationContext());
            ((MinePresenter) getPresenter()).loadTopBanner(hostActivity.getApplicationContext());
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    //初始化热门专区
    private void initHotProxyArea() {
        // No initial data; showHotProxy supplies it through setNewData.
        hotProxyAdapter = new MineProxyGridAdapter(null);
        // Adds the spacing decoration only if none is present, so spacing does not stack if this
        // runs again on the same RecyclerView.
        if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0) {
            rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5, false));
        }
        gridLayoutManager = new ScrollerGridLayoutManager(hostActivity, 3, 1, false);
        // Scrolling is disabled here, and nested scrolling below is turned off, so the grid never
        // scrolls on its own inside the collapsing layout.
        gridLayoutManager.setScrollEnabled(false);

        // Items are looked up through the adapter at click time and routed to onTkItemClick, which
        // decides by the item's text.
        hotProxyAdapter.setOnItemClickListener((adapter, view, position) -> onTkItemClick(hotProxyAdapter.getItem(position)));
        rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
        rv_mine_hot_proxy_area.setLayoutManager(gridLayoutManager);
        rv_mine_hot_proxy_area.setAdapter(hotProxyAdapter);
    }

    private void initTkServiceGrid() {
        // A fresh list is shared with the adapter until showTkServiceItems replaces both the field
        // and the adapter's data.
        tkServiceItems = new ArrayList<>();
        tkServiceAdapter = new TkServiceAdapter(hostActivity, tkServiceItems);
        gridPersonalCenterTkService.setAdapter(tkServiceAdapter);
        // Reads the field when the click happens, so it uses whichever list showTkServiceItems
        // last stored.
        tkServiceAdapter.setOnServiceClickListener((view, position) -> {
            openTkServiceItem(tkServiceItems.get(position));
        });
        // A negative horizontal spacing of 8 dp pulls the grid columns closer together than their
        // cell width alone would.
        gridPersonalCenterTkService.setHorizontalSpacing(ScreenUtil.dpToPx(-8.0));
        // The whole service section stays hidden until a non-empty list arrives.
        linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
    }

    private void openTkServiceItem(PersonalTkConfigBean entry) {

        // An entry without a jump does nothing. One with a jump opens only for logged-in users,
        // and logged-out users are sent to login.
        JumpBean jumpBean = entry.getJump();
        if (jumpBean != null) {
            if (UserManager.getInstance().isLoggedIn(hostActivity.getApplicationContext())) {
                JumpUtil.jumpWithName(jumpBean, "", entry.getName(), hostActivity);
            } else {
                goLogin();
            }
        }
    }

    private void initActivityGrid() {
        activityItems = new ArrayList<>();
        activityAdapter = new ActivityAdapter(hostActivity, activityItems);
        gridPersonalCenterActivity.setAdapter(activityAdapter);
        // Unlike service items, activity items open their jump without a login check; an entry
        // with no jump is ignored.
        activityAdapter.setOnActivityClickListener((view, position) -> {
            PersonalTkConfigBean activityEntry = activityItems.get(position);
            JumpBean jumpBean = activityEntry.getJump();
            if (jumpBean != null) {
                JumpUtil.jumpWithName(jumpBean, "", activityEntry.getName(), hostActivity);
            }
        });
        // Hidden until showActivityItems gets a non-empty list.
        linearPersonalCenterActivityBase.setVisibility(View.GONE);
    }


    /**
     * 初始化工具列表
     */
    private void initToolGrid() {
        // The account id and code are read once here and not refreshed afterwards, even if the
        // account changes later.
        accountId = AccountUtil.getAccountId(hostActivity.getApplicationContext());
        accountCode = AccountUtil.getAccountCode(hostActivity.getApplicationContext());
        toolItems = new ArrayList<>();
        // INVISIBLE keeps the section's space while the adapter is set up; the default tools shown
        // right after make it visible if the list is non-empty.
        linearPersonalCenterToolsBase.setVisibility(View.INVISIBLE);
        toolAdapter = new ToolAdapter(hostActivity, toolItems);
        gridPersonalCenterTools.setAdapter(toolAdapter);
        // Position indexes toolItems as stored when the click happens, which matches the list last
        // given to the adapter.
        toolAdapter.setOnToolClickListener((view, position) -> {
            PersonalToolsBean toolsEntry = toolItems.get(position);
            onToolClick(toolsEntry);
        });
        //先展示默认工具
        showToolItems(((MinePresenter) getPresenter()).getDefaultTools(hostActivity));

    }

    /**
     * 隐藏中间-配置
     */
    private void hideConfigAct() {
        // Same effect as setConfigBannerVisible(false); used to start the top banner hidden.
        linear_personal_center_config_act_base.setVisibility(View.GONE);
    }

    //显示个人中心顶部banner配置
    private void showConfigBanner() {
        // The banner is shown only when topBanner exists and has a non-empty picture URL;
        // otherwise the section is hidden.
        if (topBanner != null) {
            String pic = topBanner.getPic();
            if (!TextUtils.isEmpty(pic)) {
                // Aspect ratio from the banner's reported width and height; the height derived
                // below divides the display width by it.
                double widthHeightRatio = (topBanner.getWidth() * 1.0) / (topBanner.getHeight() * 1.0);
                // The display width is the screen width minus a 10 dp margin on each side.
                int maxWidth = (ScreenUtil.getScreenWidth()) - ScreenUtil.dpToPx(10.0) * 2;
                // Example: a 1020 px display width and a 750x300 banner (ratio 2.5) give 408;
                // adding 0.5 before Math.round turns 408.5 into 409.
                int minWidth = (int) Math.round((maxWidth / widthHeightRatio) + 0.5);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_config_act.getLayoutParams();
                layoutParams.width = maxWidth;
                layoutParams.height = minWidth;
                img_personal_center_config_act.setLayoutParams(layoutParams);
                // The picture is loaded with rounded corners of radius 10 into the resized view.
                ImageLoader.getInstance(hostActivity.getApplicationContext()).loadWithRadius(pic, img_personal_center_config_act, 10f);
                setConfigBannerVisible(true);
                // topBanner is read when the tap happens, so a newer response changes the
                // destination without setting a new listener; a banner with no jump ignores taps.
                img_personal_center_config_act.setOnClickListener(v -> {
                    JumpBean jumpBean = topBanner.getJump();
                    if (jumpBean != null) {
                        JumpUtil.jump(jumpBean, "", hostActivity);
                    }
                });
            } else {
                setConfigBannerVisible(false);
            }
        } else {
            setConfigBannerVisible(false);
        }
    }

    /**
     * 设置顶部配置的显隐
     */
    private void setConfigBannerVisible(boolean visible) {
        linear_personal_center_config_act_base.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Toggles the proxy-banner section; the only other place that changes it is hideProxyConfig at
     * start-up.
     */
    private void setProxyBannerVisible(boolean visible) {
        linear_personal_center_proxy_config.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void hideProxyConfig() {
        linear_personal_center_proxy_config.setVisibility(View.GONE);
    }

    /**
     * Mirrors showConfigBanner for the proxy banner: same sizing, loading and click rules, but
     * reading proxyBanner.
     */
    private void showProxyBannerImage() {
        if (proxyBanner != null) {
            String pic = proxyBanner.getPic();
            if (!TextUtils.isEmpty(pic)) {
                double widthHeightRatio = (proxyBanner.getWidth() * 1.0) / (proxyBanner.getHeight() * 1.0);
                int maxWidth = (ScreenUtil.getScreenWidth()) - ScreenUtil.dpToPx(10.0) * 2;
                // Same rounding as the top banner: the display width divided by the aspect ratio,
                // plus 0.5, then rounded.
                int minWidth = (int) Math.round((maxWidth / widthHeightRatio) + 0.5);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_proxy_config.getLayoutParams();
                layoutParams.width = maxWidth;
                layoutParams.height = minWidth;
                img_personal_center_proxy_config.setLayoutParams(layoutParams);
                ImageLoader.getInstance(hostActivity.getApplicationContext()).loadWithRadius(pic, img_personal_center_proxy_config, 10f);
                setProxyBannerVisible(true);
                img_personal_center_proxy_config.setOnClickListener(v -> {
                    JumpBean jumpBean = proxyBanner.getJump();
                    if (jumpBean != null) {
                        JumpUtil.jump(jumpBean, "", hostActivity);
                    }
                });
            } else {
                setProxyBannerVisible(false);
            }
        } else {
            setProxyBannerVisible(false);
        }
    }


    /**
     * 授权提示的显隐，已授权时隐藏
     */
    public void setAuthTipVisible(boolean visible) {
        // The argument works in reverse: true hides the tip and false shows it. showTopUser passes
        // whether the user is authorized.
        layoutAuthTip.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTopUser(ProxyMineTopUserModel response) {
        // The first top-user result, including the logged-out null call, ends the loading
        // skeleton.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        if (response != null) {
            // An isAuthorized value of 1 hides the authorization tip; any other value shows it.
            setAuthTipVisible(response.getIsAuthorized() == 1);
            /**
             * 保存身份信息
             */
            UserManager.getInstance().saveTopUser(hostActivity.getApplicationContext(), response);
            ((MinePresenter) getPresenter()).loadProxyBanner(hostActivity.getApplicationContext(), response.getIdentity() > 1 ? 1 : 0);
            // The withdrawable balance is formatted through PriceUtil; the logged-out branch shows
            // a formatted zero instead.
            tv_money_can_get.setText(PriceUtil.formatPrice(response.getAccountAmount()));
            // Identity 1 hides the level badge. Identities 2 to 4 show it with their own
            // background and a name from UserLevelManager. Any other value leaves the badge as it
            // was. Identities above 1 also request proxy banner type 1, and the rest request type
            // 0.
            int identity = response.getIdentity();
            if (identity == 1) {
                tv_user_level.setVisibility(View.GONE);
            } else if (identity == 2) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor(""));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(identity+""));
            } else if (identity == 3) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor(""));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(identity+""));
            } else if (identity == 4) {
                tv_user_level.setVisibility(View.VISIBLE);
                // Identity 4 sets its badge text color to this fixed value; identities 2 and 3 set
                // theirs the same way.
                tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(identity+""));
            }
            // Stored in the field for copyCode and onTkItemClick, and also saved through
            // UserManager.
            inviteCode = response.getInviteCode();
            /**
             * 保存邀请码
             */
            UserManager.getInstance().saveInviteCode(hostActivity.getApplicationContext(), inviteCode);

            // Without a code only the input row shows; with one, the code, its tip and the copy
            // row show and the input row hides.
            if (TextUtils.isEmpty(inviteCode)) {
                layout_invite_input.setVisibility(View.VISIBLE);
                layout_invite_copy.setVisibility(View.GONE);
                tv_tip2.setVisibility(View.GONE);
            } else {
                tv_invite_code.setText(inviteCode);
                tv_tip2.setVisibility(View.VISIBLE);
                layout_invite_input.setVisibility(View.GONE);
                layout_invite_copy.setVisibility(View.VISIBLE);
            }
            // The avatar comes from the response; the placeholder is the default avatar or the app
            // icon, depending on AccountUtil.
            Glide.with(hostActivity)
                    .load(response.getImg())
                    .placeholder(AccountUtil.useDefaultAvatar(getActivity()) ? R.mipmap.ic_default_avater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        } else {
            ((MinePresenter) getPresenter()).loadProxyBanner(hostActivity.getApplicationContext(), 0);
            // The logged-out or empty path: proxy banner type 0, a formatted "0" balance, no level
            // badge and both invite rows hidden. The avatar falls back to the same placeholder
            // choice.
            tv_money_can_get.setText(PriceUtil.formatPrice("0"));
            tv_user_level.setVisibility(View.GONE);
            layout_invite_input.setVisibility(View.GONE);
            layout_invite_copy.setVisibility(View.GONE);
            Glide.with(hostActivity)
                    .load(AccountUtil.useDefaultAvatar(hostActivity.getApplicationContext()) ? R.mipmap.ic_default_avater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        }
    }

    @Override
    public void showEarnings(ProxyMineEarningsModel response) {
        // Passes straight to bindEarnings, which also handles the null reset used when logged out.
        bindEarnings(response);
    }

    @Override
    public void showHotProxy(ArrayList<PersonalTkConfigBean> data) {
        // The span count is set to the item count, so all hot-area items sit in one row; 4 items
        // give 4 equal columns.
        hotProxyAdapter.setNewData(data);
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(data.size());
        }
    }

    @Override
    public void showTkServiceItems(List<PersonalTkConfigBean> items) {
        // A null list is ignored and keeps the previous items on screen; an empty list hides the
        // section.
        if (items != null) {
            tkServiceItems = items;
            if (tkServiceItems != null && tkServiceItems.size() > 0) {
                linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
                tkServiceAdapter.setServiceItems(tkServiceItems);
            } else {
                linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showActivityItems(List<PersonalTkConfigBean> items) {
        // Same rules as the service items: null keeps the current list, and empty hides the
        // section.
        if (items != null) {
            activityItems = items;
            if (activityItems != null && activityItems.size() > 0) {
                linearPersonalCenterActivityBase.setVisibility(View.VISIBLE);
                activityAdapter.setActivityItems(activityItems);
            } else {
                linearPersonalCenterActivityBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToolItems(ArrayList<PersonalToolsBean> items) {
        // Same rules again; this also handles the default tool list shown by initToolGrid.
        if (items != null) {
            toolItems = items;
            if (toolItems != null && toolItems.size() > 0) {
                linearPersonalCenterToolsBase.setVisibility(View.VISIBLE);
                toolAdapter.setToolItems(toolItems);
            } else {
                linearPersonalCenterToolsBase.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示顶部banner
     */
    @Override
    public void showTopBanner(ResponseSearchBanner response) {
        // Only a response with status 0 is considered. Then a code of 0 with at least one item
        // shows the first item, and any other code hides the banner. A non-zero status leaves the
        // banner as it was.
        if (response != null) {
            if (response.getStatus() == 0) {
                if (response.getCode() == 0) {
                    List<ResponseSearchBanner.DataBean> topBannerData = response.getData();
                    if (topBannerData != null && topBannerData.size() > 0) {
                        topBanner = topBannerData.get(0);
                        showConfigBanner();
                    } else {
                        setConfigBannerVisible(false);
                    }
                } else {
                    setConfigBannerVisible(false);
                }
            }
        }
    }

    @Override
    public void showProxyBanner(ResponseSearchBanner response) {
        if (response != null) {
            // Unlike the top banner, the proxy banner checks only the code. Code 0 with data shows
            // the first item, and anything else hides it; a null response changes nothing.
            if (response.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> topBannerData = response.getData();
                if (topBannerData != null && topBannerData.size() > 0) {
                    proxyBanner = topBannerData.get(0);
                    showProxyBannerImage();
                } else {
                    setProxyBannerVisible(false);
                }
            } else {
                setProxyBannerVisible(false);
            }
        }
    }

    /**
     * 刷新用户显示状态
     */
    private void refreshUserState() {
        // Logged in, the name row shows and data is reloaded through onVisible. Logged out, the
        // login entry shows and the profile and earnings are reset with null.
        if (UserManager.getInstance().isLoggedIn(hostActivity.getApplicationContext())) {
            User_Info uif = User_Info.findUserInfo(hostActivity.getApplicationContext());
            tv_personal_login_register.setVisibility(View.GONE);
            layout_user_info.setVisibility(View.VISIBLE);
            if (uif != null) {
                if (!TextUtils.isEmpty(uif.getU_nickname())) {
                    tv_user_alias.setText(uif.getU_nickname());
                } else {
                    // Without a nickname the name shows the phone number after
                    // PriceUtil.hidePhone; without a stored User_Info the name text is left
                    // unchanged.
                    tv_user_alias.setText(PriceUtil.hidePhone(uif.getU_phone()));
                }
            }
            // onVisible loads nothing until initView has set dataLoaded.
            onVisible();
        } else {
            layout_user_info.setVisibility(View.GONE);
            tv_personal_login_register.setVisibility(View.VISIBLE);
            tv_personal_login_register.setText("");
            // Passing null clears the earnings and makes showTopUser apply its logged-out look,
            // including hiding the skeleton.
            bindEarnings(null);
            showTopUser(null);
        }
    }


    /**
     * Same destination as toLogin; used by the item and tool handlers.
     */
    private void goLogin() {
        hostActivity.startActivity(LoginActivity.newIntent(hostActivity));
    }

    private void goInviteInput() {
        hostActivity.startActivity(InputInviteCodeActivity.newIntent(hostActivity));
    }

    private void onToolClick(PersonalToolsBean toolsEntry) {
        // The tool's jump type picks a branch from the JUMP_* constants; the jump value is used
        // only by the web, open-value and invite branches.
        int jumpType = toolsEntry.getJump_type();
        String jumpValue = toolsEntry.getJump_value();
        switch (jumpType) {
            case JUMP_ORDER_SEARCH:
                openOrderSearch();
                break;
            case JUMP_WEB:
                openWebView(jumpValue);
                break;
            case JUMP_CUSTOMER_SERVICE:
                openCustomerService();
                break;
            case JUMP_SHARE_POPUP:
                showSharePopup();
                break;
            case JUMP_FEEDBACK:
                openFeedback();
                break;
            case JUMP_OPEN_VALUE:
                openJumpValue(jumpValue);
                break;
            // The presenter handles this action itself, using the account id and code read in
            // initToolGrid.
            case JUMP_CALL_ACTION:
                ((MinePresenter) getPresenter()).handleToolAction(hostActivity, this, accountId, accountCode);
                break;
            case JUMP_INVITE_WEB:
                openInviteWeb(jumpValue);
                break;
            case JUMP_GOODS_SHARE:
                hostActivity.startActivity(GoodsShareListActivity.newIntent(hostActivity));
                break;
            case JUMP_NEW_USER_INTRO:
                hostActivity.startActivity(NewUserIntroActivity.newIntent(hostActivity));
                break;
            case JUMP_COLLECT_LIST:
                openCollectList();
                break;
            case JUMP_BROWSE_HISTORY:
                openBrowseHistory();
                break;
            // Unknown jump types are ignored.
            default:
                break;
        }
    }

    /**
     * 订单查询
     */
    private void openOrderSearch() {
        // Order search requires login; otherwise the login screen opens.
        if (UserManager.getInstance().isLoggedIn(hostActivity.getApplicationContext())) {
            hostActivity.startActivity(OrderSearchActivity.newIntent(hostActivity));
        } else {
            goLogin();
        }
    }

    /**
     * 打开网址
     */
    private void openWebView(String url) {
        // The web screen gets its title, address and type through these extra keys; the address is
        // the tool's jump value.
        Intent intentWebView = new Intent(hostActivity, WebViewNativeActivity.class);
        intentWebView.putExtra("intent_title", "");
        intentWebView.putExtra("intent_webview_address", url);
        intentWebView.putExtra("intent_type", 30000);
        hostActivity.startActivity(intentWebView);
    }

    /**
     * 打开收藏列表
     */
    private void openCollectList() {
        // The favorites list requires login, while browse history below opens without one.
        if (UserManager.getInstance().isLoggedIn(hostActivity.getApplicationContext())) {
            hostActivity.startActivity(new Intent(hostActivity, CollectGoodsListActivity.class));
        } else {
            goLogin();
        }
    }

    /**
     * 浏览历史
     */
    private void openBrowseHistory() {
        hostActivity.startActivity(new Intent(hostActivity, BrowseGoodsActivity.class));
    }

    private void openCustomerService() {
        // Customer service is reached by building a JumpBean in code and handing it to JumpUtil,
        // not through a dedicated screen.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(4);
        jumpBean.setJump_value("CustomerService");
        jumpBean.setJump_title("");
        JumpUtil.jump(jumpBean, "", hostActivity);
    }

    /**
     * 显示分享界面
     */
    private void showSharePopup() {
        // The share popup is anchored to the tool grid view.
        SharePopupHelper.show(hostActivity, gridPersonalCenterTools);
    }

    /**
     * 邀请好友网页，需登录
     */
    private void openInviteWeb(String url) {
        // The invite web page opens only for logged-in users, with the same extras as openWebView
        // but a fixed title.
        if (UserManager.getInstance().isLoggedIn(hostActivity.getApplicationContext())) {
            Intent intentWebView = new Intent(hostActivity, WebViewNativeActivity.class);
            intentWebView.putExtra("intent_title", "\u9080\u8bf7\u597d\u53cb\u8d60\u597d\u793c");
            intentWebView.putExtra("intent_webview_address", url);
            intentWebView.putExtra("intent_type", 30000);
            hostActivity.startActivity(intentWebView);
        } else {
            goLogin();
        }
    }

    private void openJumpValue(String url) {
        // Wraps the tool's jump value in a JumpBean with jump type 15 and lets JumpUtil route it.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(15);
        jumpBean.setJump_value(url);
        jumpBean.setJump_title("");
        JumpUtil.jump(jumpBean, "", hostActivity);
    }

    /**
     * 到达反馈界面
     */
    private void openFeedback() {

        // The feedback screen receives intentFrom 0 in a Bundle.
        Intent intentFeedback = new Intent(hostActivity, PersonalFbActivity.class);
        Bundle feedbackBundle = new Bundle();
        feedbackBundle.putInt("intentFrom", 0);
        intentFeedback.putExtras(feedbackBundle);
        hostActivity.startActivity(intentFeedback);

    }

    @Override
    public void showUpdateDialog(Update_Info_Bean updateInfo) {
        // 提醒下载
        final AppUpdateRemindDialogFragment appUpdateRemindDialog = AppUpdateRemindDialogFragment.newInstance();
        // The dialog body is the latest version name, a line break, then the update description.
        String contentLatestVersion = "" + updateInfo.getLatest_version_name() + "\n" + updateInfo.getUpdate_description();

        SpannableString spannable = new SpannableString(contentLatestVersion);

        appUpdateRemindDialog.setUpdateContent(spannable);

        // An is_force value of 1 makes the dialog a forced update, and the same flag is copied
        // into the download info.
        appUpdateRemindDialog.setForceUpdate(updateInfo.getIs_force() == 1);
        final boolean isForce = updateInfo.getIs_force() == 1;
        appUpdateRemindDialog.setOnUpdateClickListener(v -> {
            appUpdateRemindDialog.dismiss();
            // If the APK for this update is already downloaded, it is installed from
            // ApkPathProvider's path; otherwise a download is started.
            if (ApkFileChecker.isApkDownloaded(hostActivity.getApplicationContext(), updateInfo)) {
                String targetFile = ApkPathProvider.getApkFilePath();
                ApkInstaller.installApk(hostActivity, targetFile);
            } else {
                // The download is described by the file name with .apk appended, the URL, the MD5
                // and the version code, and runs through the child fragment manager.
                ApkDownloadInfo downloadInfo = new ApkDownloadInfo();
                downloadInfo.setFileName(updateInfo.getApk_name() + ".apk");
                downloadInfo.setDownloadUrl(updateInfo.getApk_download());
                downloadInfo.setFileMd5(updateInfo.getMd5_file());
                downloadInfo.setVersionCode(updateInfo.getLatest_version_code());
                downloadInfo.setForceUpdate(isForce);
                ApkInstaller.downloadApk(hostActivity, getChildFragmentManager(), downloadInfo);
            }
        });
        // Cancel only dismisses the dialog; whether a forced update can be cancelled is left to
        // AppUpdateRemindDialogFragment.
        appUpdateRemindDialog.setOnCancelClickListener(view -> {
            appUpdateRemindDialog.dismiss();
        });
        // Shown on the child fragment manager under a fixed tag.
        appUpdateRemindDialog.show(getChildFragmentManager(), "appUpdateRemindDialogFragment");
    }

    /**
     * Null resets the three income fields through PriceUtil and clears the settle date; otherwise
     * each income value is formatted.
     */
    private synchronized void bindEarnings(ProxyMineEarningsModel body) {
        if (body == null) {
            tv_today_predict.setText(PriceUtil.formatPrice(""));
            tv_last_day_predict.setText(PriceUtil.formatPrice(""));
            tv_month_predict.setText(PriceUtil.formatPrice(""));
            tv_mine_settle_date.setText("");
        } else {
            tv_today_predict.setText(PriceUtil.formatPrice(body.getIncomeDay()));
            tv_last_day_predict.setText(PriceUtil.formatPrice(body.getIncomeLastDay()));
            tv_month_predict.setText(PriceUtil.formatPrice(body.getIncomeMon()));
            // An empty withdrawable day leaves the settle-date text unchanged rather than clearing
            // it.
            if (!TextUtils.isEmpty(body.getWithdrawableDay())) {
                tv_mine_settle_date.setText(getString(R.string.label_mine_settle_date, body.getWithdrawableDay()));
            }
        }
    }

    /**
     * 热门专区点击
     */
    private void onTkItemClick(PersonalTkConfigBean entry) {
        // Items are matched by their display text against string resources, so a null item, empty
        // text or unmatched text does nothing.
        if (entry == null) {
            return;
        }
        final String text = entry.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The orders and fans items need a login and fall back to LoginActivity.
        if (TextUtils.equals(getString(R.string.label_mine_proxy_order), text)) {
            if (UserManager.getInstance().isLoggedIn(hostActivity)) {
                hostActivity.startActivity(OrderListActivity.newIntent(hostActivity));
            } else {
                hostActivity.startActivity(LoginActivity.newIntent(hostActivity));
            }
        } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), text)) {
            if (UserManager.getInstance().isLoggedIn(hostActivity)) {
                hostActivity.startActivity(FansTabActivity.newIntent(hostActivity));
            } else {
                hostActivity.startActivity(LoginActivity.newIntent(hostActivity));
            }
        } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), text)) {
            // The invite item has no login check; it picks the input screen or the invite screen
            // from the stored invite code.
            if (TextUtils.isEmpty(inviteCode)) {
                hostActivity.startActivity(InputInviteCodeActivity.newIntent(hostActivity));
            } else {
                hostActivity.startActivity(InviteActivity.newIntent(hostActivity));
            }
        } else if (TextUtils.equals(getString(R.string.label_mine_proxy_tutorial), text)) {
            // The tutorial item opens without a login check.
            hostActivity.startActivity(NewCourseActivity.newIntent(hostActivity));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the skeleton if initView created one.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checking isRegistered keeps a second pause from unregistering twice; onCreateView
        // registers again when the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

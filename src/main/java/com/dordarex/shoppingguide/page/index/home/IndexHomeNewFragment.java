/*
 * Runs the home screen: a title bar with search, sign-in and message entries, a tab strip over a
 * swipeable page pager, a category grid popup and floating ad and button views. inflateLayout
 * caches shared views in static fields that other classes read through static getters, and
 * onDestroyView clears them. onCreateView binds the annotated fields through the ViewBinder and
 * sets the floating container's right margin. initView needs the presenter that createPresenter
 * builds, then starts its work and wires the click handlers. The HomeView getters give
 * HomePresenter the views it fills. popState and isPopOpen track the category popup, which opens
 * and closes only through setCategoryPopShown.
 */
package com.dordarex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.common.tracking.PageSourceTracker;
import com.dordarex.shoppingguide.manager.UserManager;
import com.dordarex.shoppingguide.page.index.home.presenter.HomePresenter;
import com.dordarex.shoppingguide.page.personal.login.LoginActivity;
import com.dordarex.shoppingguide.page.personal.msg.MessageActivity;
import com.dordarex.shoppingguide.page.point.SignInActivity;
import com.dordarex.shoppingguide.util.screen.ScreenUtil;
import com.dordarex.shoppingguide.util.stat.tracker.event.StatEventBuilder;
import com.dordarex.shoppingguide.util.stat.track.event.StatReporter;
import com.dordarex.shoppingguide.util.stat.track.PageStatTracker;
import com.dordarex.shoppingguide.widget.HackyViewPager;
import com.dordarex.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.log.Logger;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * @desc 首页Fragment
 */

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener ,HomeView{

    /**
     * Status bar height in pixels, read in initView and applied as top padding on the title bar so
     * its contents sit below the status bar.
     */
    private int statusBarHeight;

    //首页标题头部
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    /* 搜索 */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    /* 签到 */
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;//背景
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;//未签到逻辑
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;//未签到图片
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;//未签到文字
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;//签到逻辑已经签到
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;/*动态图*/
    /**
     * Handed to the presenter through getPHolder along with the other sign-in views.
     */
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    /* 消息 */
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;//点红点
    /* 策略 */
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    //标题Tab
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;//点击回到主页
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    //全部分类
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    //viewpager
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    //首页悬浮窗--关闭按钮
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    //首页悬浮窗--内容图片
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    // 分类推荐提示
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    // 分类按钮
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    //分类导航Layout
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    //分类网格Grid
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gridViewIndexHomePop;
    //分类导航关闭
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;

    /**
     * Built in createPresenter. startPresenterTasks and stopPresenterTasks skip the call while it
     * is still null, but initView and the click handlers call it directly and assume it exists.
     */
    private HomePresenter presenter;
    /**
     * Inflated into frame_index_home_tab_base by initView, so it is null before initView runs.
     * getTabLayout and the fixation-bar click handler both rely on it.
     */
    private CustomTabLayout tabLayout;
    private Animation popAnimation;
    /**
     * 0 means the category popup is closed and 1 means it is open. initView sets it to 0, and only
     * setCategoryPopShown changes it after that. The hide branch resets it to 0 only when the
     * popup was actually on screen.
     */
    private int popState;
    private VisibilityListener visibilityListener;

    /**
     * Told true at the end of onVisible and false at the start of onInvisible, so a listener sees
     * the change before the presenter pauses.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }


    /**
     * These static references are shared by every instance. Each inflateLayout overwrites them
     * with the newest layout's views, and onDestroyView nulls them, so the static getters return
     * null outside that window.
     */
    private static View lineSnapTop;
    private static View lineSnapBottom;
    private static LinearLayout strategyBase;
    private static RelativeLayout floatBtn;/* 悬浮窗 */
    private static LinearLayout floatNumBase;/* 数量控件 */
    private static LinearLayout floatToTopBase;/* 返回顶部控件 */
    private static TextView floatNumCurrent;/* 当前数量 */
    private static TextView floatNumTotal;/* 总数量 */
    public static View bannerBackground;/* banner区域背景色 */
    public static  View norBackground,norBackground1,norBackground2;/* 常规区域背景色 */
    public static LinearLayout pickFixationBase1;/* 固定bar 1. */
    public static LinearLayout pickFixationBase2;/* 固定bar 2. */
    public static LinearLayout pickFixationBase3;/* 固定bar 3. */
    public static LinearLayout pickFixationBase4;/* 固定bar 4. */

    public static View getBannerBackground(){
        return bannerBackground;
    }
    public static View getNorBackground(){
        return norBackground;
    }

    public static View getPickFixationBase1(){
        return pickFixationBase1;
    }
    public static View getPickFixationBase2(){
        return  pickFixationBase2;
    }

    /**
     * Shows or hides the third fixed bar with its background. Exactly 1 makes both VISIBLE and
     * exactly 0 makes them GONE. Any other value, for example 0.5, only changes the alpha and
     * keeps the current visibility. Any exception, such as a null view after onDestroyView, is
     * caught, and the call then has no effect.
     */
    private static void setFixationAlpha1(float alpha){
        try {
            if (alpha == 1){
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            }else if (alpha == 0){
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        }catch (Exception e){}

    }

    /**
     * Same rules as setFixationAlpha1, applied to the fourth fixed bar and its background.
     * setCategoryPopShown uses it when the popup opens and closes, and flashFixation also calls
     * it.
     */
    private static void setFixationAlpha2(float alpha){
        try {
            if (alpha == 1){
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            }else if (alpha == 0){
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        }catch (Exception e){}
    }



    /**
     * Found in onCreateView rather than in inflateLayout, after the ButterKnife bind. It is also
     * returned by getFloatBase and nulled in onDestroyView.
     */
    public static LinearLayout floatBase;/* 浮窗整体 */

    /* 浮窗广告 */
    static LinearLayout dragFloatViewAd;

    public static LinearLayout getDragFloatViewAd() {
        return dragFloatViewAd;
    }

    /**
     * Set back to false in onDestroyView.
     */
    public  static boolean isActive = false;

    /**
     * Holds the last argument passed to setCategoryPopShown, even when a close request found no
     * popup on screen.
     */
    public static boolean isPopOpen = false;

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }


    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }
    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * Stores tagInfo under the "tag" key in the fragment arguments, which the framework keeps when
     * it recreates the fragment.
     */
    public static IndexHomeNewFragment newInstance(String tagInfo) {
        Bundle args = new Bundle();
        args.putString("tag", tagInfo);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean hasHandle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearIndexHomePopBase.isShown()) setCategoryPopShown(false);
            else hasHandle = false;
        }
        return hasHandle;
    }

    /**
     * Guarded by a null check so callers can invoke it before createPresenter without failing.
     * stopPresenterTasks is guarded the same way.
     */
    public void startPresenterTasks() {
        if (presenter != null) presenter.startTasks();
    }

    public void stopPresenterTasks() {
        if (presenter != null) presenter.stopTasks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @Bind field from the view returned by the base class. It
        // must run before initView touches those fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        //根据UI图调整对应的位置关系
        floatBase = view.findViewById(R.id.linear_float_base);
        // getLayoutParams can be null for a view not yet attached to a parent. The fallback wraps
        // both width and height so there are always parameters to copy.
        ViewGroup.LayoutParams param = floatBase.getLayoutParams();
        if (param == null) {
            param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing margin params keep their other margins and only get a right margin of 10dp.
        // Plain params are copied into new MarginLayoutParams with only the right margin set.
        if (param instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) param;
            marginLayoutParams.rightMargin = ScreenUtil.dpToPx(10d);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(param);
            marginLayoutParams.setMargins(0, 0, ScreenUtil.dpToPx(10d), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);

        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in rootView without attaching it to container. The static
        // view caches below are then looked up from it.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);

        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both extra fixed bars start GONE with alpha 0. Page selection and the category popup
        // show them later.
        setFixationAlpha1(0);
        setFixationAlpha2(0);


        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        dragFloatViewAd = rootView.findViewById(R.id.drag_float_view_index_ad);

    }

    @Override
    public void createPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    protected void initView() {
        // Requires presenter to be created. It starts the presenter's tasks, which then fills the
        // pager, search hint and float ad.
        statusBarHeight = ScreenUtil.getStatusBarHeight();
        indexHomeNewTopBase.setPadding(0,statusBarHeight,0,0);
        // The tab layout is inflated with attachToRoot false and then added by addView, so it
        // receives layout params for the frame before it is added.
        frame_index_home_tab_base.addView(
                LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        // Sets both tab text sizes to 14, then uses a negative scroll offset of 28dp converted to
        // pixels.
        tabLayout.setTabTextSize(14,14);
        tabLayout.setScrollOffset(-ScreenUtil.dpToPx(28));
        presenter.startTasks();
        presenter.initViewPager();
        presenter.initSearchHint();
        presenter.initFloatAd();
        //事件监听
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        /*全部分类*/
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // The popup starts closed, with the closed-state icon set just above.
        popState = 0;
        this.viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });
        // Tapping the popup container itself closes it, the same as the close view does.
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setCategoryPopShown(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening rebuilds the grid and its click listener before showing the popup.
                // Closing also stops the pager from being focusable.
                if (popState == 0) {
                    setupCategoryGrid();
                    setCategoryPopShown(true);
                } else if (popState == 1) {
                    setCategoryPopShown(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });
        
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows full white text and hides the third fixed bar by passing alpha 0.
                // Every other page dims the text to the 70% white colour and shows the bar by
                // passing alpha 1.
                if (position == 0){
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setFixationAlpha1(0);
                }else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setFixationAlpha1(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }



        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip's scroll position before moving to page 0, which also
                // closes the category popup.
                tabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }


    /**
     * Opening hides the float button and the draggable ad, shows the fourth fixed bar and plays
     * the show animation on the grid. Closing only resets the icon unless the popup base is on
     * screen. In that case it plays the dismiss animation, restores the ad and hides the bar, and
     * the base becomes GONE when the animation ends.
     */
    private void setCategoryPopShown(boolean isShown) {
        isPopOpen = isShown;
        if (isShown) {
            setFixationAlpha2(1);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            // Marks the popup as open, so the next tap on the category opener takes the close
            // branch.
            popState = 1;
            floatBtn.setVisibility(View.INVISIBLE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // isShown is true only when the base and all its ancestors are visible. A close
            // request while it is hidden leaves popState and the views as they are.
            if (linearIndexHomePopBase.isShown()) {
                setFixationAlpha2(0);
                dragFloatViewAd.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridViewIndexHomePop.startAnimation(popAnimation);
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation arg0) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation arg0) {
                    }

                    // The base is hidden only after the dismiss animation ends, so it stays
                    // visible during the animation.
                    public void onAnimationEnd(Animation arg0) {
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }
                });
                // Set as soon as the dismiss animation starts, not when it ends, so a tap during
                // the animation opens the popup again.
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        // Records a page view, then refreshes the sign-in and message badge state. A presenter
        // failure is caught so the visibility listener is still notified.
        super.onVisible();
        //埋点
        PageStatTracker.trackPageView(activity.getApplicationContext(),
                "");
        try {
            presenter.refreshSignState();
            presenter.refreshMsgState();
        }catch (Exception e){}

        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener is told first. Any exception from pausing the presenter is then caught.
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }

        try {
            presenter.onPagePause();
        }catch (Exception e){}
    }

    /**
     * Nothing is loaded here. initView starts the presenter's work instead.
     */
    @Override
    protected void lazyLoad() {

    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHomeReady() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        Logger.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        Logger.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            int type = intentBean.getType();
            if (type == 6) {
                String url = intentBean.getUrl();
                setCategoryPopShown(false);
                presenter.openWebApp(url);
            } else if (type == 13) {
                indexHomeViewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops presenter tasks and unbinds the @Bind fields, then nulls every static view cache.
        // The static getters return null from here until the next inflateLayout.
        super.onDestroyView();
        stopPresenterTasks();
        ButterKnife.unbind(this);
        lineSnapTop = lineSnapBottom = bannerBackground = norBackground = norBackground1 = norBackground2 = null;
        strategyBase = floatNumBase = floatToTopBase = floatBase = dragFloatViewAd = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        floatBtn = null;
        floatNumCurrent = floatNumTotal = null;
        // Resets the shared page source to "-1" and clears isActive as the home view goes away.
        PageSourceTracker.setPageSource("-1");
        IndexHomeNewFragment.isActive = false;
    }

    /**
     * The popup is closed first, then the pager moves to the page with smooth scrolling.
     */
    private void selectPage(int position) {
        setCategoryPopShown(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    /**
     * The presenter fills the grid before the listener is set. The listener is replaced each time
     * the popup opens.
     */
    private void setupCategoryGrid() {
        presenter.loadCategoryGrid();
        this.gridViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager index, so grid item order must
                // match page order. For example, item 2 opens page 2.
                selectPage(position);
                floatBtn.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three title-bar views registered in initView reach this switch. Other ids fall
        // through to the default case.
        switch (v.getId()){
            /* title */
            case R.id.linear_index_home_msg_base:
                onMsgClick();
                break;
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            default:
                break;
        }
    }

    /* 搜索 */
    private void onSearchClick()  {
        // Closes the popup before the presenter moves to search, so the popup is not left open.
        setCategoryPopShown(false);
        presenter.toSearch();
    }

    /* 消息 */
    private void onMsgClick(){
        // Closes the popup and reports a click event. If the user is logged in, it opens messages
        // with the event route in an IntentDataBean under "intentBean". Otherwise it opens login.
        setCategoryPopShown(false);
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventType("click");
        statEventBuilder.setEventName("");
        statEventBuilder.setEventPosition("");
        statEventBuilder.setEventMode("normal");
        StatReporter.reportEvent(getActivity().getApplicationContext(),
                statEventBuilder.getEventType(),
                statEventBuilder.getEventName(),
                statEventBuilder.getEventPosition(),
                statEventBuilder.getEventMode(),
                statEventBuilder.getEventExtra());
        // Built from the same position and name that were just reported, so the message screen
        // receives the route of this click.
        String eventRoute = StatReporter.buildEventRoute(false, statEventBuilder.getEventPosition(), statEventBuilder.getEventName());
        if (UserManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentBean = new IntentDataBean();
            intentBean.setEventRoute(eventRoute);
            Bundle b = new Bundle();
            b.putSerializable("intentBean", intentBean);
            intent.putExtras(b);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }



    /* 签到 */
    private void onSignClick(){
        // Same sequence as onMsgClick, but a logged-in user goes to the sign-in screen with no
        // extras, and the built route is not passed on.
        setCategoryPopShown(false);
        StatEventBuilder statEventBuilder = new StatEventBuilder();
        statEventBuilder.setEventType("click");
        statEventBuilder.setEventName("");
        statEventBuilder.setEventPosition("");
        statEventBuilder.setEventMode("normal");
        StatReporter.reportEvent(getActivity().getApplicationContext(),
                statEventBuilder.getEventType(),
                statEventBuilder.getEventName(),
                statEventBuilder.getEventPosition(),
                statEventBuilder.getEventMode(),
                statEventBuilder.getEventExtra());
        StatReporter.buildEventRoute(false, statEventBuilder.getEventPosition(), statEventBuilder.getEventName());
        if (UserManager.getInstance().isLoggedIn(getActivity().getApplicationContext())) {
            activity.startActivity(new Intent(getContext(), SignInActivity.class));
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPHolder() {
        return v_p_holder;
    }


    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyLayout() {
        // Returns the static strategyBase found in inflateLayout, not the bound
        // index_home_strategy_base field, so it is null after onDestroyView.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        // Null until initView has inflated and looked up the tab layout.
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return gridViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        // Returns the static floatBase set in onCreateView, which onDestroyView clears.
        return floatBase;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContent() {
        return imageFloatContent;
    }

    @Override
    public void flashFixation() {
        try {
            setFixationAlpha2(1);
            setFixationAlpha2(0);
        }catch (Exception e){}
    }

}

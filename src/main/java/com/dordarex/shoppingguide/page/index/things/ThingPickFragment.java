/*
 * Shows one page per child category in a ViewPager, with a MagicIndicator tab strip above it and a
 * four-column grid popup for jumping to a category. newInstance packs the parent id and the child
 * list into the arguments. initView then runs initIndicator, which reads them back and builds the
 * tab titles and the pager pages from the same list, so a tab index, a pager index and a grid
 * position all refer to the same child. Tapping the arrow opens the grid, and picking a cell
 * closes it and moves the pager. The float-button methods are public hooks that pass this
 * fragment's float-button views to FloatBtnUtil.
 */
package com.dordarex.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.util.FloatBtnUtil;
import com.dordarex.shoppingguide.widget.RoundLineIndicator;
import com.dordarex.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {


    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.pop_line)
    View pop_line;
    /**
     * Parent category id, read from the arguments in initIndicator and handed to every sub-page;
     * it stays null when the fragment has no arguments.
     */
    String parentId;
    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;

    //跳顶部、跳转
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;


    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrowChoice;
    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Shared by the tab navigator, the pager adapter and the grid popup. When there are no
     * arguments it stays null, no tabs or pages are set up, and the popup refuses to open.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;

    @OnClick(R.id.img_arrrow_choise)
    void showPopup(){
        showChoicePopup();
    }

    @OnClick(R.id.img_pop_arrrow_choise)
    void dismissChoice(){
        // GONE, unlike INVISIBLE, also stops the popup from taking layout space and touches.
        user_pop_choice_things_category.setVisibility(View.GONE);
    }


    /**
     * The list and the id travel only through this argument Bundle, so the keys used here must
     * match the ones initIndicator reads back.
     */
    public static ThingPickFragment newInstance(String pid, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> beans) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(BundleKeys.CHILD_BEANS, beans);
        args.putString("parentId", pid);
        ThingPickFragment fragment = new ThingPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View view) {
        // Routes arrow taps straight to showChoicePopup, the same method showPopup reaches.
        img_arrow.setOnClickListener(v -> {
            showChoicePopup();
        });
        initIndicator();
    }

    private void initIndicator() {
        Bundle args = getArguments();
        if (args != null) {
            childBeans = args.getParcelableArrayList(BundleKeys.CHILD_BEANS);
            parentId = args.getString("parentId");
        }
        // With no list, neither the navigator nor the pager adapter is installed, so the tab strip
        // and the pager stay empty.
        if (childBeans != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return childBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    // ColorTransitionPagerTitleView blends between the normal and selected colours
                    // as the pager scrolls, so a title's colour follows the swipe instead of
                    // switching only when it ends.
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    simplePagerTitleView.setText(childBeans.get(index).getName());
                    simplePagerTitleView.setTextSize(13);
                    simplePagerTitleView.setOnClickListener(view -> {
                        // Title clicks only move the pager; the indicator follows through the
                        // ViewPagerHelper binding set up below.
                        viewpager.setCurrentItem(index);
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    RoundLineIndicator indicator = new RoundLineIndicator(context);
                    // MODE_WRAP_CONTENT sizes the line to the title text; the 2dp height and 8dp
                    // radius are converted to pixels for the screen density.
                    indicator.setMode(RoundLineIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // Setting the limit to the list size keeps every child page alive once it is created.
            // For example, with 6 children all 6 sub-fragments stay in memory, instead of only the
            // pages next to the current one.
            viewpager.setOffscreenPageLimit(childBeans.size());
            viewpager.setAdapter(new ThingPickPagerAdapter(getChildFragmentManager(), parentId, childBeans));
            // ViewPagerHelper.bind forwards the pager's scroll and selection callbacks to the
            // indicator, so swipes move the tab line and the title colours.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }
    }

    /**
     * Static, so it holds no reference to the outer fragment; it keeps the same list instance the
     * fragment uses, so its positions match the tabs.
     */
    private static class ThingPickPagerAdapter extends FragmentPagerAdapter {

        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;
        String parentId;

        public ThingPickPagerAdapter(FragmentManager fm, String pid, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> beans) {
            super(fm);
            childBeans = beans;
            parentId = pid;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment
            // for that position yet, so each sub-page is built once and then reused.
            return ThingPickSubFragment.newInstance(parentId, childBeans.get(position));
        }

        @Override
        public int getCount() {
            return childBeans.size();
        }
    }

    private void showChoicePopup() {
        // Covers both missing arguments and an empty category list; in either case the popup is
        // not shown and a toast is displayed.
        if (childBeans == null || childBeans.size()==0) {
            ToastUtil.showToast("暂无筛选数据");
            return;
        }
        user_pop_choice_things_category.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are created each time the popup opens, so the grid
        // always shows the current childBeans list.
        GridAdapter gridAdapter = new GridAdapter(R.layout.user_item_text_things_category, childBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            user_pop_choice_things_category.setVisibility(View.GONE);
            // The grid lists childBeans in the same order as the pager adapter, so tapping cell 2
            // opens pager page 2.
            viewpager.setCurrentItem(position);
        });
    }

    /**
     * 网格适配器
     */
    public class GridAdapter extends BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder> {
        public GridAdapter(int layoutId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> list) {
            super(layoutId, list);
        }

        /**
         * Writes the child's name into the item's R.id.name view, which the cast requires to be a
         * TextView in user_item_text_things_category.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, ThingsCategoryBean.CategoriesBean.ChildBean s) {
            ((TextView) baseViewHolder.getView(R.id.name)).setText(s.getName());
        }
    }

    //浮标显隐藏
    public void setFloatBtnVisible(int position) {
        // Passes the scroll position and the two float-button layouts to FloatBtnUtil, which
        // decides how they are shown; the fragment keeps no state of its own for this.
        FloatBtnUtil.switchFloatBtn(position, linearFloatBtnNum, linearFloatBtnToTop);
    }

    //浮标更新
    public void updateFloatBtns(int position, int totalRow, RecyclerView recyclerView) {
        // Both the "0" argument and the position passed to switchFloatBtn are fixed, so after
        // every update the switch runs as if at position 0, whatever position was passed in.
        FloatBtnUtil.updateFloatBtn(position, "0", totalRow, relativeFloatBtn
                , tvFloatBtnNumCurrent, tvFloatBtnNumTotal, linearFloatBtnToTop, recyclerView);
        FloatBtnUtil.switchFloatBtn(0, linearFloatBtnNum, linearFloatBtnToTop);
    }
}

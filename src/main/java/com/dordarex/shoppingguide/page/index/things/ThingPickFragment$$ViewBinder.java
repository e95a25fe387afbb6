/*
 * Binds the views of ThingPickFragment's layout onto its package-visible fields, wires two click
 * handlers, and clears those fields again in unbind. bind looks up each view by id in the given
 * source, casts it to the field's declared type and assigns it. Every lookup uses
 * findRequiredView, so a layout missing any of these ids makes binding throw instead of leaving a
 * null field. The two clickable arrows forward to showPopup and dismissChoice on the fragment, so
 * those methods must stay package-visible and take no arguments.
 */
package com.dordarex.shoppingguide.page.index.things;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app423371.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment$$ViewBinder<T extends com.dordarex.shoppingguide.page.index.things.ThingPickFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in the error ButterKnife raises when the id is absent or the
    // cast fails; it has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.sub_viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.sub_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
    // pop_line is declared as a plain View, so it is assigned without castView.
    target.pop_line = view;
    // This view gets both the field and a debounced listener that calls showPopup.
    view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopup'");
    target.img_arrow = finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a burst of taps calls showPopup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
    // The close arrow inside the popup gets a field and a debounced call to dismissChoice.
    view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrowChoice' and method 'dismissChoice'");
    target.imgPopArrowChoice = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrowChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChoice();
      }
    });
    // The category container and the RecyclerView inside it form the popup that showChoicePopup
    // fills and shows.
    view = finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    target.user_pop_choice_things_category = finder.castView(view, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields and leaves the click listeners from bind on their views; it
    // drops the fragment's references to the views without detaching any handlers.
    target.viewpager = null;
    target.magicIndicator = null;
    target.pop_line = null;
    target.img_arrow = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnNum = null;
    target.linearFloatBtnToTop = null;
    target.relativeFloatBtn = null;
    target.imgPopArrowChoice = null;
    target.user_pop_choice_things_category = null;
    target.recycleView = null;
  }
}

/*
 * Binds ThingsIntroActivity's intro image and layout to its fields and wires debounced clicks to
 * introClick and passIntro. The skip text view is looked up only to attach passIntro, so it has no
 * field, and unbind clears only the two fields.
 */
package com.dordarex.shoppingguide.page.index.things;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app423371.R;

public class ThingsIntroActivity$$ViewBinder<T extends com.dordarex.shoppingguide.page.index.things.ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw if the layout lacks the id, so all three ids must exist in the intro
    // layout.
    view = finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
    target.imgIntro = finder.castView(view, R.id.img_intross, "field 'imgIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'");
    target.layoutIntro = finder.castView(view, R.id.layout_intro, "field 'layoutIntro'");
    view = finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passIntro();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgIntro = null;
    target.layoutIntro = null;
  }
}

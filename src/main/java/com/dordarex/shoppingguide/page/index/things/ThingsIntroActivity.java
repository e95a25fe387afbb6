/*
 * Full-screen intro that steps through three images on taps and closes after the last one.
 * initData marks the intro as shown and displays the first image through a programmatic click; the
 * skip text closes the screen at any point.
 */
package com.dordarex.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app423371.R;
import com.dordarex.shoppingguide.data.local.IntroPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.MvpPresenter;

/**
 * 物品介绍页
 */

public class ThingsIntroActivity extends BaseMvpActivity {


    public static Intent newIntent(Context context) {
        return new Intent(context, ThingsIntroActivity.class);
    }

    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;

    private int[] introImages = {R.mipmap.bg_intro_thing1, R.mipmap.bg_intro_thing2, R.mipmap.bg_intro_thing3};
    private int introIndex = 0;
    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected void initData() {
        // The flag is saved before any image is seen, so skipping or leaving early still counts as
        // shown.
        IntroPrefs.setThingsIntroShown(true);
        imgIntro.performClick();
    }

    @OnClick(R.id.tv_pass_intro)
    void passIntro() {
        layoutIntro.setVisibility(View.GONE);
        finish();
    }

    @OnClick(R.id.img_intross)
    void introClick() {
        // Trace: initData's click shows image 0 and sets the index to 1, the next taps show images
        // 1 and 2 and leave it at 3, and the tap after that sees 3 % 3 == 0 and finishes. The
        // index != 0 check stops the first call, where 0 % 3 is also 0, from finishing at once.
        if (introIndex != 0 && introIndex % 3 == 0) {
            introIndex = 0;
            finish();
        } else {
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex+=1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }


}

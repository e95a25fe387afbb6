/*
 * show() does nothing while the target has no parent or a placeholder is already up. hide() puts
 * the target back at the placeholder's index and clears the placeholder, so repeating either call
 * does nothing. The Builder's show() constructs the screen and shows it in one step.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Stand-in for Skeleton's ViewSkeletonScreen (the library is not served): show() puts the
 * placeholder layout where the view was (same parent, index and layout params), tinted with the
 * colour and, with shimmer, pulsing every duration ms; hide() puts the view back.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View target;
    private final Builder builder;
    private View skeleton;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
        this.target = builder.view;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null || skeleton != null) {
            return;
        }
        skeleton = LayoutInflater.from(target.getContext()).inflate(builder.layoutRes, parent, false);
        skeleton.setBackgroundResource(builder.color);
        if (builder.shimmer) {
            Animation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(builder.duration);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            skeleton.startAnimation(pulse);
        }
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        parent.addView(skeleton, index, target.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        skeleton.clearAnimation();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(target, index, skeleton.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer;
        private int duration = 1000;
        private int color;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** The shimmer's slant; the pulse here has none, so it is not kept. */
        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}

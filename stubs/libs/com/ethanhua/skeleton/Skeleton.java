package com.ethanhua.skeleton;

import android.view.View;

/**
 * Stand-in for Skeleton (the library is not served): Skeleton.bind(view) builds a screen that
 * stands a placeholder layout in the view's place until hide().
 */
public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}

package com.dordarex.shoppingguide.util.screen;

import android.content.res.Resources;

import com.dordarex.shoppingguide.ShoppingGuideApp;

/**
 * Screen measures.
 */
public class ScreenUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * ShoppingGuideApp.getContext().getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth() {
        return ShoppingGuideApp.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The status bar's height in px (0 where the system gives none). */
    public static int getStatusBarHeight() {
        Resources res = ShoppingGuideApp.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    /** The top of a tab page: the status bar and a 44dp title bar. */
    public static int getTopBaseHeight() {
        return getStatusBarHeight() + dpToPx(44);
    }
}

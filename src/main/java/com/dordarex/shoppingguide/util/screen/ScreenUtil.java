package com.dordarex.shoppingguide.util.screen;

import com.dordarex.shoppingguide.ShoppingGuideApp;

/**
 * Screen measures.
 */
public class ScreenUtil {

    public static int dpToPx(double dp) {
        return (int) (dp * ShoppingGuideApp.getContext().getResources().getDisplayMetrics().density + 0.5);
    }
}

package com.dordarex.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * Fades a bar in as the page scrolls: clear at the top, solid once 100dp down.
 */
public class ScrollAlphaHelper {

    public static void updateAlpha(Context context, int t, int oldt, View view) {
        float range = 100 * context.getResources().getDisplayMetrics().density;
        view.setAlpha(Math.max(0f, Math.min(1f, t / range)));
    }
}

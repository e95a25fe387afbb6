package com.dtk.lib_base.screen;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.dordarex.shoppingguide.util.screen.ScreenUtil;

/**
 * Draws the page under a see-through status bar and moves the title bar below it.
 */
public class StatusBarUtil {

    /** darkText: dark status-bar icons, for light title bars. */
    public static void fitStatusBar(Activity activity, View titleBar, boolean darkText) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + ScreenUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}

/*
 * Shows short toasts through the application context, so callers need no activity.
 */
package com.dordarex.shoppingguide.widget.toast;

import android.widget.Toast;

import com.dordarex.shoppingguide.ShoppingGuideApp;

/**
 * Short toasts.
 */
public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(ShoppingGuideApp.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

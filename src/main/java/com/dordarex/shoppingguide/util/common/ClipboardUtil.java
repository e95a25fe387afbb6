/*
 * Puts plain text on the system clipboard through the application context, so callers need no
 * Context of their own.
 */
package com.dordarex.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dordarex.shoppingguide.ShoppingGuideApp;

/**
 * The system clipboard.
 */
public class ClipboardUtil {

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard's current clip with one labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

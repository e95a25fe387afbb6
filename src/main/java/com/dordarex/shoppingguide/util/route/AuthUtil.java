package com.dordarex.shoppingguide.util.route;

import android.content.Context;
import android.content.Intent;

import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;

/**
 * Taobao authorisation, an outside service: its page opens in the web page screen.
 */
public class AuthUtil {

    public static final String AUTH_URL = "https://oauth.taobao.com/authorize";

    public static void startAuth(Context context) {
        context.startActivity(new Intent(context, WebViewNativeActivity.class)
                .putExtra("intent_title", "淘宝授权")
                .putExtra("intent_webview_address", AUTH_URL));
    }
}

package com.dordarex.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dordarex.shoppingguide.page.web.WebViewNativeActivity;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.Logger;

/**
 * Follows a configured entry: a web address opens in the web page screen under the entry's
 * title; any other value has no screen here and is logged.
 */
public class JumpUtil {

    public static void jump(JumpBean jumpBean, String from, Activity activity) {
        String value = jumpBean.getJump_value();
        if (!TextUtils.isEmpty(value) && (value.startsWith("http://") || value.startsWith("https://"))) {
            activity.startActivity(new Intent(activity, WebViewNativeActivity.class)
                    .putExtra("intent_title", jumpBean.getJump_title())
                    .putExtra("intent_webview_address", value));
        } else {
            Logger.debug("jump from " + from + ": no screen for type " + jumpBean.getJump_type() + " " + value);
        }
    }

    /** The entry's name as the title. */
    public static void jumpWithName(JumpBean jumpBean, String from, String name, Activity activity) {
        jumpBean.setJump_title(name);
        jump(jumpBean, from, activity);
    }
}

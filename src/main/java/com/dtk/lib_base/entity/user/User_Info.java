/*
 * Builds the logged-in user's nickname and phone from the preferences that UserManager exposes.
 * The constructor is private, so findUserInfo is the only way to get an instance.
 */
package com.dtk.lib_base.entity.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordarex.shoppingguide.manager.UserManager;

/**
 * The logged-in user's nickname and phone, from the user store.
 */
public class User_Info {

    private final String u_nickname;
    private final String u_phone;

    private User_Info(String nickname, String phone) {
        u_nickname = nickname;
        u_phone = phone;
    }

    /** Null when nobody is logged in. */
    public static User_Info findUserInfo(Context context) {
        // The login check comes first, so a logged-out state returns null instead of whatever the
        // preferences still hold.
        if (!UserManager.getInstance().isLoggedIn(context)) {
            return null;
        }
        SharedPreferences prefs = UserManager.getInstance().prefs(context);
        // A missing nickname or phone reads as an empty string.
        return new User_Info(prefs.getString(UserManager.KEY_NICKNAME, ""), prefs.getString(UserManager.KEY_PHONE, ""));
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }
}

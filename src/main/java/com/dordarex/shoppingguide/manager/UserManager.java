/*
 * Reads and writes the logged-in user's data in the "user_info" SharedPreferences file through one
 * shared instance. Each method takes a Context and opens the file with it, so the manager holds no
 * context of its own. A user counts as logged in when a non-empty user id is stored there.
 */
package com.dordarex.shoppingguide.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dtk.lib_base.entity.ProxyMineTopUserModel;

/**
 * The logged-in user, as kept in SharedPreferences.
 */
public class UserManager {

    public static final String PREFS = "user_info";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_NICKNAME = "u_nickname";
    public static final String KEY_PHONE = "u_phone";
    public static final String KEY_ACCOUNT_ID = "account_id";
    public static final String KEY_ACCOUNT_CODE = "account_code";
    public static final String KEY_DEFAULT_AVATAR = "use_default_avatar";
    public static final String KEY_IDENTITY = "identity";
    public static final String KEY_INVITE_CODE = "invite_code";

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    /**
     * A missing key reads as the default "", so a user id that was never saved means not logged
     * in.
     */
    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    /**
     * Only the identity is kept from the model, and it is stored as an int.
     */
    public void saveTopUser(Context context, ProxyMineTopUserModel topUser) {
        prefs(context).edit().putInt(KEY_IDENTITY, topUser.getIdentity()).apply();
    }

    public void saveInviteCode(Context context, String inviteCode) {
        prefs(context).edit().putString(KEY_INVITE_CODE, inviteCode).apply();
    }
}

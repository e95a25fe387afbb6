package com.dordarex.shoppingguide.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The logged-in user, as kept in SharedPreferences.
 */
public class UserManager {

    public static final String PREFS = "user_info";
    public static final String KEY_USER_ID = "user_id";

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }
}

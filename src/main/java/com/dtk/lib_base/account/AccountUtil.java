package com.dtk.lib_base.account;

import android.content.Context;

import com.dordarex.shoppingguide.manager.UserManager;

/**
 * The logged-in user's account, from the user store.
 */
public class AccountUtil {

    public static int getAccountId(Context context) {
        return UserManager.getInstance().prefs(context).getInt(UserManager.KEY_ACCOUNT_ID, 0);
    }

    public static String getAccountCode(Context context) {
        return UserManager.getInstance().prefs(context).getString(UserManager.KEY_ACCOUNT_CODE, "");
    }

    /** The default avatar unless the user chose the app's icon. */
    public static boolean useDefaultAvatar(Context context) {
        return UserManager.getInstance().prefs(context).getBoolean(UserManager.KEY_DEFAULT_AVATAR, true);
    }
}

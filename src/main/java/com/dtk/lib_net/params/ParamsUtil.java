/*
 * Adds the user id from UserManager to the caller's parameter map and returns that same map. There
 * are two variants, one for string values and one for object values.
 */
package com.dtk.lib_net.params;

import android.content.Context;

import com.dordarex.shoppingguide.manager.UserManager;

import java.util.Map;

/**
 * Adds the parameters every request carries: who asks.
 */
public class ParamsUtil {

    public static final String USER_ID = "user_id";

    public static Map<String, String> buildParams(Map<String, String> params, Context context) {
        // Writes into the given map, so an existing user_id entry is overwritten and the map must
        // be mutable.
        params.put(USER_ID, UserManager.getInstance().getUserId(context));
        return params;
    }

    public static Map<String, Object> buildObjectParams(Map<String, Object> params, Context context) {
        params.put(USER_ID, UserManager.getInstance().getUserId(context));
        return params;
    }
}

/*
 * Sends debug messages to Android's log under one shared tag.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * The app's log.
 */
public class Logger {

    public static final String TAG = "ShoppingGuide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}

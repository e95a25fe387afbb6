package com.dordarex.shoppingguide.util.stat.track.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.log.Logger;

/**
 * Event statistics, written to the log.
 */
public class StatReporter {

    public static void reportEvent(Context context, String type, String name, String from, String mode, String extra) {
        Logger.debug("event: " + type + " " + name + " from " + from + " " + mode + (extra == null ? "" : " " + extra));
    }

    /** The route of an event: the label alone when it starts a route, else after the page it comes from. */
    public static String buildEventRoute(boolean start, String from, String label) {
        return start || TextUtils.isEmpty(from) ? label : from + "/" + label;
    }
}

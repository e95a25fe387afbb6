/*
 * Records a page view by writing the page's name to the debug log.
 */
package com.dordarex.shoppingguide.util.stat.track;

import android.content.Context;

import com.dtk.lib_base.log.Logger;

/**
 * Page-view statistics, written to the log.
 */
public class PageStatTracker {

    public static void trackPageView(Context context, String pageName) {
        Logger.debug("page view: " + pageName);
    }
}

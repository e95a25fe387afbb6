package com.dordarex.shoppingguide.common.tracking;

import com.dtk.lib_base.log.Logger;

/**
 * The page that later events come from ("-1": none).
 */
public class PageSourceTracker {

    private static String pageSource = "-1";

    public static void setPageSource(String source) {
        pageSource = source;
        Logger.debug("page source: " + pageSource);
    }
}

package com.dordarex.shoppingguide.util.date;

import java.util.Calendar;

/**
 * Parts of a time in milliseconds, in the device's time zone.
 */
public class DateUtil {

    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** 1 to 12. */
    public static int getMonth(long millis) {
        return at(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return at(millis).get(Calendar.DAY_OF_MONTH);
    }
}

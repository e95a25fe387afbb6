package com.dordarex.shoppingguide.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The app's tab indicator: a rounded line under the selected tab.
 */
public class RoundLineIndicator extends LinePagerIndicator {

    public RoundLineIndicator(Context context) {
        super(context);
    }
}

package com.dordarex.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The float button of a goods list: while the list scrolls it counts (current / total goods), at
 * rest it offers "back to top".
 */
public class FloatBtnUtil {

    /**
     * Shows the button once the list has left its top and is past minPosition, with the counter at
     * position + 1 of totalRow; back-to-top scrolls the list to its start.
     */
    public static void updateFloatBtn(int position, String minPosition, int totalRow, RelativeLayout floatBtn,
                                      TextView current, TextView total, LinearLayout toTop, RecyclerView list) {
        boolean leftTop = list.canScrollVertically(-1) && position > Integer.parseInt(minPosition);
        floatBtn.setVisibility(leftTop ? View.VISIBLE : View.GONE);
        current.setText(String.valueOf(position + 1));
        total.setText(String.valueOf(totalRow));
        toTop.setOnClickListener(v -> list.scrollToPosition(0));
    }

    /** scrollState as RecyclerView gives it: at rest (0) back-to-top shows, else the counter. */
    public static void switchFloatBtn(int scrollState, LinearLayout numLayout, LinearLayout toTopLayout) {
        boolean atRest = scrollState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(atRest ? View.GONE : View.VISIBLE);
        toTopLayout.setVisibility(atRest ? View.VISIBLE : View.GONE);
    }
}

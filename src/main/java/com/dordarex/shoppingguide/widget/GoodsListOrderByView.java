/*
 * Builds a horizontal bar of three equal-width labels, one for each sort order, paired by index
 * with the order keys. Tapping a label selects it, repaints the label colours and reports the
 * order key to the listener. The selection starts at index 0, so the order is "default" before any
 * tap.
 */
package com.dordarex.shoppingguide.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order bar of a goods list: one label per order; a tap selects that order and tells the
 * listener.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }

    private static final String[] LABELS = {"综合", "销量", "价格"};
    private static final String[] ORDERS = {"default", "sales", "price"};

    private OnOrderChangedListener listener;
    private int selected;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setGravity(Gravity.CENTER);
            final int index = i;
            label.setOnClickListener(v -> select(index));
            // A width of 0 with weight 1 splits the bar's width evenly among the labels.
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        paint();
    }

    private void select(int index) {
        // Tapping the label that is already selected does nothing, so the listener hears only real
        // changes of order.
        if (index != selected) {
            selected = index;
            paint();
            if (listener != null) {
                listener.onOrderChanged(getOrder());
            }
        }
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#FF3333") : Color.parseColor("#333333"));
        }
    }

    public String getOrder() {
        return ORDERS[selected];
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }
}

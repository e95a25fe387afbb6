/*
 * setViewPager rebuilds the strip with one padded TextView per adapter page and registers a
 * page-change listener. select restyles every tab: the current page's tab gets the selected size
 * and white text, the others get the normal size and translucent white. It then smoothly scrolls
 * to the selected tab's left edge plus the offset. The page count is read only in setViewPager, so
 * the adapter must be set before it runs, and adapter changes show only after it runs again.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tabs, one per page of its ViewPager: a tap selects the page, and the
 * selected page's tab is highlighted and scrolled into view (shifted by the scroll offset).
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private ViewPager pager;
    /**
     * Sizes are in sp; setTabTextSize restyles the existing tabs at once.
     */
    private float selectedSize = 16;
    private float normalSize = 14;
    /**
     * A pixel shift added to the selected tab's left edge. A negative value leaves room to the
     * tab's left.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedSize = selectedSp;
        normalSize = normalSp;
        select();
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        strip.removeAllViews();
        // 12dp in pixels, for example 36px at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Copied into a final local so that each click listener keeps its own page index.
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select();
            }
        });
        select();
    }

    private void select() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = pager != null && pager.getCurrentItem() == i;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSize : normalSize);
            tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#B3FFFFFF"));
            if (selected) {
                // Math.max keeps a scroll target from going below 0. For example, a left edge of
                // 300 with offset -100 scrolls to 200, and a left edge of 50 with offset -100
                // scrolls to 0.
                smoothScrollTo(Math.max(0, tab.getLeft() + scrollOffset), 0);
            }
        }
    }
}

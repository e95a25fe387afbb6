/*
 * Refits the text on every size change and every text change. fit starts from the size the view
 * had when it was built and steps down one pixel at a time until the measured text fits between
 * the paddings.
 */
package com.dtk.lib_view.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line TextView whose text shrinks (down to 8sp) until it fits its width.
 */
public class AutofitTextView extends AppCompatTextView {

    /**
     * Captured once in the constructor, so the smaller sizes that fit later sets never lower this
     * starting point.
     */
    private final float maxSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        maxSize = getTextSize();
    }

    private void fit(int width) {
        int room = width - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so onTextChanged calls made during inflation return here
        // until onSizeChanged supplies a real width.
        if (room <= 0) {
            return;
        }
        // 8sp in pixels; at a scaledDensity of 3 the floor is 24px. Text still wider than the room
        // at that size stays too wide.
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        float size = maxSize;
        getPaint().setTextSize(size);
        // Example: with maxSize 48px, a room of 200px and text measuring 230px at 48px, the loop
        // tries 47, 46 and so on until the text measures 200 or less, or the floor is reached.
        while (size > minSize && getPaint().measureText(getText().toString()) > room) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }
}

/*
 * Adds no behaviour to AppCompatImageView. Its two constructors cover creation from code and
 * inflation from an XML layout.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view that ImageLoader loads pictures into.
 */
public class SuperDraweeView extends AppCompatImageView {

    public SuperDraweeView(Context context) {
        super(context);
    }

    public SuperDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

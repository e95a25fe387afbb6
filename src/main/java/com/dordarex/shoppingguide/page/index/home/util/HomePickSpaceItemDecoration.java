/*
 * Gives every card the same inset on all four sides, half the gap in pixels, so two neighbouring
 * cards end up spaceDp apart.
 */
package com.dordarex.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of the given dp around the pick feed's goods cards.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        // Example: spaceDp 10 at density 3 gives 10 * 3 / 2 = 15 px per side; the cast drops any
        // fraction.
        half = (int) (spaceDp * context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}

package com.dordarex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even 5dp gaps between the cards of a goods list; the first headerCount items (headers) get none.
 * The type is the list's code (10024: the home goods grid); every list is spaced alike.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int half;
    private final int headerCount;

    public SpaceItemDecoration(Context context, int type, int headerCount) {
        half = (int) (5 * context.getResources().getDisplayMetrics().density / 2);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) >= headerCount) {
            outRect.set(half, half, half, half);
        }
    }
}

/*
 * Sets only left and right offsets, half of space on each side of an item, so two neighbouring
 * items together leave a full gap.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of space px between a list's items; with includeEdge, around the outer items too.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without includeEdge, the first item gets no left gap and the last gets no right gap.
        // With space 20, the gaps run 0|10, then 10|10 for the middle items, then 10|0.
        outRect.left = position == 0 && !includeEdge ? 0 : space / 2;
        outRect.right = position == state.getItemCount() - 1 && !includeEdge ? 0 : space / 2;
    }
}

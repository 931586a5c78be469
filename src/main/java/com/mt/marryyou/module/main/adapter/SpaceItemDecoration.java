/*
 * Gives every item a gap of space on the left and right and twice space below. Only adapter
 * positions 0 and 1 also get space on top.
 */
package com.mt.marryyou.module.main.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // For a view being removed this can be NO_POSITION (-1), and such a view then gets no top
        // gap.
        int pos = parent.getChildAdapterPosition(view);
        outRect.right = space;
        outRect.left = space;
        outRect.bottom = space * 2;
        if (pos == 0 || pos == 1)
            outRect.top = space;
    }
}

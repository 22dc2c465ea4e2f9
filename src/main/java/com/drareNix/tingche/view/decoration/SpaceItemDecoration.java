/*
 * Adds the spacing under every row and above row 0, so the first row has equal space above and
 * below.
 */
package com.drareNix.tingche.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (px) below every row and above the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // A view with no adapter position gets -1 here and so gets no top space.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space;
    }
}

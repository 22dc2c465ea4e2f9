package com.drareNix.tingche.utils.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.utils.GridItemDecoration;

/**
 * Equal spacing (px) between the columns and rows of a grid of spanCount columns: the tree's
 * GridItemDecoration, taking the spacing first.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final GridItemDecoration grid;

    public GridSpacingDecoration(int spacing, int spanCount) {
        grid = new GridItemDecoration(spanCount, spacing, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        grid.getItemOffsets(outRect, view, parent, state);
    }
}

/*
 * Spaces grid items so the columns share horizontalSpacing evenly and every row after the first is
 * pushed down by verticalSpacing. Each item's column comes from its adapter position, and its left
 * and right insets are worked out from that column.
 */
package com.renmevik.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等分间距：列间距 horizontalSpacing，行间距 verticalSpacing（默认与列间距相同）
 */
class GridItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int = horizontalSpacing
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps whatever offsets it already has.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // With spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. Each gap between neighbours is 30, and every item gives
        // up 20 px of width.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}

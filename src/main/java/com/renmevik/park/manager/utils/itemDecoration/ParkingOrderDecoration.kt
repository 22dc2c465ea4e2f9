/*
 * Sets each item's offsets from the constructor values, so space 16 and bottom 8 give 16 on both
 * sides and 8 below.
 */
package com.renmevik.park.manager.utils.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 订单列表间距: 左右各 space, 每项下方 bottom; top 为 true 时第一项上方也留 space
 */
class ParkingOrderDecoration(private val space: Int, private val bottom: Int, private val top: Boolean = false) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = bottom
        // The first-item test uses the adapter position, so a view with no adapter position gets
        // no top offset.
        if (top && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
    }
}

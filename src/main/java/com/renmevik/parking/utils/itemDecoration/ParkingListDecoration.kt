/*
 * Adds space below every item and above the first, so every gap, including the outer ones, is one
 * space.
 */
package com.renmevik.parking.utils.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 停车场列表间距: 第一项上方和每项下方留 space
 */
class ParkingListDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position (-1) is treated as not first.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
        outRect.bottom = space
    }
}

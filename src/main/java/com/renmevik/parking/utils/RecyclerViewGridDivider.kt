/*
 * Gives each item the same inset on every side. Two neighbours therefore end up twice that far
 * apart: horizontal 8 gives 16 between columns, while outer edges get only 8.
 */
package com.renmevik.parking.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距: 每项左右各留 horizontal, 上下各留 vertical
 */
class RecyclerViewGridDivider(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}

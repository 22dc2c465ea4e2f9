package com.renmevik.parking.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距: 每项四周各留 space, 行列之间共 2 * space; margin 为整体外边距
 */
class RecyclerViewGridDivider(private val margin: Int, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
        if (parent.getChildAdapterPosition(view) == 0) {
            parent.setPadding(margin, margin, margin, margin)
        }
    }
}

/*
 * Puts bottomSpace under every item and topSpace above only the item at adapter position 0. The
 * list therefore opens with topSpace, and neighbouring items are bottomSpace apart.
 */
package com.renmevik.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 第一项顶部留 topSpace，每项底部留 bottomSpace
 */
class RecyclerTopAndBottomDecoration(private val topSpace: Int, private val bottomSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpace
        }
        outRect.bottom = bottomSpace
    }
}

/*
 * RecyclerView resets the offsets rect to zero before calling a decoration, so items other than
 * the last get no bottom gap.
 */
package com.renmevik.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表卡片间距：每项左、右、上留 space，最后一项底部留 bottomSpace
 */
open class MyRecyclerDecoration(private val space: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.top = space
        val position = parent.getChildAdapterPosition(view)
        // A view with NO_POSITION, such as one being removed, gets no bottom gap; only the item at
        // index itemCount - 1 gets bottomSpace.
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = bottomSpace
        }
    }
}

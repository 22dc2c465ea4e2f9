/*
 * Gives every item the same left and right inset and the same bottom gap, whatever its position.
 * No top offset is set, so the list starts flush and consecutive items are bottomSpace apart.
 */
package com.renmevik.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 每项左右留 horizontalSpace，底部留 bottomSpace
 */
class RecyclerBottomDecoration(private val horizontalSpace: Int, private val bottomSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        outRect.bottom = bottomSpace
    }
}

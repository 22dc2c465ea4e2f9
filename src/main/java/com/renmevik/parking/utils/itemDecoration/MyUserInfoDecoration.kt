/*
 * Adds space only below each item, so items end up space apart and the last item also has space
 * beneath it.
 */
package com.renmevik.parking.utils.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 个人中心列表间距: 每项下方留 space
 */
class MyUserInfoDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}

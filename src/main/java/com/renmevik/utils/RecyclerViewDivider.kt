/*
 * Draws solid dividers in a linear list: under each item in vertical mode, or to its right
 * otherwise. getItemOffsets reserves dividerHeight pixels on that side, and onDraw fills the
 * reserved strip with a rectangle in the paint's colour. Both ask hasDivider, so space is reserved
 * only where a divider is drawn. When isDrawLastDivider is false, the final adapter item gets
 * neither.
 */
package com.renmevik.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表分割线：orientation 为列表方向，dividerHeight 像素，dividerColor 为颜色值
 */
class RecyclerViewDivider(
    context: Context,
    private val orientation: Int = LinearLayoutManager.VERTICAL,
    private val dividerHeight: Int = 1,
    dividerColor: Int = 0,
    private val isDrawLastDivider: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With isDrawLastDivider false and 5 items, positions 0 to 3 pass and position 4 fails. A
        // view with no adapter position (-1) still passes. With no adapter, count is 0, so every
        // position fails.
        return isDrawLastDivider || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            // All four sides are zeroed, so an item without a divider reserves no space at all.
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the child's bottom margin, which is where the reserved
                // offset begins. It spans the parent's width inside its padding, so a divider
                // never runs under the padding.
                val top = child.bottom + params.bottomMargin
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                        (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint)
            } else {
                // This is the horizontal counterpart: the strip starts past the right margin and
                // spans the parent's height inside its padding.
                val left = child.right + params.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                        (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}

/*
 * Draws group headers over a city list that has no header rows in its data. A row starts a group
 * when it is first or when its section differs from the previous row's, so mData must follow the
 * adapter's order with each section's rows together. getItemOffsets opens a gap above such rows,
 * and onDraw paints a band with the section name into that gap for each child on screen.
 */
package com.renmevik.tingche.subjoin.city.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.tingche.subjoin.city.bean.City

/**
 * 城市列表分组标题：每组（首字母、定位、历史、热门）第一行上方留出标题高度并画出分组名
 */
class SectionItemDecoration(context: Context, private val mData: List<City>) : RecyclerView.ItemDecoration() {

    private val mSectionHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, context.resources.displayMetrics).toInt()

    private val mTextOffsetX =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)

    private val mBgPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    }

    private val mBounds = Rect()

    /**
     * 第 position 行是否为本组第一行
     */
    private fun isSectionStart(position: Int): Boolean =
        position == 0 || !TextUtils.equals(mData[position].getSection(), mData[position - 1].getSection())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Positions outside mData get no gap and cause no index error.
        if (position < 0 || position >= mData.size) return
        outRect.set(0, if (isSectionStart(position)) mSectionHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (position < 0 || position >= mData.size || !isSectionStart(position)) continue
            // The band ends just above the child's top margin and is one header high.
            val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
            val top = bottom - mSectionHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mBgPaint)
            // Null sections count as one group in isSectionStart and are labelled "#".
            val section = mData[position].getSection() ?: "#"
            mTextPaint.getTextBounds(section, 0, section.length, mBounds)
            // A baseline at top plus half of header height plus text height centres the text: a 56
            // px band with 20 px text puts it 38 px down, leaving 18 px above.
            c.drawText(section, left + mTextOffsetX, (top + (mSectionHeight + mBounds.height()) / 2).toFloat(), mTextPaint)
        }
    }
}

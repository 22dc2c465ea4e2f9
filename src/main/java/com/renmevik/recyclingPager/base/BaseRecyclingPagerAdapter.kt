/*
 * Generic recycling pager adapter that hands page layout and binding to a PageViewItem. getView
 * inflates a PageViewHolder only when no recycled view is offered and keeps the holder in the
 * view's tag for reuse. convert then binds the item at that position.
 */
package com.renmevik.recyclingPager.base

import android.view.View
import android.view.ViewGroup
import com.renmevik.recyclingPager.RecyclingPagerAdapter
import com.renmevik.recyclingPager.holder.PageViewHolder
import com.renmevik.recyclingPager.listener.PageViewItem

open class BaseRecyclingPagerAdapter<T> : RecyclingPagerAdapter {


    private val pageItem: PageViewItem<T>

    private var mData: MutableList<T> = ArrayList()

    constructor(item: PageViewItem<T>) {
        this.pageItem = item
    }

    /**
     * Appends to the existing items rather than replacing them; updateData replaces them.
     */
    fun setData(data: List<T>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun updateData(data: MutableList<T>) {
        // Keeps the caller's list object itself, so later edits to it change getCount and the
        // bound data.
        this.mData = (data)
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val viewHolder: PageViewHolder = if (convertView == null) {
            val holder = PageViewHolder.createViewHolder(container.context, container, pageItem.layoutId())
            // Store the holder on its view so it can be reused when the view is recycled
            holder.convertView.tag = holder
            holder
        } else {
            convertView.tag as PageViewHolder
        }
        pageItem.convert(position, mData[position], viewHolder)
        return viewHolder.convertView
    }

    override fun getCount(): Int {
        return mData.size
    }
}

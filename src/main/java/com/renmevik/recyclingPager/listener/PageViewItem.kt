/*
 * Supplies the layout and binding logic for each page of BaseRecyclingPagerAdapter.
 */
package com.renmevik.recyclingPager.listener

import com.renmevik.recyclingPager.holder.PageViewHolder

interface PageViewItem<T> {

    fun layoutId(): Int

    fun convert(position: Int,get: T, pageViewHolder: PageViewHolder)

    fun openClick(): Boolean
}

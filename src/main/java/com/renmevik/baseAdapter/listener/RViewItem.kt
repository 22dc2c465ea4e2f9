/*
 * Describes one item style: which items it matches, its ViewBinding class, whether clicks are
 * wired, and how it binds.
 */
package com.renmevik.baseAdapter.listener

import com.renmevik.baseAdapter.holder.RViewHolder

interface RViewItem<T> {
    /**
     * 针对不同的数据返回不同的layout
     */
    fun isItemView(entity: T, position: Int): Boolean

    /**
     * 返回对应的itemView Layout
     */
    fun getItemLayout(): Class<*>


    /**
     * 单击
     */
    fun openClick():Boolean


    /**
     * item bind date
     */
    fun convert(holder: RViewHolder, entity: T, position: Int)

}

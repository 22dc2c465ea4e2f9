/*
 * Callbacks for a tap or long press on a list item, each given the item's view, data and position.
 */
package com.renmevik.baseAdapter.listener

import android.view.View

/**
 * 条目点击与长按
 */
interface ItemListener<T> {
    fun onItemClick(view: View, entity: T, position: Int)

    fun onItemLongClick(view: View, entity: T, position: Int)
}

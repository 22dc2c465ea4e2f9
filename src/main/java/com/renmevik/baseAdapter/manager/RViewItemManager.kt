/*
 * Maps view types to RViewItem styles, picks a style for each item and lets that style fill the
 * holder.
 */
package com.renmevik.baseAdapter.manager

import android.util.SparseArray
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem

/**
 * 多样式条目管理：样式按注册顺序编号为 viewType，条目取第一个 isItemView 为 true 的样式
 */
class RViewItemManager<T> {

    private val styles = SparseArray<RViewItem<T>>()

    fun addStyles(item: RViewItem<T>) {
        // Each key is the current size, so styles get view types 0, 1, 2 in the order they are
        // added.
        styles.put(styles.size(), item)
    }

    fun getItemViewStylesCount(): Int = styles.size()

    fun getRViewItem(viewType: Int): RViewItem<T>? = styles.get(viewType)

    /**
     * The first style in registration order whose isItemView accepts the item wins; if none
     * accepts it, this throws instead of returning a default.
     */
    fun getItemViewType(entity: T, position: Int): Int {
        for (i in 0 until styles.size()) {
            if (styles.valueAt(i).isItemView(entity, position)) {
                return styles.keyAt(i)
            }
        }
        throw IllegalArgumentException("no RViewItem matches position $position")
    }

    fun convert(holder: RViewHolder, entity: T, position: Int) {
        // The holder's type selects the style, and an unregistered type does nothing.
        getRViewItem(holder.getType())?.convert(holder, entity, position)
    }
}

/*
 * Wraps one inflated page. getView looks up each id with findViewById once, then answers from
 * mViews.
 */
package com.renmevik.recyclingPager.holder

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 页面视图持有者，按 id 缓存子视图
 */
class PageViewHolder private constructor(val convertView: View) {

    private val mViews = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = mViews[viewId]
        if (view == null) {
            view = convertView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        // The cast is unchecked, so a wrong T fails where the caller uses the view, not here.
        return view as T
    }

    companion object {
        /**
         * attachToRoot is false: parent only supplies layout params, and the caller adds the view.
         */
        fun createViewHolder(context: Context, parent: ViewGroup, layoutId: Int): PageViewHolder =
            PageViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))
    }
}

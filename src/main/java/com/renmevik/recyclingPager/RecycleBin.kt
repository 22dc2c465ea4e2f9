/*
 * Keeps removed pager views in one SparseArray per view type, keyed by page position. getScrapView
 * returns and removes the view stored for the asked position if there is one, otherwise the entry
 * with the highest key.
 */
package com.renmevik.recyclingPager

import android.util.SparseArray
import android.view.View

/**
 * 页面视图回收站：按 viewType 存放被移除的页面，供新页面复用
 */
class RecycleBin {

    private var scrapViews: Array<SparseArray<View>> = arrayOf(SparseArray())

    fun setViewTypeCount(viewTypeCount: Int) {
        require(viewTypeCount >= 1) { "Can't have a viewTypeCount < 1" }
        // Replaces every array, so views already stored are dropped. viewType must lie in 0 until
        // viewTypeCount.
        scrapViews = Array(viewTypeCount) { SparseArray<View>() }
    }

    /**
     * 优先取同一位置移除的视图，否则取同类型的任意一个
     */
    fun getScrapView(position: Int, viewType: Int): View? {
        val scrap = scrapViews[viewType]
        if (scrap.size() == 0) {
            return null
        }
        var index = scrap.indexOfKey(position)
        if (index < 0) {
            // Keys are kept sorted, so size - 1 is the entry with the largest key.
            index = scrap.size() - 1
        }
        val view = scrap.valueAt(index)
        scrap.removeAt(index)
        return view
    }

    fun addScrapView(view: View, position: Int, viewType: Int) {
        scrapViews[viewType].put(position, view)
    }

    /**
     * 数据整体刷新时，按位置存放的视图不再对应原页面，改为按类型复用
     */
    fun scrapActiveViews() {
        for (scrap in scrapViews) {
            val views = (0 until scrap.size()).map { scrap.valueAt(it) }
            scrap.clear()
            // Keys -1, -2, and so on never equal a real position, so these views come back only
            // through the fallback.
            views.forEachIndexed { i, view -> scrap.put(-1 - i, view) }
        }
    }
}

/*
 * Contract for a host that supplies the RecyclerView, its RViewAdapter, a Context and whether
 * paging is supported.
 */
package com.renmevik.baseAdapter.listener

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.baseAdapter.base.RViewAdapter

interface RViewCreate<T> {
    /**
     * 初期化
     */
    fun createRecyclerView(): RecyclerView

    /**
     * create recycleAdapter
     */
    fun createRecycleViewAdapter(): RViewAdapter<T>

    /**
     * context
     */
    fun context(): Context

    /**
     * 是否支持翻页
     */
    fun isSupportPaging():Boolean


}

/*
 * Sets up a RecyclerView from an RViewCreate source: it gives the list a vertical linear layout
 * and a 1-pixel white divider, and attaches the adapter. The Builder only carries the source;
 * construction reads the context, view, adapter and paging flag in one pass.
 */
package com.renmevik.baseAdapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.listener.RViewCreate
import com.renmevik.datepicker.R
import com.renmevik.utils.RecyclerViewDivider

class RViewHelper<T : Any> private constructor(builder: Builder<T>) {
    private val startPageNumber = 1
    /**
     * Compared with startPageNumber to decide whether new data replaces the list or is appended to
     * it.
     */
    private var currentPageNum = 1
    private var context: Context? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: RViewAdapter<T>? = null
    private var isSupportPaging = false

    /**
     * The context must be read before init(), which passes it to the layout manager and divider.
     */
    init {
        context = builder.create.context()
        recyclerView = builder.create.createRecyclerView()
        adapter = builder.create.createRecycleViewAdapter()
        isSupportPaging = builder.create.isSupportPaging()
        init()
    }

    private fun init() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Throws if the source returned no context; the divider uses a height of 1 and the white
        // colour resource.
        recyclerView?.addItemDecoration(RecyclerViewDivider(context!!, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(context!!, R.color.white)))

    }
    /**
     * On the first page the data replaces the list as a fresh mutable copy. On any other page it
     * is appended.
     */
    fun notifyDataSetChanged(datas: List<T>) {
        if (currentPageNum == startPageNumber) {
            adapter?.updateData(datas.toMutableList())
        }else{
            adapter?.addData(datas)
        }
        // Assigns the adapter again on every call, which also attaches it the first time.
        recyclerView?.adapter = adapter
    }

    class Builder<T : Any>(val create: RViewCreate<T>) {

        fun build() = RViewHelper(this)

    }
}

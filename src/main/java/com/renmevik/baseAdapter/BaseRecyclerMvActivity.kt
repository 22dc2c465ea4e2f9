/*
 * A base Activity that serves as the RViewCreate source for an RViewHelper. Subclasses supply the
 * adapter, call init once the layout holding cityPick is set, and then push data through
 * notifyDataSetChanged.
 */
package com.renmevik.baseAdapter

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.baseAdapter.listener.RViewCreate
import com.renmevik.datepicker.R

open abstract class BaseRecyclerMvActivity<T : Any> : AppCompatActivity(), RViewCreate<T> {

    protected lateinit var helper: RViewHelper<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Must run after setContentView, because building the helper calls createRecyclerView, and
     * before any notifyDataSetChanged, which reads the lateinit helper.
     */
    fun init() {
        helper = RViewHelper.Builder(this).build()
    }

    override fun context(): Context = this

    override fun createRecyclerView(): RecyclerView {
        // The subclass layout must contain a RecyclerView with id cityPick.
        return findViewById<RecyclerView>(R.id.cityPick)
    }

    protected fun notifyDataSetChanged(datas: List<T>) {
        helper.notifyDataSetChanged(datas)
    }

    /**
     * Without paging, data pushed through the helper replaces the list each time.
     */
    override fun isSupportPaging() = false
}

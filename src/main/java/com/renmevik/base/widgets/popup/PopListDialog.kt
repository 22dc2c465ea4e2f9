/*
 * Bottom-sheet style dialog that shows a vertical list of strings in a RecyclerView with divider
 * lines between the rows. initView wires the list to a DialogListAdapter, and callers then fill
 * the adapter through setTitle.
 */
package com.renmevik.base.widgets.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.R
import com.renmevik.base.widgets.adapter.DialogListAdapter
import com.renmevik.utils.RecyclerViewDivider

class PopListDialog(context: Context) : BaseDialog(context) {
    private lateinit var adapter: DialogListAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var cancel: TextView
    override fun topView(): View {
        return mMenuView.findViewById<View>(R.id.pop_layout)
    }

    override fun initLayoutId(): Int {
        return R.layout.pop_list_layout
    }

    override fun initView() {
        recyclerView = contentView.findViewById(R.id.recyclerView)
        cancel = contentView.findViewById(R.id.cancel)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Adds divider lines between the vertical rows in the user_center_divide_line colour.
        recyclerView.addItemDecoration(
                RecyclerViewDivider(context,
                        RecyclerView.VERTICAL,
                        1,
                        R.color.user_center_divide_line
                ))
        adapter = DialogListAdapter(context)
        recyclerView.adapter = adapter
    }

    /**
     * An empty list is ignored, so the adapter keeps whatever data it had before. The method
     * returns this so calls can be chained.
     */
    fun setTitle(data: MutableList<String>): PopListDialog {
        if (data.isNotEmpty()) {
            adapter.setData(data)
        }
        return this
    }
}

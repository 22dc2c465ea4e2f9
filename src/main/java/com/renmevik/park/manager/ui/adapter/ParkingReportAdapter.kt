/*
 * Renders a report form as a mixed list: each ReportLayoutBean's type picks one of seven row
 * layouts, and its spaceCount sets how many grid spans the row takes through SpanSizeLookup. Edit
 * rows write typed text back into the matching bean's value, so the filled form can be read from
 * the data list. Photo URLs live in one injected ParkingGridAdapter, which the grid row hosts in a
 * three-column nested RecyclerView; setUrlData and setOnItemAddImageListener feed it. Clicks on
 * content rows and on the footer go out through listener1 with the bean and its position.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.DefaultTextWatcher
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ReportLayoutBean
import javax.inject.Inject

class ParkingReportAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<ReportLayoutBean, RecyclerView.ViewHolder>(context) {

    /**
     * Meant to be attached to a GridLayoutManager laid over this adapter; it reads span widths
     * from the current dataList at lookup time, so it stays in step when the data is replaced.
     */
    val spanSizeLookup = SpanSizeLookup()

    /**
     * A single nested adapter instance serves the grid row, and every bind of a grid row
     * reattaches this same instance.
     */
    @Inject
    lateinit var adapter: ParkingGridAdapter

    private var addImageListener: ParkingGridAdapter.OnItemAddImageListener? = null

    /**
     * Kept so that a grid row bound again can push the latest URLs into the nested adapter.
     */
    private var urls: MutableList<String> = mutableListOf()
    private var enable = true

    /**
     * Stores the given list itself and updates the nested adapter at once, so a visible grid row
     * shows the new URLs without this row being rebound.
     */
    fun setUrlData(urls: MutableList<String>) {
        this.urls = urls
        adapter.setData(urls)
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their old enabled state until
     * they are bound again.
     */
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Types 1, 2 and 3 share one layout, and the bind step decides which part shows: group4
        // for plain content, contentEt for the two edit types. Any type other than 0 to 5 falls
        // through to the footer button.
        0 -> {
            val view = inflater.inflate(R.layout.layout_title_head, parent, false)
            HeadViewHolder(view)
        }
        1 -> {
            val view = inflater.inflate(R.layout.layout_content_tv_back, parent, false)
            ContentViewHolder(view)
        }
        2 -> {
            val view = inflater.inflate(R.layout.layout_content_tv_back, parent, false)
            EditViewHolder(view)
        }
        3 -> {
            val view = inflater.inflate(R.layout.layout_content_tv_back, parent, false)
            EditFilterViewHolder(view)
        }
        4 -> {
            val view = inflater.inflate(R.layout.layout_content_grid_iv, parent, false)
            GridViewHolder(view)
        }
        5 -> {
            val view = inflater.inflate(R.layout.layout_line, parent, false)
            LineViewHolder(view)
        }
        else -> {
            val view = inflater.inflate(R.layout.layout_content_btn, parent, false)
            FooterViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        when (holder) {
            is HeadViewHolder -> {
                val parkName = holder.itemView.findViewById<TextView>(R.id.parkName)
                parkName.text = bean.title
            }
            is ContentViewHolder -> {
                val group = holder.itemView.findViewById<Group>(R.id.group4)
                group.visibility = View.VISIBLE
                val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
                titleTv.text = bean.title
                val contentTv = holder.itemView.findViewById<TextView>(R.id.contentTv)
                contentTv.text = bean.value
                contentTv.hint = bean.hint
                contentTv.isEnabled = enable
                // Tapping the value only reports the row to listener1; the bean's value is not
                // changed here.
                contentTv.onClick {
                    listener1?.onItemClick(bean, position)
                }
            }
            is EditViewHolder -> {
                val contentEt = holder.itemView.findViewById<AppCompatEditText>(R.id.contentEt)
                contentEt.visibility = View.VISIBLE

                val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
                titleTv.text = bean.title

                (contentEt.getTag(R.id.contentEt) as? TextWatcher)?.let {
                    // The watcher from the previous bind is kept as a tag on the view; detaching
                    // it before setText stops a recycled view from writing this row's text into
                    // the bean it showed before.
                    contentEt.removeTextChangedListener(it)
                }
                contentEt.setText(bean.value)
                contentEt.hint = bean.hint
                contentEt.isEnabled = enable
                // Writes every edit into the bean at the bound position; a null Editable stores an
                // empty string.
                val watcher = object : DefaultTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        val currentBean = dataList[position]
                        currentBean.value = s?.toString() ?: ""
                    }
                }
                contentEt.addTextChangedListener(watcher)
                // Tagged so that the next bind of this view can find and detach it.
                contentEt.setTag(R.id.contentEt, watcher)
            }
            is EditFilterViewHolder -> {
                val contentEt = holder.itemView.findViewById<AppCompatEditText>(R.id.contentEt)
                // Same as the single edit row, but fixed at six lines of text.
                contentEt.setLines(6)
                contentEt.visibility = View.VISIBLE

                val titleTv = holder.itemView.findViewById<TextView>(R.id.titleTv)
                titleTv.text = bean.title

                (contentEt.getTag(R.id.contentEt) as? TextWatcher)?.let {
                    contentEt.removeTextChangedListener(it)
                }
                contentEt.setText(bean.value)
                contentEt.hint = bean.hint
                contentEt.isEnabled = enable
                val watcher = object : DefaultTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        super.afterTextChanged(s)
                        val currentBean = dataList[position]
                        currentBean.value = s?.toString() ?: ""
                    }
                }
                contentEt.addTextChangedListener(watcher)
                contentEt.setTag(R.id.contentEt, watcher)
            }
            is GridViewHolder -> {
                // A new three-column manager is made on every bind, so the nested list shows three
                // thumbnails per row.
                val manager = GridLayoutManager(mContext, 3)

                val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.layoutManager = manager
                recyclerView.adapter = adapter
                adapter.setData(this.urls)
                // Passed on only when a listener was set before this bind; a listener set later
                // reaches the grid only on the next bind.
                addImageListener?.let {
                    adapter.setOnItemAddImageListener(it)
                }
            }
            is FooterViewHolder -> {
                val btnCommit = holder.itemView.findViewById<TextView>(R.id.btnCommit)
                btnCommit.text = bean.title
                // The whole footer row takes the click, not just the button text.
                holder.itemView.onClick {
                    listener1?.onItemClick(bean, position)
                }
            }
        }
    }

    fun setOnItemAddImageListener(listener: ParkingGridAdapter.OnItemAddImageListener) {
        this.addImageListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        // The bean's type goes straight to onCreateViewHolder, so it must be one of the values
        // handled there, or the row becomes a footer.
        return item.type
    }

    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = dataList[position]
            // For example, a row whose spaceCount equals the manager's full span count takes a
            // whole line, and a smaller value lets rows share a line.
            return item.spaceCount
        }

    }

    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EditFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

/*
 * Abstract RecyclerView adapter that holds a mutable item list and wires tap and long-press
 * callbacks for every row. setData replaces the whole list and triggers a full refresh. Subclasses
 * supply holder creation and should call super when overriding onBindViewHolder, or the handlers
 * are not attached. The handlers look up the item by the holder's current adapter position.
 * Listeners can be given as interface objects or as lambdas that get wrapped into those
 * interfaces.
 */
package com.renmevik.base.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.onClick

abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
    val mContext: Context
) : RecyclerView.Adapter<VH>() {

    /**
     * Taken from the context's system service so that subclasses can inflate item layouts.
     */
    var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Backing list for getItemCount and the click lookups; a caller that mutates it directly must
     * notify the adapter itself.
     */
    var dataList = mutableListOf<T>()

    //设置list，初始化
    fun setData(source: List<T>) {
        // The list is cleared before the copy, so passing dataList itself as source leaves it
        // empty.
        dataList.clear()
        dataList.addAll(source)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        // The click handler is replaced on every bind and reports the position this holder has
        // when it is tapped.
        holder.itemView.onClick {
            val pos = holder.adapterPosition
            // NO_POSITION is returned while the holder is being removed or a data change is
            // pending, so the tap is dropped rather than indexing the list.
            if (pos != RecyclerView.NO_POSITION) listener1?.onItemClick(dataList[pos], pos)
        }

        // The long-press handler is attached only if a listener exists when the row binds, so
        // setOnItemLongClickListener must be called before the rows are bound.
        if (onLongClickListener != null) {
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    val pos = holder.adapterPosition
                    if (pos != RecyclerView.NO_POSITION) onLongClickListener?.onItemLongClick(dataList[pos], pos)
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire on release.
                    return true
                }
            })
        }
    }

    var listener1: OnItemClickListener1<T>? = null

    var onLongClickListener: OnItemLongClickListener<T>? = null

    interface OnItemClickListener1<in T> {
        fun onItemClick(item: T, position: Int)
    }

    interface OnItemLongClickListener<in T> {
        fun onItemLongClick(item: T, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener1<T>) {
        this.listener1 = listener
    }

    /**
     * Wraps the lambda in an OnItemClickListener1 and replaces any earlier listener.
     */
    fun setOnItemClickListener(method: (item: T, position: Int) -> Unit) {
        listener1 = object : OnItemClickListener1<T> {
            override fun onItemClick(item: T, position: Int) {
                method(item, position)
            }
        }
    }

    fun setOnItemLongClickListener(method: (item: T, position: Int) -> Unit) {
        onLongClickListener = object : OnItemLongClickListener<T> {
            override fun onItemLongClick(item: T, position: Int) {
                method(item, position)
            }
        }
    }
}

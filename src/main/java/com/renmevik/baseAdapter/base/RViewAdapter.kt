/*
 * Generic RecyclerView adapter that keeps its own item list and hands layout choice and binding to
 * registered item styles held in an RViewItemManager. getItemViewType asks the manager for a type
 * per item, onCreateViewHolder inflates the matching style's binding class and may wire click
 * listeners, and onBindViewHolder passes the item to the manager to bind. The data methods change
 * dataList and then notify the RecyclerView, and the click listeners read dataList at click time,
 * so both paths share that list.
 */
package com.renmevik.baseAdapter.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.ItemListener
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.baseAdapter.manager.RViewItemManager

open class RViewAdapter<T> : RecyclerView.Adapter<RViewHolder> {

    private var itemListener: ItemListener<T>? = null

    protected var dataList: MutableList<T> = mutableListOf()

    private val mItemStyle: RViewItemManager<T> = RViewItemManager()

    constructor()

    /**
     * Styles are registered before setData so they exist when the notified RecyclerView asks for
     * view types.
     */
    constructor(data: List<T>, item: RViewItem<T>) : this() {
        addItemStyles(item)
        setData(data)
    }

    fun setData(mData: List<T>) {
        dataList.clear()
        dataList.addAll(mData)
        notifyDataSetChanged()
    }

    fun addItemStyles(item: RViewItem<T>) {
        mItemStyle.addStyles(item)
    }

    fun addData(data: List<T>?) {
        if (data == null) {
            return
        }
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Unlike setData, which copies into the held list, this keeps the caller's list as dataList,
     * so later changes the caller makes to it show up here after the next notify.
     */
    fun updateData(data: MutableList<T>?) {
        if (data == null) {
            return
        }
        dataList = data
        notifyDataSetChanged()
    }
    fun removeData(position:Int){
        // Indices at or past the end are ignored, and notifyItemRemoved updates only that row
        // instead of rebinding every row.
        if (position<dataList.size){
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun hasMultiStyle(): Boolean {
        return mItemStyle.getItemViewStylesCount() > 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RViewHolder {
        val style = mItemStyle.getRViewItem(viewType)
        if (style != null) {
            val itemLayout = style.getItemLayout()
            val holder = RViewHolder.createViewHolder(
                parent.context,
                parent, itemLayout, viewType
            )
            // Listeners are attached once per created holder, not per bind, and look up the
            // position when the click happens.
            if (style.openClick()) {
                setListener(holder)
            }
            return holder
        }
        throw IllegalStateException("No item style registered for view type $viewType")
    }


    override fun onBindViewHolder(holder: RViewHolder, position: Int) {
        convert(holder, dataList[position])
    }

    private fun convert(holder: RViewHolder, entity: T) {
        mItemStyle.convert(holder, entity, holder.adapterPosition)
    }

    private fun setListener(holder: RViewHolder) {
        holder.getConvertView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val adapterPosition: Int = holder.adapterPosition
                // NO_POSITION means the holder is no longer tied to an item, for example while it
                // is being removed, so the click is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                if (itemListener != null) {
                    itemListener?.onItemClick(v, dataList[adapterPosition], adapterPosition)
                }
            }
        })
        holder.getConvertView().setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val adapterPosition: Int = holder.adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return false
                }
                itemListener?.onItemLongClick(v, dataList[adapterPosition], adapterPosition)
                // The long press is consumed only when a listener exists; otherwise false lets the
                // view handle it further.
                return if (itemListener != null) {
                    true
                } else {
                    false
                }
            }

        })
    }

    override fun getItemViewType(position: Int): Int {
        if (hasMultiStyle()) {
            return mItemStyle.getItemViewType(dataList[position], position)
        }
        // With no styles registered, the base adapter's type, 0, is used for every row.
        return super.getItemViewType(position)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setItemListener(itemListener: ItemListener<T>) {
        this.itemListener = itemListener
    }

}

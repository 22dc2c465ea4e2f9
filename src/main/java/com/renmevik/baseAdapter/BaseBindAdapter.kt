/*
 * A generic RecyclerView adapter whose subclasses supply a ViewBinding for each row and fill it in
 * convert. The adapter wraps the binding in a ViewBindingHolder, keeps the item list, and wires
 * click and long-click listeners that get the item plus its current position.
 */
package com.renmevik.baseAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.baseAdapter.holder.ViewBindingHolder

abstract class BaseBindAdapter<T : Any> : RecyclerView.Adapter<ViewBindingHolder>() {
    /**
     * Declared with `in T`, so a listener written for a supertype of T can be attached.
     */
    var listener1: OnItemClickListener1<in T>? = null
    var onLongClickListener: OnItemLongClickListener<in T>? = null
    /**
     * Set only when a holder is first created, so reading it before then throws.
     */
    lateinit var context: Context
    var dataList: MutableList<T> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder {
        this.context = parent.context
        val inflate = LayoutInflater.from(parent.context)
        return ViewBindingHolder(onCreateViewHolder(inflate, parent, viewType))
    }

    override fun onBindViewHolder(holder: ViewBindingHolder, position: Int) {
        // Reads adapterPosition at click time instead of the bound position, so a row that has
        // moved reports where it is now. NO_POSITION, given while the row is being removed, is
        // skipped.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) this.listener1?.onItemClick(dataList[pos], pos)
        }
        // Long-click handling is attached only if a listener exists at bind time, so a listener
        // set later applies only to rows bound after that. The handler returns true, so the long
        // press is consumed.
        if (onLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onLongClickListener?.onItemLongClick(dataList[pos], pos)
                true
            }
        }

        convert(holder, position)
    }
    /**
     * 绑定VB
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param viewType Int
     * @return ViewBinding
     */
    abstract fun onCreateViewHolder(
        inflater: LayoutInflater,//布局文件解析器
        container: ViewGroup,//布局文件 更布局
        viewType: Int//条目item类型
    ): ViewBinding

    /**
     * 绑定数据到ViewHolder
     *
     * @param holder ViewBindingHolder
     * @param position Int
     */
    abstract fun convert(holder: ViewBindingHolder, position: Int)

    /**
     * Stores the caller's list object itself, so later changes to that list show up here, then
     * redraws every row.
     */
    fun setData(source: MutableList<T>){
        this.dataList = source
        notifyDataSetChanged()
    }


    /**
     * ItemClick interface
     */
    interface OnItemClickListener1<T> {
        fun onItemClick(item: T, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener1<in T>) {
        this.listener1 = listener
    }

    /**
     * Wraps the lambda in an OnItemClickListener1 and replaces any listener set before.
     */
    fun setOnItemClickListener(method: (item: T, position: Int) -> Unit?) {
        this.listener1 = object : OnItemClickListener1<T> {
            override fun onItemClick(item: T, position: Int) {
                method(item, position)
            }
        }
    }


    /**
     * ItemLongClick interface
     */
    interface OnItemLongClickListener<T> {
        fun onItemLongClick(item: T, position: Int)
    }

    /**
     * Unlike the click listener, this must be set before rows are bound to take effect.
     */
    fun setOnItemLongClickListener(method: (item: T, position: Int) -> Unit?) {
        this.onLongClickListener = object : OnItemLongClickListener<T> {
            override fun onItemLongClick(item: T, position: Int) {
                method(item, position)
            }
        }
    }



}

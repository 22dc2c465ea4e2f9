/*
 * Shows saved plate numbers as a list of rows, each with a delete icon and a tappable body.
 * Deleting first asks for confirmation in an action dialog. It then removes the plate from
 * VehicleHistoryDao storage and from the adapter's dataList, and redraws the list. Tapping a row
 * passes the bean and its position to listener1, which comes from the base adapter.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.db.DbParkPlateBean
import com.renmevik.park.manager.db.VehicleHistoryDao

class QuickPaymentAdapter(mContext: Context) :
    BaseRecyclerViewAdapter<DbParkPlateBean, RecyclerView.ViewHolder>(mContext) {
    companion object {
        const val COUNT = 3
    }

    private var menuClickListener: OnMenuClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.quick_parking_history_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only holders of type ViewHolder are bound, and onCreateViewHolder creates only that type.
     * Click handlers are set again on each bind, which replaces the ones left on a recycled view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val bean = dataList[position]
                holder.itemView.findViewById<TextView>(R.id.plateNo).text = bean.plateNumber
                holder.itemView.findViewById<ImageView>(R.id.delete).onClick {
                    DialogUtils.instance.showActionDialog(
                        mContext, getStringExt(
                            mContext,
                            R.string.history_delete_title
                        ), null,
                        mContext.getString(R.string.cancel),
                        mContext.getString(R.string.right),
                        DialogInterface.OnClickListener { _, _ ->
                            VehicleHistoryDao.instance.delete(bean.plateNumber)
                            // The stored entry is deleted before the in-memory row. The whole list
                            // is then redrawn because the removed row's index is not tracked. The
                            // bean captured at bind time picks the row to remove, so its position
                            // is not needed.
                            dataList.remove(bean)
                            notifyDataSetChanged()
                        }
                    )
                }
                holder.itemView.onClick {
                    // Nothing happens when listener1 is null.
                    listener1?.onItemClick(bean, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)


    interface OnMenuClickListener {
        fun onMenuClick()
    }

    /**
     * 菜单 列表item的监听
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.menuClickListener = listener
    }

}

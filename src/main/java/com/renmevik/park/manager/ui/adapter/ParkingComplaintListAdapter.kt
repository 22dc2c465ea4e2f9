/*
 * Binds ComplaintBean rows showing the park name in two views, the creation time as given, and a
 * reply-state label. Taps on the detail icon go to the base adapter's listener1. The constructor
 * is injectable, so dependency injection can supply the adapter with its Context.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ComplaintBean

import javax.inject.Inject

/**
 * 描述：投诉列表
 */
class ParkingComplaintListAdapter @Inject constructor(context: Context) : BaseRecyclerViewAdapter<ComplaintBean, ParkingComplaintListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflateView = inflater.inflate(R.layout.layout_parking_complaint_item,parent,false)
        return ViewHolder(inflateView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvParkingName).text = bean.parkname
        holder.itemView.findViewById<TextView>(R.id.parkingName).text = bean.parkname
        holder.itemView.findViewById<TextView>(R.id.createTime).text = bean.createtime
        //已回复
        if (bean.replystatus == 1){
            holder.itemView.findViewById<TextView>(R.id.tvReplyState).text = mContext.getStringExt(R.string.parking_reply_state_1)
        }
        //未回复
        else
            holder.itemView.findViewById<TextView>(R.id.tvReplyState).text = mContext.getStringExt(R.string.parking_reply_state_0)

        //点击查看
        holder.itemView.findViewById<ImageView>(R.id.seeDetail).onClick {
            // adapterPosition is read at tap time, so it reflects the row's current place and is
            // RecyclerView.NO_POSITION if the row was removed. With no listener set, the tap does
            // nothing.
            listener1?.onItemClick(bean,holder.adapterPosition)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}

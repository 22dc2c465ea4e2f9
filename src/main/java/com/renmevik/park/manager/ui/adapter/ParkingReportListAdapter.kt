/*
 * Shows parking reports as a plain list, one row per ParkingReportBean with its park name and
 * creation time, and passes taps on the detail link to listener1.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingReportBean
import javax.inject.Inject

class ParkingReportListAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<ParkingReportBean, ParkingReportListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = inflater.inflate(R.layout.layout_parking_report_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        val parkingName = holder.itemView.findViewById<TextView>(R.id.parkingName)
        parkingName.text = bean.parkname

        val createTime = holder.itemView.findViewById<TextView>(R.id.createTime)
        createTime.text = bean.createtime

        val seeDetail = holder.itemView.findViewById<TextView>(R.id.seeDetail)
        seeDetail.onClick {
            // The index is read from adapterPosition at tap time, so it follows later inserts or
            // removals, while the bean passed is the one captured at bind time.
            listener1?.onItemClick(bean, holder.adapterPosition)
        }
    }

    /**
     * Caches no views; each bind looks them up with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

/*
 * Binds VehicleVipBean rows for the nested VIP list inside MyVehicleAdapter's cards. Each row
 * shows a park name, an expiry label, a formatted end date and a renew button that opens
 * MonthlyPaymentActivity with the bean. The holder keeps no view fields, so every bind looks up
 * its views with findViewById.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.DateUtils
import com.renmevik.park.manager.R
import com.renmevik.payment.entity.bean.VehicleVipBean
import com.renmevik.payment.ui.activity.MonthlyPaymentActivity

/**
 * 描述：用户会员车辆
 */
class MyVehicleVipAdapter(context: Context) : BaseRecyclerViewAdapter<VehicleVipBean, MyVehicleVipAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflateView = inflater.inflate(R.layout.layout_vehicle_vip_item, parent, false)
        return ViewHolder(inflateView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.parkName).text = bean.parkname

        //过期
        val endtime = bean.endtime
        // A null endtime falls back to 0L, which then feeds the offset comparison below.
        val date = if (endtime != null) DateUtils.getSecondByString(endtime, DateUtils.FORMAT_SHORT) else 0L

        // compareTime checks the value returned by getOffsetDate; a positive result selects
        // vehicle_vip_expire, and anything else selects vehicle_vip_no_expire.
        val dateTime = DateUtils.getOffsetDate(date,5,1)
        holder.itemView.findViewById<TextView>(R.id.tvExpireTime).text =
            if (DateUtils.compareTime(dateTime) > 0){
                mContext.getStringExt(R.string.vehicle_vip_expire)
            }
            else
                mContext.getStringExt(R.string.vehicle_vip_no_expire)

        // The formatted date is inserted into the string resource before it is parsed as HTML;
        // with no endtime, a dash is shown instead of formatting 0L.
        holder.itemView.findViewById<TextView>(R.id.endTime).text = Html.fromHtml(mContext.getStringExt(R.string.vehicle_vip_end_time,
            if (bean.endtime != null) DateUtils.getStringByFormat(date, DateUtils.FORMAT_SHORT_POINT) else "-"))

        //点击月卡续费
        holder.itemView.findViewById<TextView>(R.id.tvRenewPay).onClick {
            MonthlyPaymentActivity.actionStart(mContext,bean)

        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}

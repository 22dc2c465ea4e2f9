/*
 * Shows the payment records of one parking record as a list, one item_payment_result row per
 * record, with its order number, payment time, payment type and amount.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.widgets.PriceTextView
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingRecordDetail
import javax.inject.Inject

class VehiclePaymentResultAdapter @Inject constructor(context: Context) : BaseRecyclerViewAdapter<ParkingRecordDetail.PayDetailBean,
        VehiclePaymentResultAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches it itself.
        val view = inflater.inflate(R.layout.item_payment_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the row by the holder's adapter position, not the position argument. The cast
        // throws if the base list holds any other type.
        val payDetailBean = dataList[holder.adapterPosition] as ParkingRecordDetail.PayDetailBean
        holder.itemView.findViewById<TextView>(R.id.tvOrderCode).text = payDetailBean.orderno
        holder.itemView.findViewById<TextView>(R.id.tvPayTime).text = payDetailBean.paytime
        holder.itemView.findViewById<TextView>(R.id.tvPayType).text = payDetailBean.importPaytype
        holder.itemView.findViewById<PriceTextView>(R.id.pay).setPrice(payDetailBean.amount)
    }

    /**
     * Keeps no view references, so each bind looks up all four views again through itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Binds a list of OrderBean records to rows inflated from layout_invoice_item, one row per entry
 * in the inherited dataList. Each bind looks up the row's views by id, writes the order fields,
 * and then copies the item's select flag onto the select icon.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.OrderBean
import java.util.Locale
import javax.inject.Inject

class InvoiceListAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<OrderBean, InvoiceListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.layout_invoice_item, parent, false))


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.parkName).text = item.parkname
        holder.itemView.findViewById<TextView>(R.id.createTime).text = item.paytime
        holder.itemView.findViewById<TextView>(R.id.plateNumber).text = item.carno
        // The amount is converted to a string first, so the yuan_3 format string receives it as
        // text rather than as a number.
        holder.itemView.findViewById<TextView>(R.id.payment).text =
            String.format(Locale.getDefault(), getStringExt(mContext, R.string.yuan_3), item.amount.toString())
        // Rows are recycled, so the else branch has to clear the label. Without it, a row that is
        // not type 1 could keep the text from an earlier type-1 order.
        if (item.type == 1) {
            holder.itemView.findViewById<TextView>(R.id.exchangeType).text = "普通车"
        } else {
            holder.itemView.findViewById<TextView>(R.id.exchangeType).text = ""
        }

        // isSelected is written on every bind, true or false, so a reused view never keeps an old
        // selection. The scale animation runs only for selected items, and it runs again each time
        // such a row is rebound.
        holder.itemView.findViewById<ImageView>(R.id.select).run {
            isSelected = item.select
            if (item.select) {
                AnimationUtils.startAnimationForScale(this, mContext.applicationContext)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows invoice records from InvoiceRecordBean, one row per item, inflated from
 * layout_invoice_record_item. Each bind writes the formatted amount, creation time and content,
 * then picks a state text from the status code.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.payment.R
import com.renmevik.payment.entity.bean.InvoiceRecordBean
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.px2dip

class InvoiceRecordAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<InvoiceRecordBean, InvoiceRecordAdapter.ViewHolder>(context) {

    /**
     * Converts 60 pixels to dip once per adapter instance, using the display density of mContext.
     */
    private val dimen = px2dip(mContext, 60)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.layout_invoice_record_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = dataList[position]
        // Here the amount goes to the format string as is, without toString, so the specifier in
        // yuan_3 must accept the amount's own type.
        holder.itemView.findViewById<TextView>(R.id.tvPrice).text =
            String.format(Locale.getDefault(), mContext.getString(R.string.yuan_3), item.amount)
        holder.itemView.findViewById<TextView>(R.id.tvTime).run {
            text = item.createtime
        }
        holder.itemView.findViewById<TextView>(R.id.invoiceContent).text = item.content

        // Statuses 1 and 2 share one label and 3 gets another. Any other status writes nothing, so
        // the state view keeps whatever text the layout or an earlier bind left in it.
        when (item.status) {
            1, 2 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text =
                    getStringExt(mContext, R.string.invoice_open_state_1)
            }
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text =
                    getStringExt(mContext, R.string.invoice_open_state_2)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Binds the invoice commit list, where each `InvoiceCommitEntity`'s `type` picks between a header
 * row (type 0) and an order group row. `setHeadTitle` supplies both the chosen invoice title and
 * the row list. The header shows that title's fields, or an add prompt when no title is set.
 * Clicks on the header go to a listener set through either `setOnInvoiceTitleOnClick` overload.
 * Each order row builds one line per content entry and shows the summed amount.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.widgets.PriceTextView
import com.renmevik.payment.R
import com.renmevik.payment.entity.InvoiceCommitEntity
import com.renmevik.payment.entity.InvoiceTitleEntity
import com.renmevik.payment.entity.bean.InvoiceTitle
import javax.inject.Inject

class InvoiceCommitAdapter @Inject constructor(context: Context): BaseRecyclerViewAdapter<InvoiceCommitEntity, RecyclerView.ViewHolder>(context) {

    /**
     * Stays null until set; a header click is then simply ignored.
     */
    private var onInvoiceTitleOnClick: OnInvoiceTitleOnClick? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class HeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Title shown in the header; null means the add prompt is shown. `getHeadTitle` returns it to
     * callers.
     */
    private var titleBean: InvoiceTitle? = null

    fun setHeadTitle(title: InvoiceTitleEntity){
        // The title is stored before `setData` so the header binding reads the new title rather
        // than the previous one.
        titleBean = title.title
        setData(title.data)
    }

    fun getHeadTitle(): InvoiceTitle? = titleBean

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 inflates the header layout; any other value inflates the order group layout.
        return when (viewType){
            0 -> HeadHolder(
                inflater.inflate(R.layout.layout_invoice_title_item, parent, false)
            )
            else -> ViewHolder(
                inflater.inflate(R.layout.layout_invoice_commit_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolder -> {
                val coupon = dataList[position] as InvoiceCommitEntity
                // Inflates one line per content entry and appends it to the emptied orderLayout.
                holder.itemView.findViewById<LinearLayout>(R.id.orderLayout).removeAllViews()
                // Null `content` adds no lines, leaving `orderLayout` empty.
                coupon.content?.forEach {
                    val inflate =
                        View.inflate(mContext, R.layout.coupon_detail_item, null)
                    inflate.findViewById<TextView>(R.id.orderContent)
                        .text =
                        "${it.paytime},${it.carno}在${it.parkname}停车"

                    inflate.findViewById<PriceTextView>(R.id.orderPrice).setPrice("${it.amount}")
                    holder.itemView.findViewById<LinearLayout>(R.id.orderLayout).addView(inflate)
                }
                // Adds the amounts as floats; for example, 12.5 and 7.5 give 20.0, and null
                // content gives 0.0.
                val priceSum = coupon.content?.map { it.amount }?.fold(0f){ acc, i -> acc + i } ?: 0f
                holder.itemView.findViewById<PriceTextView>(R.id.priceTotal).setPrice("$priceSum")

                holder.itemView.findViewById<LinearLayout>(R.id.orderExpress).onClick {
                    Toast.makeText(mContext,"点击了express", Toast.LENGTH_SHORT).show()
                }

                holder.itemView.findViewById<LinearLayout>(R.id.total).onClick {
                    Toast.makeText(mContext,"点击了 total", Toast.LENGTH_SHORT).show()
                }
            }
            is HeadHolder -> {
                // Both branches set `group` and `addTitle` visibility, because a recycled header
                // may still show the other state.
                if (titleBean != null) {
                    holder.itemView.findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.addTitle).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.titleName)
                        .text = titleBean!!.title
                    holder.itemView.findViewById<TextView>(R.id.titlePhone)
                        .text = titleBean!!.phonenum
                    holder.itemView.findViewById<TextView>(R.id.titleAddress)
                        .text = titleBean!!.address
                }
                if (titleBean == null){
                    // `INVISIBLE` rather than `GONE` keeps the header's space while the add prompt
                    // is shown.
                    holder.itemView.findViewById<Group>(R.id.group).visibility = View.INVISIBLE
                    holder.itemView.findViewById<TextView>(R.id.addTitle).visibility = View.VISIBLE
                }

                // The listener is read at click time, so one set after binding still takes effect.
                holder.itemView.onClick {
                    onInvoiceTitleOnClick?.onClick()
                }
            }
        }
    }

    interface OnInvoiceTitleOnClick{
        fun onClick()
    }

    fun setOnInvoiceTitleOnClick(onInvoiceTitleOnClick: OnInvoiceTitleOnClick){
        this.onInvoiceTitleOnClick = onInvoiceTitleOnClick
    }

    /**
     * Wraps the lambda in the interface so both setters fill the same field.
     */
    fun setOnInvoiceTitleOnClick(method: () -> Unit){
        onInvoiceTitleOnClick = object : OnInvoiceTitleOnClick {
            override fun onClick() {
                method()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row's entity must carry its `type`; a header row needs 0 to get `HeadHolder`.
        val coupon = dataList[position] as InvoiceCommitEntity
        return coupon.type
    }

    /**
     * Makes the field focusable, focuses it, then asks the input method manager to show the
     * keyboard for it with no flags.
     */
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }
}

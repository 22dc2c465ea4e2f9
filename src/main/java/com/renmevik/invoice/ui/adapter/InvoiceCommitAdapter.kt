/*
 * Shows an invoice submission list whose rows are either a title header or a group of orders,
 * chosen by each InvoiceCommitEntity's type. setHeadTitle stores the header's InvoiceTitle and
 * passes the entity list to setData. getItemViewType reads the row type, onCreateViewHolder
 * inflates the matching binding, and convert then branches on the binding's class. Order rows
 * build one child view per content item and show the summed amount, while the header shows the
 * stored title or an add prompt and forwards taps to the last listener set.
 */
package com.renmevik.invoice.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.PriceTextView
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.invoice.R
import com.renmevik.invoice.bean.InvoiceCommitEntity
import com.renmevik.invoice.bean.InvoiceTitle
import com.renmevik.invoice.bean.InvoiceTitleEntity
import com.renmevik.invoice.databinding.LayoutInvoiceCommitItemBinding
import com.renmevik.invoice.databinding.LayoutInvoiceTitleItemBinding

import javax.inject.Inject

class InvoiceCommitAdapter @Inject constructor(context: Context) :
    BaseBindAdapter<InvoiceCommitEntity>() {

    /**
     * Callback for taps on the header row; the lambda overload of setOnInvoiceTitleOnClick wraps a
     * plain function in it.
     */
    interface OnInvoiceTitleOnClick {
        fun onClick()
    }

    private var onInvoiceTitleOnClick: OnInvoiceTitleOnClick? = null

    /**
     * Read on every header bind; null means no title exists yet, so the header shows the add
     * prompt instead of the title fields.
     */
    private var titleBean: InvoiceTitle? = null

    fun setHeadTitle(title: InvoiceTitleEntity) {
        titleBean = title.title
        setData(title.data)
    }

    fun getHeadTitle(): InvoiceTitle? {
        return titleBean
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // view type 0 is the invoice title header
        return when (viewType) {
            0 -> {
                LayoutInvoiceTitleItemBinding.inflate(inflater, parent, false)
            }
            else -> {
                LayoutInvoiceCommitItemBinding.inflate(inflater, parent, false)
            }
        }
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        if (viewBinding is LayoutInvoiceCommitItemBinding) {
            val content = dataList[pos].content
            var totalFee: Float? = null
            // A recycled holder still carries the order rows of the item it showed before, so they
            // are cleared first, or rows would pile up on each rebind.
            viewBinding.orderLayout.removeAllViews()
            if (content != null) {
                for (item in content) {
                    val inflate =
                        View.inflate(context, R.layout.invoice_detail_item, null)
                    val getOrderContent = inflate.findViewById<TextView>(R.id.orderContent)
                    val getOrderPrice = inflate.findViewById<PriceTextView>(R.id.orderPrice)
                    getOrderContent.text = "${item.paytime},${item.carno}在${item.parkname}停车"
                    getOrderPrice.setPrice("${item.amount}")
                    viewBinding.orderLayout.addView(inflate)
                }
            }
            // Sums every amount; for amounts 12.5 and 7.5 this gives 20.0, while null or empty
            // content makes reduceOrNull return null and the total shows 0.0.
            totalFee = content?.map { it.amount }?.reduceOrNull { acc, fl -> acc + fl }
            viewBinding.priceTotal.setPrice("${totalFee ?: 0f}")
            viewBinding.orderExpress.onClick {
                val toast = Toast.makeText(context, "点击了express", Toast.LENGTH_SHORT)
                toast.show()
            }
            viewBinding.total.onClick {
                val toast = Toast.makeText(context, "点击了 total", Toast.LENGTH_SHORT)
                toast.show()
            }
        } else if (viewBinding is LayoutInvoiceTitleItemBinding) {
            // The two checks cover both cases; INVISIBLE keeps the group's space in the layout
            // while the add prompt is shown.
            if (titleBean != null) {
                viewBinding.group.visibility = View.VISIBLE
                viewBinding.addTitle.visibility = View.GONE
                viewBinding.titleName.text = titleBean?.title
                viewBinding.titlePhone.text = titleBean?.phonenum
                viewBinding.titleAddress.text = titleBean?.address
            }
            if (titleBean == null) {
                viewBinding.group.visibility = View.INVISIBLE
                viewBinding.addTitle.visibility = View.VISIBLE
            }
            // The listener is read at tap time, so one set after binding still takes effect; with
            // none set the tap does nothing.
            viewBinding.root.onClick {
                onInvoiceTitleOnClick?.onClick()
            }
        }
    }

    /**
     * Row kind comes from the data itself, so the list can hold a header at whatever position its
     * entity sits.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    fun setOnInvoiceTitleOnClick(onInvoiceTitleOnClick: OnInvoiceTitleOnClick) {
        this.onInvoiceTitleOnClick = onInvoiceTitleOnClick
    }

    /**
     * Each setter replaces the previous listener; only one is kept.
     */
    fun setOnInvoiceTitleOnClick(method: () -> Unit) {
        this.onInvoiceTitleOnClick = object : OnInvoiceTitleOnClick {
            override fun onClick() {
                method()
            }
        }
    }
}

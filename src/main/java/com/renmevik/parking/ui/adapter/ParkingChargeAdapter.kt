/*
 * Shows charging-pile details from a list of ChargeBean, where each bean's own type picks its row
 * layout. Type 1 is a detail row, type 2 is a footer, and any other value gets an empty layout.
 * Only detail rows are filled: the free and total count in a formatted label, plus port, power and
 * tension text.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.LayoutNullBinding
import com.renmevik.parking.databinding.LayoutParkingChargeDetailBinding
import com.renmevik.parking.databinding.LayoutParkingChargeFooterBinding
import com.renmevik.parking.ui.adapter.layoutBean.ChargeBean
import java.util.Locale

class ParkingChargeAdapter(context: Context) : BaseBindAdapter<ChargeBean>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> LayoutParkingChargeDetailBinding.inflate(inflater, parent, false)
            2 -> LayoutParkingChargeFooterBinding.inflate(inflater, parent, false)
            else -> LayoutNullBinding.inflate(inflater, parent, false)
        }

    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        // The bean is looked up by the holder's adapter position rather than by the pos argument.
        val bean = dataList[holder.adapterPosition]
        if (viewBinding is LayoutParkingChargeDetailBinding) {
            // free and total fill the charge_pile_label format in that order, using the device
            // locale; for example, free 3 and total 8 put 3 in the first slot and 8 in the second.
            viewBinding.margin.text = String.format(Locale.getDefault(), context.getString(R.string.charge_pile_label), bean.free, bean.total)
            viewBinding.port.text = bean.chargePort
            viewBinding.power.text = bean.power
            viewBinding.tension.text = bean.tension
        }
    }

    /**
     * The view type comes straight from the data, so the beans decide which layout each row uses.
     */
    override fun getItemViewType(position: Int) = dataList[position].type
}

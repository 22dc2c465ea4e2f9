/*
 * Binds each monthly-payment record into an AdapterMonthlyPaymentBinding row, inflated without
 * attaching to the parent so the RecyclerView can attach it itself. For each row, convert parses
 * the bean's starttime and endtime strings through DateUtils and compares them with the current
 * time to fill the remaining-days and duration texts, then fills the price text.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.utils.DateUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.AdapterMonthlyPaymentBinding
import com.renmevik.payment.entity.bean.MonthlyPaymentBean

import java.util.Locale

import javax.inject.Inject

class MonthlyPaymentRecordAdapter @Inject constructor(context: Context): BaseBindAdapter<MonthlyPaymentBean>(){

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return AdapterMonthlyPaymentBinding.inflate(layoutInflater,parent,false)
    }

    override fun convert(viewBingingHolder: ViewBindingHolder, position: Int) {
        val binding = viewBingingHolder.getViewBinding() as AdapterMonthlyPaymentBinding
        // Reads the item by adapterPosition rather than the position argument, so the index is the
        // holder's current place in the adapter.
        val bean = dataList[viewBingingHolder.adapterPosition]
        val endTime = DateUtils.getSecondByString(bean.endtime)
        val startTime = DateUtils.getSecondByString(bean.starttime)
        val now = DateUtils.getCurTime()
        var day : Int
        // Count remaining days from the start if it lies in the future, otherwise from now
        if (startTime>now){
            day = DateUtils.getOffectDay(endTime,startTime)
        }else{
            day = DateUtils.getOffectDay(endTime,now)
        }
        // A negative result, as when endtime is already before now, is shown as a plain 0 instead
        // of going through the day-unit format string.
        if (day < 0)
            binding.tvResideDay.text = "0"
        else
            binding.tvResideDay.text = String.format(Locale.getDefault(),getStringExt(context,R.string.monthly_usable_day_unit),"$day")
        // Duration is always measured from start to end, unlike the remaining days above, so it
        // does not shrink as time passes.
        val offsetMonth = DateUtils.getOffsetMonth(endTime, startTime)
        binding.tvDuration.text = String.format(Locale.getDefault(),getStringExt(context,R.string.monthly_mouth_unit),"$offsetMonth")

        binding.tvPrice.text = String.format(Locale.getDefault(),context.getString(R.string.yuan_3),"3")
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

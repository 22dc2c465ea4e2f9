/*
 * Shows a points history: each PointRecordBean row displays its note, its creation time inside the
 * get_time_title format, and its point change formatted with either the add or the reduce string.
 */
package com.renmevik.payment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.payment.R
import com.renmevik.payment.databinding.LayoutIntegralItemBinding
import com.renmevik.payment.entity.bean.PointRecordBean
import java.util.Locale

class IntegralAdapter(context: Context) : BaseBindAdapter<PointRecordBean>() {

    class IntegralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * onCreateViewHolder并未写在此，由[com.renmevik.baseAdapter.BaseBindAdapter]统一处理，需返回对应的[ViewBinding]
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return LayoutIntegralItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Rows come from dataList by pos, the index passed to convert.
     */
    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val binding = holder.viewBinding as LayoutIntegralItemBinding
        val bean = dataList[pos]
        binding.remarks.text = bean.note
        bean.createtime
        // The creation time is inserted as-is into the get_time_title resource using the device's
        // default locale.
        binding.time.text = String.format(
            Locale.getDefault(),
            context.resources.getString(R.string.get_time_title),
            bean.createtime
        )
        // Flag 1 selects the add format and any other value the reduce format; both get the same
        // bean.point, so the string resource alone decides how a gain or loss reads.
        if (bean.flag == 1) {
            binding.integral.text = String.format(
                Locale.getDefault(),
                context.resources.getString(R.string.add),
                bean.point
            )
        } else {
            binding.integral.text = String.format(
                Locale.getDefault(),
                context.resources.getString(R.string.reduce),
                bean.point
            )
        }
    }
}

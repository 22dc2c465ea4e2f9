/*
 * Shows a list of strings as dialog rows. The base adapter asks onCreateViewHolder for an inflated
 * DialogTextItemBinding for each row, then convert casts that binding back and writes the row's
 * string into its parkName view.
 */
package com.renmevik.base.widgets.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.base.databinding.DialogTextItemBinding
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder

class DialogListAdapter(context: Context) :
    BaseBindAdapter<String>() {



    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return DialogTextItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val itemBinding = holder.viewBinding as DialogTextItemBinding
        // The row's string is looked up in the base adapter's dataList by the holder's
        // adapterPosition, not by the pos argument.
        val position = holder.adapterPosition
        val bean = dataList[position]
        itemBinding.parkName.setText(bean)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}

/*
 * Minimal view holder that wraps a ViewBinding and uses its root as the item view.
 */
package com.renmevik.baseAdapter.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingHolder(@get:JvmName("viewBinding") val viewBinding: ViewBinding):RecyclerView.ViewHolder(viewBinding.root) {

    fun getViewBinding():ViewBinding{
        return viewBinding
    }
}

/*
 * Shows a list of PrivacyBean items, each as a privacy_item row. onCreateViewHolder inflates the
 * row and keeps its three text views in ViewHolder, and onBindViewHolder fills them from dataList
 * at the row's position.
 */
package com.renmevik.user.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.user.R
import com.renmevik.user.bean.PrivacyBean

class PrivacySettingAdapter(context: Context):BaseRecyclerViewAdapter<PrivacyBean,RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves the row unattached, because RecyclerView adds it to parent itself,
        // while parent still supplies the layout params.
        val view = inflater.inflate(R.layout.privacy_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        // The adapter's holder type is the generic RecyclerView.ViewHolder, so this check is
        // needed before the row's own text views can be used.
        if(holder is ViewHolder){
            holder.title.text = bean.title
            holder.content.text = bean.content
            holder.state.text = if(bean.impower)  mContext.getStringExt(R.string.privacy_state_1) else
                mContext.getStringExt(R.string.privacy_state_0)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val title:TextView = itemView.findViewById(R.id.title)
        val content:TextView = itemView.findViewById(R.id.content)
        val state:TextView = itemView.findViewById(R.id.state)
    }
}

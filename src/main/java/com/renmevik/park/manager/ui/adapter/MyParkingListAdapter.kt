/*
 * Binds parking rows from item_parking_list, but the bound text comes from neither the data list
 * nor the position. Every row shows the same fixed lot code in the space_parking_lot format
 * string. The state label is picked at random on each bind from four state strings, each with its
 * own text color. A row can therefore change state whenever it is rebound or scrolled back into
 * view.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.park.manager.R
import java.util.Locale
import java.util.Random
import javax.inject.Inject

/**
 * The String items are never read in onBindViewHolder, and the item count is not overridden here,
 * so it comes from BaseRecyclerViewAdapter.
 */
class MyParkingListAdapter @Inject constructor(context: Context) : BaseRecyclerViewAdapter<String, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_parking_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.parkingLot).text = String.format(Locale.getDefault(), mContext.getStringExt(R.string.space_parking_lot), "NK00123")

        // nextInt(4) returns 0 to 3, so exactly one branch runs: 0 and 1 share the blue color, 2
        // uses gray and 3 uses red.
        when (Random().nextInt(4)) {
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text = mContext.getStringExt(R.string.space_state_1)
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(mContext.getColorExt(R.color.common_text_blue))
            }
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text = mContext.getStringExt(R.string.space_state_2)
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(mContext.getColorExt(R.color.common_text_blue))
            }
            2 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text = mContext.getStringExt(R.string.space_state_3)
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(mContext.getColorExt(R.color.common_gray_2))
            }
            3 -> {
                holder.itemView.findViewById<TextView>(R.id.state).text = mContext.getStringExt(R.string.space_state_4)
                holder.itemView.findViewById<TextView>(R.id.state).setTextColor(mContext.getColorExt(R.color.common_text_red))
            }
        }
    }

    /**
     * Keeps no view fields, so each bind looks up its views through itemView, once per call.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}

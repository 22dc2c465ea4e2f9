/*
 * Fills the nested grids inside the hot and history rows. Each cell is sized to one third of the
 * width left after fixed insets, and every row of cells after the first gets a 12dp top gap. A tap
 * reports the cell's adapter position and its City to the InnerListener set through
 * setInnerListener.
 */
package com.renmevik.tingche.subjoin.city.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.city.bean.City
import com.renmevik.tingche.subjoin.city.inter.InnerListener

class GridListAdapter<T : City?>(context: Context) :
    BaseRecyclerViewAdapter<T, GridListAdapter.ViewHolder>(context) {

    private var innerListener: InnerListener<City>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.fragment_layout_grid_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // This shadows the position parameter with the holder's current adapter position, which is
        // then used for both the data lookup and the click callback.
        val position =holder.getAdapterPosition()
        val city = dataList[position] as City

        val width = mContext.getResources().getDisplayMetrics().widthPixels
        // Free width is the screen width minus the 16dp and 36dp dimension resources and two 12dp
        // gaps. For example, with 1080 px, the dimensions at 48 and 108 px and 12dp at 36 px, this
        // gives 1080 − 48 − 72 − 108 = 852, so each cell is 284 px wide.
        val spaceSize: Float =
            width - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_16_dp) - AndroidUtils.dip2Px(
                mContext,
                12F
            ) * 2 - mContext.getResources()
                .getDimensionPixelSize(R.dimen.dimen_36_dp)
        val spacing: Float = AndroidUtils.dip2Px(mContext, 12f)
        val itemSize = spaceSize / SPAN_COUNT


        val container = holder.itemView.findViewById<FrameLayout>(R.id.container)
        val lp = container.layoutParams as RecyclerView.LayoutParams
        lp.width = itemSize.toInt()
        // With SPAN_COUNT 3, positions 3 and above fall in the second grid row or later and get
        // the top margin. Positions 0 to 2 keep whatever margin the layout already has.
        if (position >= SPAN_COUNT) {
            lp.topMargin = spacing.toInt()
        }
        container.layoutParams = lp
        val name = holder.itemView.findViewById<TextView>(R.id.name)

        name.text = city.city
        holder.itemView.onClick {
            innerListener?.dimiss(position,
                city
            )
        }

    }


    fun setInnerListener(innerListener: InnerListener<City>?) {
        this.innerListener = innerListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    companion object {
        /**
         * Also used as the column count by the GridLayoutManager (3 columns) in the hot and
         * history rows.
         */
        const val SPAN_COUNT = 3
    }
}

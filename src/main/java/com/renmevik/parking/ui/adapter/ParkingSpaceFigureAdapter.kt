/*
 * Renders a grid of parking spaces from PlateBean items, where each item's spaceCount serves both
 * as its view type and as its span size. Items whose spaceCount equals COUNT become text rows that
 * show the park name, and every other item becomes a space cell with a car image and a number. The
 * caller must set the public spanSizeLookup on its GridLayoutManager for these spans to take
 * effect.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ItemTextBinding
import com.renmevik.parking.databinding.ParkDetailsItemBinding
import com.renmevik.parking.model.PlateBean
import javax.inject.Inject

class ParkingSpaceFigureAdapter @Inject constructor(mContext: Context) :
    BaseBindAdapter<PlateBean>() {
    /**
     * Display width minus five 8 dp gaps and one 30 dp margin, split across COUNT columns. Each
     * converted value is truncated to Int before it is multiplied, so a 1080 px display with
     * conversions of 24 and 90 px gives (1080 - 24*5 - 90) / 6 = 145.
     */
    private val width = (AndroidUtils.getDisplayW(mContext) - AndroidUtils.dip2Px(mContext, 8f)
            .toInt() * 5 - AndroidUtils.dip2Px(mContext, 30f).toInt()) / COUNT
    val spanSizeLookup = SpanSizeLookup()

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ViewBinding {
        return if (viewType != COUNT) {
            ParkDetailsItemBinding.inflate(inflater, parent, false)
        } else {
            ItemTextBinding.inflate(inflater, parent, false)
        }
    }


    override fun convert(holder: ViewBindingHolder, position: Int) {
        val plateBean = dataList[position]
        holder.viewBinding?.apply {

            when (this) {
                is ParkDetailsItemBinding -> {
                    val layoutParams =
                        this.root.layoutParams as RecyclerView.LayoutParams
                    // Margins are set on every bind because holders are reused; 3 * 2 gives 6 px
                    // on each side.
                    layoutParams.leftMargin = 3 * 2
                    layoutParams.rightMargin = layoutParams.leftMargin

                    layoutParams.topMargin = 3 * 2
                    layoutParams.bottomMargin = layoutParams.topMargin
                    this.carNo.text = plateBean.carportcode
                    // Status 0 shows the red car and red text, and every other status value falls
                    // to the grey style.
                    if (plateBean.status == 0) {
                        carImage.setImageResource(R.drawable.car_red)
                        carNo.setTextColor(context.getColorExt(R.color.common_text_red_4))
                    } else {
                        carNo.setTextColor(context.getColorExt(R.color.common_gray_v4_3))
                        carImage.setImageResource(R.drawable.car_grey)
                    }
                }

                is ItemTextBinding -> {
                    this.title.text = plateBean.parkname
                }
            }
        }

    }

    /**
     * Any value other than COUNT makes onCreateViewHolder inflate the space cell layout.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].spaceCount
    }


    companion object {
        const val COUNT = 6
    }

    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // A spaceCount of 0 maps to a span of 1, so every item takes at least one column; an
            // item with spaceCount 6 takes six.
            return if (dataList[position].spaceCount == 0) 1 else dataList[position].spaceCount
        }
    }

}

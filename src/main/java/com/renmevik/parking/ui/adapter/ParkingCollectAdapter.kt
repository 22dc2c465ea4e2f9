/*
 * Lists saved parks, with one trailing footer row that clears them all. getItemCount adds one
 * extra position after the data when the list is non-empty, and none when it is empty.
 * getItemViewType marks that extra position as type 1, so it inflates the footer. Clicks go to an
 * OnCollectMenuClickListener set by the host: the navigation icon passes its park, and the footer
 * asks to clear.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ItemParkingCollectBinding
import com.renmevik.parking.databinding.ItemParkingCollectFooterViewBinding
import com.renmevik.parking.model.MapPark
import javax.inject.Inject

class ParkingCollectAdapter @Inject constructor(context: Context) : BaseBindAdapter<MapPark>() {

    /**
     * Stays null until setOnCollectMenuClickListener is called; until then, taps do nothing.
     */
    private var listener: OnCollectMenuClickListener? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            1 -> ItemParkingCollectFooterViewBinding.inflate(inflater, parent, false)
            else -> ItemParkingCollectBinding.inflate(inflater, parent, false)
        }
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        if (viewBinding is ItemParkingCollectBinding) {
            // pos is always below dataList.size here, because the one extra position has type 1
            // and gets the footer binding.
            val park = dataList[pos]
            viewBinding.parkName.text = park.parkname
            viewBinding.address.text = park.address?:context.resources.getString(R.string.parking_default_address)
            viewBinding.ivNavigation.onClick {
                listener?.navigation(park)
            }
        }else if (viewBinding is ItemParkingCollectFooterViewBinding) {
            viewBinding.root.onClick { listener?.clearCollect() }
        }
    }

    fun clear() {
        // After clearing, getItemCount returns 0, so the footer disappears along with the items.
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Example: three parks give four rows, with positions 0 to 2 as items and 3 as the footer; an
     * empty list gives 0, so no footer is shown on its own.
     */
    override fun getItemCount(): Int {
        return if (dataList.size > 0) {
            dataList.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to dataList.size is the extra row after the last park.
        return if (position == dataList.size) {
            1
        } else 0
    }

    fun setOnCollectMenuClickListener(listener: OnCollectMenuClickListener) {
        this.listener = listener
    }

    /**
     * navigation receives the tapped park, while clearCollect takes no argument because the footer
     * acts on the whole list.
     */
    interface OnCollectMenuClickListener {
        fun navigation(bean: MapPark)
        fun clearCollect()
    }

}

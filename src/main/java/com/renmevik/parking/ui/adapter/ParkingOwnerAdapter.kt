/*
 * Fills each owner row from an OwnerLayoutBean in the base adapter's dataList, showing its icon,
 * its title and a message built from that title. Tapping the commit view opens
 * ParkingOweDetailActivity with the bean's title and type.
 */
package com.renmevik.parking.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.park.manager.bean.OwnerLayoutBean
import com.renmevik.parking.R
import com.renmevik.parking.databinding.LayoutParkingOwnerItemBinding
import com.renmevik.parking.ui.activity.ParkingOweDetailActivity

class ParkingOwnerAdapter(context: Context) : BaseBindAdapter<OwnerLayoutBean>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return LayoutParkingOwnerItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder, position: Int) {
        (holder.viewBinding as LayoutParkingOwnerItemBinding).apply {
            val ownerLayoutBean = dataList[position]
            ownerLayoutBean.run {
                ivHeadIcon.setImageResource(ownerLayoutBean.icon)
                tvTitle.text = ownerLayoutBean.title
                // The title is passed as the format argument of parking_owner_message_lab, so the
                // same title appears in both text views.
                tvMessage.text = context.getStringExt(R.string.parking_owner_message_lab, ownerLayoutBean.title)
                tvCommit.onClick {
                    // The cast requires the context in scope here to be an Activity; any other
                    // Context throws ClassCastException when the view is tapped.
                    ParkingOweDetailActivity.actionStart(context as Activity, ownerLayoutBean.title, ownerLayoutBean.type)
                }
            }
        }
    }


}

/*
 * Binds a list of parking space orders with a single layout, and the adapter registers itself as
 * its only item style so that every entity matches. Each row's detail button opens
 * SpaceSuccessActivity with that order's id.
 */
package com.renmevik.shimin.space.ui.adapter

import android.app.Activity
import android.view.View
import com.renmevik.base.ext.onClick
import com.renmevik.baseAdapter.base.RViewAdapter
import com.renmevik.baseAdapter.holder.RViewHolder
import com.renmevik.baseAdapter.listener.RViewItem
import com.renmevik.shimin.space.R
import com.renmevik.shimin.space.databinding.ItemSpaceOrderBinding
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.ui.activity.SpaceSuccessActivity

/**
 * 我的订单 适配器
 */
class ParkingSpaceOrderAdapter : RViewAdapter<ParkingSpaceOrderBean>(),
    RViewItem<ParkingSpaceOrderBean> {

    init {
        addItemStyles(this)
    }

    override fun getItemLayout() = ItemSpaceOrderBinding::class.java

    override fun convert(holder: RViewHolder, entity: ParkingSpaceOrderBean, position: Int) {
        val context = holder.convertView.context
        onClick(holder.getView<View>(R.id.tvSearchDetail)) {
            // The row's context is cast to Activity, so the list must sit in an Activity context
            // or the click throws ClassCastException.
            SpaceSuccessActivity.actionStart(context as Activity, entity.id)
        }

    }

    override fun isItemView(entity: ParkingSpaceOrderBean, position: Int) = true

    override fun openClick() = true
}

/*
 * Screen that shows the current address above a fixed list of four service entries. setupViews
 * fills the address from RenmeVikApp.instance.getLocation(), or shows a failure string when that
 * returns null. It then calls initView, which attaches the lazily built adapter to the recycler
 * view with a 14dp white divider. Last, initLayout hands the adapter entries built locally rather
 * than fetched.
 */
package com.renmevik.parking.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.bean.OwnerLayoutBean
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingOweListBinding
import com.renmevik.parking.ui.adapter.ParkingOwnerAdapter
import com.renmevik.utils.RecyclerViewDivider

import org.jetbrains.anko.startActivity

class ParkingOweListActivity :
    BaseVBActivity<ActivityParkingOweListBinding>() {

    companion object {
        /**
         * Starts this screen without extras, because all of its content is built in setupViews.
         */
        fun actionStart(activity: Activity) {
            activity.startActivity<ParkingOweListActivity>()
        }
    }

    /**
     * First read in initView by bindToAdapter, so the adapter is created only once the binding
     * exists.
     */
    private val adapter by lazy {
        ParkingOwnerAdapter(this);
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityParkingOweListBinding {
        return ActivityParkingOweListBinding.inflate(inflater)
    }

    override fun setupViews() {
        // The let block yields Unit, which is non-null, so the run branch fires only when
        // getLocation() itself returns null.
        RenmeVikApp.instance.getLocation()?.let {
            binding!!.address.text = it.address
        }?:kotlin.run {
            binding!!.address.text =getStringExt(R.string.get_location_failed)
        }
        initView()
    }

    private fun initView() {
        binding!!.recyclerView.bindToAdapter(adapter)
        // The divider thickness is 14dp converted to pixels by AndroidUtils.dip2Px and truncated
        // to Int.
        binding!!.recyclerView.addItemDecoration(
            RecyclerViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                AndroidUtils.dip2Px(this, 14f).toInt(),
                getColorExt(R.color.white)
            )
        )
        initLayout();
    }

    /**
     * 初始化列表数据.
     */
    private fun initLayout() {
        // Every entry has id 0, so only type, running 1 to 4 in display order, tells the entries
        // apart.
        val data = mutableListOf<OwnerLayoutBean>()
        data.add(
                OwnerLayoutBean(
                    id = 0,
                    icon = R.drawable.service_4s,
                    title = getStringExt(R.string.parking_owner_4s_store),
                    type = 1
                )
        )

        data.add(
                OwnerLayoutBean(
                    id = 0,
                    icon = R.drawable.service_petrol,
                    title = getStringExt(R.string.parking_owner_petrol_station),
                    type = 2
                )
        )

        data.add(
                OwnerLayoutBean(
                    id = 0,
                    icon = R.drawable.service_charging,
                    title = getStringExt(R.string.parking_owner_charge_pile),
                    type = 3
                )
        )

        data.add(
                OwnerLayoutBean(
                    id = 0,
                    icon = R.drawable.service_carwash,
                    title = getStringExt(R.string.parking_owner_the_wash),
                    type = 4
                )
        )

        // Each call to setupViews hands the adapter a freshly built list of the same four entries.
        adapter.setData(data)
    }

}

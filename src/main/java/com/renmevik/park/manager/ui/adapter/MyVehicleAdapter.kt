/*
 * Binds each BindCarBean to a vehicle card with a plate background chosen by plate length and an
 * authentication label styled by status. The card also holds a nested VIP list fed to a per-holder
 * MyVehicleVipAdapter. Delete taps are only forwarded to an outside listener, and taps on the
 * status area open AuthVehicleActivity for that bean. Because holders are recycled, every bind
 * rewrites each styled property in every branch, so no earlier row's look carries over.
 */
package com.renmevik.park.manager.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.ui.activity.AuthVehicleActivity
import com.renmevik.utils.RecyclerBottomDecoration

/**
 * 描述：我的车辆
 */
class MyVehicleAdapter(context: Context) : BaseRecyclerViewAdapter<BindCarBean, MyVehicleAdapter.AuthViewHolder>(context) {

    //item删除点击事件
    private var onItemDeleteClickListener: OnItemDeleteClickListener? = null

    /**
     * Callback for the delete icon; the adapter removes nothing itself, so the receiver must
     * update the list.
     */
    interface OnItemDeleteClickListener{
        fun onDeleteData(bean: BindCarBean)
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and with none set, delete
     * taps do nothing.
     */
    fun setOnItemDeleteClickListener(onItemDeleteClickListener: OnItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthViewHolder {
        var itemView = inflater.inflate(R.layout.layout_vehicle_auth_item, parent, false)
        return AuthViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AuthViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        holder.plateNo.text = bean.carno
        when {
            // The non-null assertion means a bean without a plate number throws here; an
            // 8-character plate gets the green background and a 7-character one the blue.
            bean.carno!!.length > 7 -> {
                holder.plateNo.setBackgroundResource(R.drawable.car_platenumber_green)
            }
            else -> {
                holder.plateNo.setBackgroundResource(R.drawable.car_platenumber_blue)
            }
        }
        // Every branch sets the label text, colour, background and ivAuthBack visibility. Statuses
        // 1, 2 and any other value (null included) share the failed colour and red background and
        // differ only in label; only status 3 uses the success colour and blue background and
        // hides the image.
        when(bean.status){
            1->{
                holder.authState.text = mContext.getStringExt(R.string.vehicle_auth_2)
                holder.authState.setTextColor(mContext.getColorExt(R.color.vehicle_auth_failed))
                holder.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                holder.ivAuthBack.visibility =  View.VISIBLE
            }

            2->{
                holder.authState.text = mContext.getStringExt(R.string.vehicle_auth_3)
                holder.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                holder.authState.setTextColor(mContext.getColorExt(R.color.vehicle_auth_failed))
                holder.ivAuthBack.visibility =View.VISIBLE
            }
            //已认证
            3->{
                holder.authState.text = mContext.getStringExt(R.string.vehicle_auth_1)
                holder.authState.setTextColor(mContext.getColorExt(R.color.vehicle_auth_success))
                holder.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_blue_bg)
                holder.ivAuthBack.visibility =  View.GONE
            }
            //未认证
            else->{
                holder.authState.setTextColor(mContext.getColorExt(R.color.vehicle_auth_failed))
                holder.authState.text = mContext.getStringExt(R.string.vehicle_auth_0)
                holder.llAuthBg.setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                holder.ivAuthBack.visibility =View.VISIBLE
            }
        }
        //如果有会员车辆
        if (!bean.vipCarList.isNullOrEmpty()){
            holder.adapter.setData(bean.vipCarList)
            holder.recyclerView.visibility = View.VISIBLE
        }
        else {
            holder.recyclerView.visibility = View.GONE
        }

        //删除车牌号
        holder.delete.onClick {
            onItemDeleteClickListener?.onDeleteData(bean)
        }
        //状态为1或3的时候不让跳转
        holder.llAuthBg.isEnabled = !(bean.status == 3 || bean.status ==1 )
        //点击认证车辆
        holder.llAuthBg.onClick {
            // The cast requires the adapter to be built with an Activity context; otherwise the
            // tap throws ClassCastException.
            AuthVehicleActivity.actionStart(mContext as Activity,bean)
        }

    }

    private fun authStateContent(bean: BindCarBean, plate: TextView, authState: TextView) {
    }


    class AuthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //车牌号
        val plateNo = itemView.findViewById<TextView>(R.id.plate)
        //认证状态
        val authState = itemView.findViewById<TextView>(R.id.authState)
        //已认证状态下的背
        val ivAuthBack = itemView.findViewById<ImageView>(R.id.ivShowBack)
        //点击跳转的view
        val llAuthBg = itemView.findViewById<LinearLayout>(R.id.llAuthBg)
        //vip车辆recyclerview
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        //删除车辆
        var delete = itemView.findViewById<ImageView>(R.id.delete)

        //adapter
        lateinit var adapter: MyVehicleVipAdapter
        /**
         * Each holder creates its own MyVehicleVipAdapter and attaches it to the nested
         * RecyclerView with a RecyclerBottomDecoration built from 0 and 10dp converted to pixels.
         * Later binds only pass new data through setData.
         */
        init {
            if (!::adapter.isInitialized){
                adapter = MyVehicleVipAdapter(itemView.context)
                recyclerView.bindToAdapter(adapter)
                recyclerView.addItemDecoration(RecyclerBottomDecoration(0, AndroidUtils.dip2Px(itemView.context, 10f).toInt()))
            }
        }
    }
}

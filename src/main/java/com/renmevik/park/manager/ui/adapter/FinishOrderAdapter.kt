/*
 * Binds each ParkingOrderBean in the base adapter's dataList to an item_finish_order row. Each row
 * shows park name, address, order number, plate and amount, then sets a state label, the menu icon
 * and a time field from the order's status, and styles an authorization badge from carflag. Clicks
 * leave the adapter three ways: the search-detail click goes to listener1 from the base adapter,
 * the menu click goes to the OnMenuClickListener stored by setOnMenuClickListener, and the
 * evaluate click opens ParkingEvaluateActivity directly. If a listener is not set, its click does
 * nothing.
 */
package com.renmevik.park.manager.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getDrawableExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.bean.ParkingOrderBean
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity

import java.util.Locale

/**
 * The context goes to the base adapter and comes back as mContext. The evaluate click casts
 * mContext to Activity, so a non-Activity context there throws ClassCastException on that click.
 */
class FinishOrderAdapter(context: Context) :
    BaseRecyclerViewAdapter<ParkingOrderBean, FinishOrderAdapter.ViewHolder>(context) {

    /**
     * 菜单点击
     */
    private var clickListener: OnMenuClickListener? = null

    /**
     * The holder caches no child views, so every bind looks up its views again with findViewById
     * on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
         * is still passed so the layout params of the item root are kept.
         */
        val itemView = inflater.inflate(R.layout.item_finish_order, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position is read once at bind time. The click lambdas below capture this value, so a
        // lambda still reports the old index if items move without a rebind.
        val layoutPosition = holder.adapterPosition
        // The bean is captured by the click lambdas below, so each click acts on the order that
        // was bound, not on whatever dataList holds later.
        val bean = dataList[layoutPosition]

        holder.itemView.run {

            // 停车名
            findViewById<TextView>(R.id.cname).run {

                text = bean.parkname
            }

            // 停车场地址
            findViewById<TextView>(R.id.address).run {

                text = bean?.address
            }

            // 订单编号
            findViewById<TextView>(R.id.tvOrderCode).run {

                text = bean.serialno
            }

            // 车牌号
            findViewById<TextView>(R.id.tvParkingNumber).run {

                text = bean.carno
            }
            // 支付金额
            findViewById<TextView>(R.id.price).run {

                // The amount is formatted with the yuan_3 template and the device locale. If the
                // template has a single numeric placeholder, a totalfee of 12.5 fills it according
                // to that locale.
                text = String.format(
                        Locale.getDefault(),
                        mContext.getStringExt(R.string.yuan_3),
                        bean.totalfee
                )
            }

            // 支付状态，0 待支付 1已暂存 2已完结
            when (bean?.status) {
                // Status 0 shows the state label and hides the menu. The time field shows intime.
                0 -> {

                    // 待支付
                    findViewById<TextView>(R.id.state).run {

                        visibility = View.VISIBLE

                        // The menu is hidden from inside the state label's run block, so it goes
                        // through holder.itemView to reach the row's menu ImageView.
                        holder.itemView.findViewById<ImageView>(R.id.menu).run {

                            visibility = View.GONE
                        }

                        text = mContext
                                .getStringExt(R.string.vehicle_payment_state_2)
                    }

                    // 时间显示为计费时间 暂存时间 完成时间

                    // 暂存时间
                    findViewById<TextView>(R.id.tvOrderTime).run {

                        text = bean?.intime
                    }

                    // 评价
                    findViewById<TextView>(R.id.tvEvaluate).run {
                        visibility = View.GONE
                    }

                }
                // Status 1 shows the state label with the vehicle_payment_state_1 text, hides the
                // menu and shows intime in the time field.
                1 -> {

                    // 已暂存
                    findViewById<TextView>(R.id.state).run {

                        visibility = View.VISIBLE

                        holder.itemView.findViewById<ImageView>(R.id.menu).run {

                            visibility = View.GONE
                        }

                        text = mContext
                                .getStringExt(R.string.vehicle_payment_state_1)
                    }

                    // 时间显示为计费时间 暂存时间 完成时间

                    // 暂存时间
                    findViewById<TextView>(R.id.tvOrderTime).run {

                        text = bean?.intime
                    }

                    // 评价
                    findViewById<TextView>(R.id.tvEvaluate).run {

                        visibility = View.GONE
                    }

                }

                // Status 2 hides the state label and shows the menu. It also swaps the time label
                // to the end-time text and shows outtime. A status outside 0 to 2 matches no
                // branch, so these views keep whatever a recycled row last set.
                2 -> {

                    // 已完结
                    findViewById<TextView>(R.id.state).run {

                        visibility = View.GONE
                    }

                    // 时间显示为计费时间 暂存时间 完成时间

                    findViewById<ImageView>(R.id.menu).run {

                        visibility = View.VISIBLE
                    }

                    // 时间标签
                    findViewById<TextView>(R.id.tvOrderTimeLab).run {

                        text = mContext.getStringExt(R.string.park_order_end_time)
                    }

                    // 完成时间
                    findViewById<TextView>(R.id.tvOrderTime).run {

                        text = bean?.outtime
                    }

                    // 评价
                    findViewById<TextView>(R.id.tvEvaluate).run {

                        visibility = View.VISIBLE
                    }
                }
            }

            // 车辆认证状态 0未认证 1已通过 2等待处理 3审核失败 4解除认证
            when (bean?.carflag) {

            // 未认证
                0 -> {

                    // Each carflag branch sets the same five properties on authState: text, left
                    // icon, text color, background and enabled. A carflag outside 0 to 4, or a
                    // null one, changes none of them.
                    val icon: Drawable? = mContext.getDrawableExt(R.drawable.car_identify_pre)

                    findViewById<TextView>(R.id.authState).setText(R.string.vehicle_auth_0)

                    findViewById<TextView>(R.id.authState)
                            .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                    findViewById<TextView>(R.id.authState).setTextColor(
                            mContext.getColorExt(R.color.common_gray_2)
                    )

                    findViewById<TextView>(R.id.authState)
                            .setBackgroundResource(R.drawable.vehicle_item_auth_grey_bg)

                    // The badge stays enabled for states 0, 3 and 4, and is disabled for 1 and 2.
                    findViewById<TextView>(R.id.authState).isEnabled = true
                }

            // 已认证
                1 -> {

                    val icon: Drawable? = mContext.getDrawableExt(R.drawable.car_identify_success)

                    findViewById<TextView>(R.id.authState).setText(R.string.vehicle_auth_1)

                    findViewById<TextView>(R.id.authState)
                            .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                    findViewById<TextView>(R.id.authState)
                            .setTextColor(
                                    mContext.getColorExt(R.color.common_text_blue)
                            )

                    findViewById<TextView>(R.id.authState)
                            .setBackgroundResource(R.drawable.vehicle_item_auth_blue_bg)

                    // Disabled for an authorized vehicle (1), together with the blue text and
                    // background.
                    findViewById<TextView>(R.id.authState).isEnabled = false
                }

            // 等待处理
                2 -> {

                    val icon: Drawable? = mContext.getDrawableExt(R.drawable.car_identify_ing)

                    findViewById<TextView>(R.id.authState).setText(R.string.vehicle_auth_2)

                    findViewById<TextView>(R.id.authState)
                            .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                    findViewById<TextView>(R.id.authState)
                            .setTextColor(
                                    mContext.getColorExt(R.color.common_text_yellow)
                            )

                    findViewById<TextView>(R.id.authState)
                            .setBackgroundResource(R.drawable.vehicle_item_auth_yellow_bg)

                    // Disabled while the request is pending (2), with yellow styling.
                    findViewById<TextView>(R.id.authState).isEnabled = false
                }

            // 审核失败
                3 -> {

                    val icon: Drawable? = mContext.getDrawableExt(R.drawable.car_identify_fail)

                    findViewById<TextView>(R.id.authState).setText(R.string.vehicle_auth_3)

                    findViewById<TextView>(R.id.authState)
                            .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                    findViewById<TextView>(R.id.authState)
                            .setTextColor(
                                    mContext.getColorExt(R.color.common_text_red)
                            )

                    findViewById<TextView>(R.id.authState)
                            .setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)

                    // Enabled again after a failed review (3), with red styling.
                    findViewById<TextView>(R.id.authState).isEnabled = true
                }

            // 解除认证
                4 -> {

                    val icon: Drawable? = mContext.getDrawableExt(R.drawable.car_identify_unbind)

                    findViewById<TextView>(R.id.authState).setText(R.string.vehicle_auth_4)

                    findViewById<TextView>(R.id.authState)
                            .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)

                    findViewById<TextView>(R.id.authState)
                            .setTextColor(
                                    mContext.getColorExt(R.color.common_gray_2)
                            )

                    findViewById<TextView>(R.id.authState)
                            .setBackgroundResource(R.drawable.vehicle_item_auth_grey_bg)

                    // Unbound (4) reuses the grey color and background of state 0 and stays
                    // enabled.
                    findViewById<TextView>(R.id.authState).isEnabled = true
                }
            }

            // 车辆认证点击
            findViewById<TextView>(R.id.authState).onClick {
            }

            // 搜索详情点击
            findViewById<TextView>(R.id.tvSearchDetail).onClick {

                // The base adapter's listener1 gets the bound bean and the bind-time position
                // captured above.
                listener1?.onItemClick(bean, layoutPosition)
            }

            findViewById<ImageView>(R.id.menu).onClick {
                // The menu ImageView itself is passed as the view, with the row's bean, so the
                // receiver can anchor UI to it.
                clickListener?.menuClick(findViewById<ImageView>(R.id.menu), bean)
            }

            // 评价
            findViewById<TextView>(R.id.tvEvaluate).run {

                // This runs after the status branches, so the visibility set here from status and
                // isevaluation replaces the one each status branch gave tvEvaluate.
                visibility = if (bean.isevaluation || bean?.status != 2) View.GONE else View.VISIBLE

                // The visibility above decides when this button can be tapped. With status 2 and
                // isevaluation false it is VISIBLE; with status 2 and isevaluation true, or with
                // status 1, it is GONE. The click builds a ParkingBean from parkid, parkname and
                // address and passes serialno. A null parkname or serialno throws
                // NullPointerException at click time because of the non-null assertions.
                onClick {
                    ParkingEvaluateActivity.actionStart(mContext as Activity,
                            ParkingBean(bean.parkid, bean.parkname!!, bean.address), bean.serialno!!
                    )
                }
            }
        }
    }

    /**
     * 菜单点击
     */
    public fun setOnMenuClickListener(clickListener: OnMenuClickListener){
        // Only one listener is kept, and a later call replaces the earlier one. The menu click in
        // onBindViewHolder reads this field when it fires, so setting it after binding still takes
        // effect.
        this.clickListener = clickListener
    }

    /**
     * Callback for the menu icon, which is shown only on rows whose status is 2.
     */
    public interface OnMenuClickListener {

        /**
         * Receives the tapped menu ImageView and the order bean bound to that row.
         */
        fun menuClick(view: View, bean: ParkingOrderBean)
    }

}

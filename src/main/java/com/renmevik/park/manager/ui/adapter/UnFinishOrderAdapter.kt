/*
 * Binds a list of parking orders to RecyclerView rows, choosing one of three layouts per row from
 * the order's status field. getItemViewType returns that status and onCreateViewHolder maps it to
 * a holder: 0 gives the arrears row, 1 and 2 give the order row, and any other value gives an
 * empty placeholder row. onBindViewHolder fills the row from the matching ParkingOrderBean and
 * wires its taps to two callbacks. One is listener1 from the base adapter, for detail taps; the
 * other is the menu listener set through setOnMenuClickListener.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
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
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingOrderBean
import java.util.Locale

class UnFinishOrderAdapter(context: Context) :
    BaseRecyclerViewAdapter<ParkingOrderBean, RecyclerView.ViewHolder>(context) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ArrearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NullViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Null until setOnMenuClickListener is called; the menu tap uses a safe call, so until then
     * tapping the menu does nothing.
     */
    private var clickListener: OnMenuClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // The view type is the bean's status, so this switch decides the layout. A status of 0
        // always gets item_arrear_order here.
        0 -> { //欠费
            val view = inflater.inflate(R.layout.item_arrear_order, parent, false)
            ArrearViewHolder(view)
        }
        1, 2 -> { //进场，出场
            val view = inflater.inflate(R.layout.item_finish_order, parent, false)
            ViewHolder(view)
        }
        else -> {
            // Any status other than 0, 1 or 2 inflates null_layout, and onBindViewHolder writes
            // nothing into it.
            val view = inflater.inflate(R.layout.null_layout, parent, false)
            NullViewHolder(view)
        }
    }

    /**
     * Returning the raw status ties layout choice to the data: if a bean's status changes, the row
     * needs rebinding under a new view type rather than reuse of its old holder.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].status
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The position is read once here and captured by the click lambdas below, so a later tap
        // reports the position the row had when it was bound.
        val positionRapper = holder.adapterPosition
        val bean = dataList[positionRapper]
        // Passes totalfee minus haspay to DecimalUtils, with null fields sent as "0". For example,
        // an order whose haspay is null is passed as totalfee and "0". The same amount feeds both
        // row layouts.
        val amount = DecimalUtils.subtract(bean.totalfee ?: "0", bean.haspay ?: "0")

        // The holder's class, not the status, picks the branch, so each layout only touches view
        // ids that exist in it.
        if (holder is ViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.cname).text = bean.parkname
            holder.itemView.findViewById<TextView>(R.id.address).text = bean.address
            holder.itemView.findViewById<TextView>(R.id.tvOrderCode).text = bean.serialno
            holder.itemView.findViewById<TextView>(R.id.tvParkingNumber).text = bean.carno
            // The yuan_3 format string receives the amount and is formatted with the device's
            // default locale.
            holder.itemView.findViewById<TextView>(R.id.price).text =
                String.format(Locale.getDefault(), mContext.getStringExt(R.string.yuan_3), amount)
            // Each status branch sets the visibility of both the state text and the menu icon. A
            // recycled holder can still show the previous row's setting, so both must be written
            // every time.
            when (bean.status) {
                0 -> {
                    holder.itemView.findViewById<TextView>(R.id.state).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.menu).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.state).text =
                        mContext.getStringExt(R.string.vehicle_payment_state_2)
                    holder.itemView.findViewById<TextView>(R.id.tvOrderTime).text = bean.intime
                }
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.state).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.menu).visibility = View.GONE
                    holder.itemView.findViewById<TextView>(R.id.state).text =
                        mContext.getStringExt(R.string.vehicle_payment_state_1)
                    holder.itemView.findViewById<TextView>(R.id.tvOrderTime).text = bean.intime
                }
                2 -> {
                    // Only finished orders (status 2) show the menu and hide the state text, and
                    // they show the exit time instead of the entry time.
                    holder.itemView.findViewById<TextView>(R.id.state).visibility = View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.menu).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvOrderTimeLab).text =
                        mContext.getStringExt(R.string.park_order_end_time)
                    holder.itemView.findViewById<TextView>(R.id.tvOrderTime).text = bean.outtime
                }
            }

            // 认证状态
            when (bean.carflag) {
                // Each carflag value from 0 to 4 sets the badge text, left icon, text colour,
                // background and enabled flag together. The badge is enabled for 0, 3 and 4 and
                // disabled for 1 and 2, and 0 and 4 share the grey styling.
                0 -> {
                    val drawable =
                        mContext.getDrawableExt(R.drawable.car_identify_pre)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setText(R.string.vehicle_auth_0)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setTextColor(mContext.getColorExt(R.color.common_gray_2))
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setBackgroundResource(R.drawable.vehicle_item_auth_grey_bg)
                    holder.itemView.findViewById<TextView>(R.id.authState).isEnabled = true
                }
                1 -> {
                    val drawable = mContext.getDrawableExt(R.drawable.car_identify_success)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setText(R.string.vehicle_auth_1)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setTextColor(mContext.getColorExt(R.color.common_text_blue))
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setBackgroundResource(R.drawable.vehicle_item_auth_blue_bg)
                    holder.itemView.findViewById<TextView>(R.id.authState).isEnabled = false
                }
                2 -> {
                    val drawable = mContext.getDrawableExt(R.drawable.car_identify_ing)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setText(R.string.vehicle_auth_2)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setTextColor(mContext.getColorExt(R.color.common_text_yellow))
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setBackgroundResource(R.drawable.vehicle_item_auth_yellow_bg)
                    holder.itemView.findViewById<TextView>(R.id.authState).isEnabled = false
                }
                3 -> {
                    val drawable = mContext.getDrawableExt(R.drawable.car_identify_fail)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setText(R.string.vehicle_auth_3)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setTextColor(mContext.getColorExt(R.color.common_text_red))
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setBackgroundResource(R.drawable.vehicle_item_auth_red_bg)
                    holder.itemView.findViewById<TextView>(R.id.authState).isEnabled = true
                }
                4 -> {
                    val drawable = mContext.getDrawableExt(R.drawable.car_identify_unbind)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setText(R.string.vehicle_auth_4)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setTextColor(mContext.getColorExt(R.color.common_gray_2))
                    holder.itemView.findViewById<TextView>(R.id.authState)
                        .setBackgroundResource(R.drawable.vehicle_item_auth_grey_bg)
                    holder.itemView.findViewById<TextView>(R.id.authState).isEnabled = true
                }
            }

            holder.itemView.findViewById<TextView>(R.id.authState).onClick {
            }

            // Detail taps go to listener1 with the bean and the position captured at bind time; a
            // null listener means the tap is ignored.
            holder.itemView.findViewById<TextView>(R.id.tvSearchDetail).onClick {
                listener1?.onItemClick(bean, positionRapper)
            }

            holder.itemView.findViewById<ImageView>(R.id.menu).onClick {
                // Passes the menu ImageView itself, so the receiver can anchor a popup to it.
                clickListener?.menuClick(holder.itemView.findViewById<ImageView>(R.id.menu), bean)
            }
        } else if (holder is ArrearViewHolder) { // 欠费
            // The arrears row shows only the plate number and the amount; it has no menu or auth
            // badge.
            holder.itemView.findViewById<TextView>(R.id.plateNo).text = bean.carno

            // Uses the arrear_money format string instead of yuan_3, with the same totalfee minus
            // haspay amount.
            holder.itemView.findViewById<TextView>(R.id.price).text =
                String.format(Locale.getDefault(), mContext.getStringExt(R.string.arrear_money), amount)

            // Arrears rows report taps through the same listener1 callback as order rows, so the
            // receiver gets both kinds of row.
            holder.itemView.findViewById<TextView>(R.id.tvSearchDetail).onClick {
                listener1?.onItemClick(bean, positionRapper)
            }
        }
    }

    /**
     * Replaces any listener set before. Rows that are already bound read the field when tapped, so
     * they use the new listener without being rebound.
     */
    fun setOnMenuClickListener(clickListener: OnMenuClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Called only from rows with status 2, since only those make the menu visible. It receives the
     * tapped menu view and that row's order.
     */
    interface OnMenuClickListener {
        fun menuClick(view: View, bean: ParkingOrderBean)
    }
}

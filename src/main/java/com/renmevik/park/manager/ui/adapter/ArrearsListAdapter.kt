/*
 * Shows a list of unpaid orders followed by one extra coupon row in a RecyclerView. The item count
 * and the view type both depend on dataList.size: positions below it bind order rows, and the
 * position equal to it binds the coupon row. The coupon amount is held in couponPrice.
 * setCouponPrice changes it and rebinds only that last row, which then shows either the amount or
 * a hint and shows or hides its clear button from the same value. Taps on the coupon row go to a
 * PaymentChangeListener set through setPaymentChangeListener, and until one is set those taps have
 * no effect.
 */
package com.renmevik.park.manager.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.TextViewUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.VehicleOrderBean
import java.util.Locale
import javax.inject.Inject

class ArrearsListAdapter @Inject constructor(context: Context) : BaseRecyclerViewAdapter<VehicleOrderBean, RecyclerView.ViewHolder>(context) {

    /**
     * Receives the choose-coupon and clear-coupon taps from the coupon row; while null, both taps
     * do nothing because each call goes through a safe call.
     */
    private var paymentChangeListener: VehicleDetailsLayoutAdapter.PaymentChangeListener? = null
    //优惠金额
    private var couponPrice: String? = "0"

    /**
     * 设置优惠金额
     */
    fun setCouponPrice(price: String) {
        // Binding parses this string with toFloat to decide between showing the amount and showing
        // the hint.
        this.couponPrice = price
        //刷新最后一项，即优惠券一栏
        notifyItemChanged(dataList.size)
    }

    override fun getItemCount(): Int {
        // With three orders this returns 4: positions 0 to 2 are orders and position 3 is the
        // coupon row. An empty list shows nothing, not even the coupon row.
        return if (dataList.isNotEmpty()) dataList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the coupon row at position dataList.size and type 0 marks every order row;
        // onCreateViewHolder inflates one layout per type.
        return if (position == dataList.size) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ViewHolder(inflater.inflate(R.layout.item_arrears_list, parent, false))
        } else {
            CouponViewHolder(inflater.inflate(R.layout.layout_vehicle_detail_coupon, parent, false))
        }
    }

    @SuppressLint("SetTextI18n", "SetShapeBackground")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ViewHolder) {
            // Indexes dataList with the holder's adapter position rather than the position
            // argument.
            val index = holder.adapterPosition
            val orderBean = dataList[index]
            // The unpaid fee is passed through DecimalUtils.stripTrailizingValue before it is
            // formatted into the currency string resource.
            holder.tvArrearageMoney.text = String.format(Locale.getDefault(), mContext.getStringExt(R.string.yuan_3), DecimalUtils.stripTrailizingValue(orderBean.unpaidfee.toString()))
            holder.tvOrderTime.text = orderBean.intime
            holder.tvOutTime.text = orderBean.outtime
            holder.cname.text = orderBean.parkname
            // Only the last order row gets the bottom-corner drawable and every other row gets
            // plain white. This also resets a recycled holder that was previously the last row.
            if (index == dataList.size - 1) {
                holder.llItemBg.setBackgroundResource(R.drawable.filler_shape_white_corner_bottom_8dp)
            } else {
                holder.llItemBg.setBackgroundResource(R.color.white)
            }
        } else if (holder is CouponViewHolder) {
            // The coupon row hides its divider and always uses the bottom-corner background.
            holder.line1.visibility = View.GONE
            holder.llContent.setBackgroundResource(R.drawable.filler_shape_white_corner_bottom_8dp)
            // A null couponPrice leaves the amount text as it was.
            couponPrice?.let {
                //有优惠金额时，显示优惠后的价格
                if (it.toFloat() > .0f) {
                    holder.couponPrice.text = String.format(Locale.getDefault(), mContext.getString(R.string.payment_reduce_price_lab), couponPrice)
                    TextViewUtils.instance.spannableTextSmallToBig(mContext, holder.couponPrice, 4, 12, 16)
                } else {
                    //无优惠券时，显示去选择
                    holder.couponPrice.text = ""
                    holder.couponPrice.hint = mContext.getStringExt(R.string.parking_manager_choice_coupon)
                }
            }
            // The clear button shows only for a positive amount: "5" shows it, while "0" or null
            // hides it.
            holder.tvClear.visibility = if (couponPrice?.let {
                        it.toFloat() > 0f
                    } ?: kotlin.run { false }) View.VISIBLE else View.GONE
            //选择优惠券
            holder.llCouponLayout.onClick {
                // Click handlers are attached again on each bind of the coupon row.
                paymentChangeListener?.choiceCoupon()
            }
            //清除优惠券
            holder.tvClear.onClick {
                paymentChangeListener?.clearCoupon()
            }
        }
    }

    /**
     * Holds the order row's views, looked up once when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvArrearageMoney: TextView = itemView.findViewById(R.id.tvArrearageMoney)
        val tvOrderTime: TextView = itemView.findViewById(R.id.tvOrderTime)
        val tvOutTime: TextView = itemView.findViewById(R.id.tvOutTime)
        val cname: TextView = itemView.findViewById(R.id.cname)
        val llItemBg: ConstraintLayout = itemView.findViewById(R.id.llItemBg)
    }

    /**
     * Holds the coupon row's views; its couponPrice is a TextView and is separate from the adapter
     * field of the same name.
     */
    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCouponLayout: LinearLayout = itemView.findViewById(R.id.llCouponLayout)
        val tvClear: TextView = itemView.findViewById(R.id.tvClear)
        val couponPrice: TextView = itemView.findViewById(R.id.coupon_price)
        val llContent: LinearLayout = itemView.findViewById(R.id.content)
        val line1: View = itemView.findViewById(R.id.line1)
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setPaymentChangeListener(paymentChangeListener: VehicleDetailsLayoutAdapter.PaymentChangeListener) {
        this.paymentChangeListener = paymentChangeListener
    }

}

/*
 * Renders a vehicle's parking order as a list of sections, where each item's layoutType picks the
 * kind: 0 is a fee summary, 1 is parking details, 2 is a pay button and 3 is a coupon row. The
 * sections come from dataList. The values they show come from the order given to setVehicleBean
 * and the amount given to setCouponPrice. Until an order is set, the summary, parking and coupon
 * text stay unbound. Taps on pay, on the coupon row and on its clear button are passed to the
 * PaymentChangeListener.
 */
package com.renmevik.park.manager.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.adapter.BaseRecyclerViewAdapter
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.utils.TextViewUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.VehicleDetailLayoutBean
import com.renmevik.park.manager.bean.VehicleOrderBean
import java.util.Locale
import javax.inject.Inject

class VehicleDetailsLayoutAdapter @Inject constructor(context: Context) :
    BaseRecyclerViewAdapter<VehicleDetailLayoutBean, RecyclerView.ViewHolder>(context) {
    private var bean: VehicleOrderBean? = null
    private var paymentChangeListener: PaymentChangeListener? = null
    /**
     * Coupon amount kept as a decimal string and parsed with toFloat. Any value above zero counts
     * as a chosen coupon. For example, "5" shows the reduce label and the clear button, while "0"
     * shows the hint and hides the clear button.
     */
    private var couponPrice: String? = "0"

    /**
     * Redraws every section, because the order's values feed the summary, parking and coupon rows.
     */
    fun setVehicleBean(bean: VehicleOrderBean) {
        this.bean = bean
        notifyDataSetChanged()
    }

    fun setCouponPrice(price: String) {
        this.couponPrice = price
        // Refreshes only adapter position 2, so the coupon row must sit at that index in dataList
        // for the new amount to appear.
        notifyItemChanged(2) //优惠卷需要更新
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeadViewHolder(
                    inflater.inflate(
                        R.layout.layout_vehicle_detail_item,
                        parent, false
                    )
                )
            }
            1 -> ParkingViewHolder(
                inflater.inflate(
                    R.layout.layout_vehicle_detail_park,
                    parent, false
                )
            )

            2 -> PayViewHolder(
                inflater.inflate(
                    R.layout.layout_vehicle_detail_pay,
                    parent, false
                )
            )
            3 -> CouponViewHolder(
                inflater.inflate(
                    R.layout.layout_vehicle_detail_coupon,
                    parent, false
                )
            )
            else -> {
                onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        if (holder is HeadViewHolder) {
            // Fees are written only once an order has been set. The unpaid fee is formatted
            // through the yuan_5 string, and the other three values are shown as given.
            this.bean?.let {
                val unpaidFee = getStringExt(
                    mContext,
                    R.string.yuan_5,
                    it.unpaidfee.toString()
                )
                holder.tvShouldPrice.text = unpaidFee
                holder.tvTotalPrice.text = it.totalfee
                holder.tvHavePrice.text = it.paidfee
                holder.tvCouponPrice.text = it.discountfee
            }
        } else if (holder is ParkingViewHolder) {
            this.bean?.let {
                with(mContext) {
                    holder.tvPlateNo.text = getStringExt(
                        this, R.string.parking_detail_plate_number_lab,
                        it.carno!!
                    )
                    // When carport is empty, the lot text is not set, so the view keeps whatever
                    // it held before.
                    if (!TextUtils.isEmpty(it.carport))
                        holder.tvParkingLot.text = getStringExt(
                            this,
                            R.string.vehicle_payment_plate_no_lab,
                            it.carport!!
                        )
                    holder.tvStartTime.text = it.intime
                    holder.tvDuration.text = DateUtils.durationForString(it.parktime)
                    holder.tvAddress.text = it.address
                }
            }
        } else if (holder is PayViewHolder) {
            holder.itemView.findViewById<ImageView>(R.id.ivPay).onClick {
                // Passes the current coupon amount to the listener, or "0" when none is set.
                paymentChangeListener?.paymentChange(
                    couponPrice ?: "0"
                )
            }
        } else if (holder is CouponViewHolder) {
            this.bean?.let { bean ->
                couponPrice?.let {
                    // A positive amount fills the reduce label with the amount, and TextViewUtils
                    // then restyles the coupon text using 4, 12 and 16. Otherwise the text is
                    // cleared so the hint asking to choose a coupon shows.
                    if (it.toFloat() > 0) {
                        val couponTip =
                            String.format(
                                Locale.getDefault(),
                                mContext.getString(R.string.payment_reduce_price_lab),
                                couponPrice
                            )
                        holder.couponPrice.text = couponTip
                        TextViewUtils.instance.spannableTextSmallToBig(
                            mContext,
                            holder.itemView.findViewById(R.id.coupon_price),
                            4,
                            12,
                            16
                        )
                    } else {
                        holder.couponPrice.text = ""
                        holder.couponPrice.hint = getStringExt(
                            mContext,
                            R.string.parking_manager_choice_coupon
                        )
                    }
                }
            }
            // The clear button is shown only for a positive amount, and a null amount hides it.
            // This step runs even when no order has been set.
            holder.tvClear.visibility = if (couponPrice?.let {
                    it.toFloat() > 0
                } == true) View.VISIBLE else View.GONE
            // These taps only notify the listener. The shown amount changes only when
            // setCouponPrice is called again, which redraws this row.
            holder.llCouponLayout.onClick {
                paymentChangeListener?.choiceCoupon()
            }
            holder.tvClear.onClick {
                paymentChangeListener?.clearCoupon()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item's layoutType picks the section kind in onCreateViewHolder, and only the values
        // 0 to 3 have a layout there.
        return dataList[position].layoutType
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class HeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvShouldPrice: TextView = view.findViewById(R.id.tvShouldPrice)
        val tvTotalPrice: TextView = view.findViewById(R.id.tvTotalPrice)
        val tvHavePrice: TextView = view.findViewById(R.id.tvHavePrice)
        val tvCouponPrice: TextView = view.findViewById(R.id.tvCouponPrice)
    }

    class ParkingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlateNo: TextView = view.findViewById(R.id.tvPlateNo)
        val tvParkingLot: TextView = view.findViewById(R.id.tvParkingLot)
        val tvStartTime: TextView = view.findViewById(R.id.tvStartTime)
        val tvDuration: TextView = view.findViewById(R.id.tvDuration)
        val tvAddress: TextView = view.findViewById(R.id.tvAddress)
    }

    class PayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val couponPrice: TextView = itemView.findViewById(R.id.coupon_price)
        val llCouponLayout: LinearLayout = itemView.findViewById(R.id.llCouponLayout)
        val tvClear: TextView = itemView.findViewById(R.id.tvClear)
    }


    /**
     * Callbacks for the three user actions in the payment sections. They fire on taps, and only
     * when a listener has been set.
     */
    interface PaymentChangeListener {
        /**
         * 选择优惠卷
         */
        fun choiceCoupon()

        /**
         * 清除优惠卷
         */
        fun clearCoupon()

        /**
         * @param payment 去支付
         */
        fun paymentChange(payment: String)
    }

    /**
     * 支付与优惠卷操作的监听
     */
    fun setPaymentChangeListener(paymentChangeListener: PaymentChangeListener) {
        this.paymentChangeListener = paymentChangeListener
    }


}

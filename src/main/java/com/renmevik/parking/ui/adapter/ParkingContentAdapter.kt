/*
 * Renders a parking-lot detail screen as a list of sections. Each LayoutParkingDetailBean's type
 * picks one of five section layouts, or an empty fallback for any other type. Callers pass the
 * section list together with one ParkDetailBean through setData, and the head, price, payment and
 * booking sections read all their values from that shared bean. Charge-pile rows come from a
 * separate list kept by setChargeData and handed to a nested ParkingChargeAdapter each time that
 * section binds. onCreateViewHolder inflates a layout by view type, and convert fills it by
 * checking which binding class the holder carries.
 */
package com.renmevik.parking.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.amap.api.maps.AMapUtils
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getDrawableExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.LayoutNullBinding
import com.renmevik.parking.databinding.LayoutParkingChargePileBinding
import com.renmevik.parking.databinding.LayoutParkingDetailHeadV2Binding
import com.renmevik.parking.databinding.LayoutParkingPlateDetailsBinding
import com.renmevik.parking.databinding.LayoutParkingUsablePayBinding
import com.renmevik.parking.databinding.LayoutSubscribePlateBinding
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.ui.adapter.layoutBean.ChargeBean
import com.renmevik.parking.ui.adapter.layoutBean.LayoutParkingDetailBean
import com.renmevik.parking.utils.VehicleUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.shimin.space.entity.ParkingSpaceBean
import com.renmevik.shimin.space.ui.activity.ParkingSpaceActivity
import com.renmevik.utils.RecyclerViewDivider

import java.util.Locale

class ParkingContentAdapter(context: Context) :
    BaseBindAdapter<LayoutParkingDetailBean>() {
    /**
     * Charge-pile rows for the charge section; this one list instance is refilled in place by
     * setChargeData and passed to each nested adapter.
     */
    private val chargeData by lazy { mutableListOf<ChargeBean>() }

    /**
     * Shared source for the head, price, payment and booking sections; while it is null, convert
     * leaves the views of those sections unchanged.
     */
    private var parkDetailBean: ParkDetailBean? = null

    /**
     * The bean is stored first, so sections bound after the base setData read the new bean rather
     * than the previous one.
     */
    fun setData(data: List<LayoutParkingDetailBean>, parkDetailBean: ParkDetailBean) {
        this.parkDetailBean = parkDetailBean
        // toMutableList passes a new list, so later changes to the caller's list do not reach the
        // adapter.
        this.setData(data.toMutableList())
    }


    /**
     * Replaces the charge rows in place, then refreshes every section, because the charge list is
     * read only when the charge section binds.
     */
    fun setChargeData(chargeData: List<ChargeBean>) {
        this.chargeData.clear()
        this.chargeData.addAll(chargeData)
        // notifyDataSetChanged rebinds all sections; the charge section then builds a fresh
        // ParkingChargeAdapter over the updated list.
        this.notifyDataSetChanged()

    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {

        // View types map to layouts as 1 head, 2 price details, 3 payment methods, 4 booking and 5
        // charge piles; any other value gets LayoutNullBinding, so an unknown type still produces
        // a row.
        when (viewType) {
            1 -> {
                return LayoutParkingDetailHeadV2Binding.inflate(layoutInflater, parent, false)
            }

            2 -> {
                return LayoutParkingPlateDetailsBinding.inflate(layoutInflater, parent, false)
            }

            3 -> {
                return LayoutParkingUsablePayBinding.inflate(layoutInflater, parent, false)
            }

            4 -> {
                return LayoutSubscribePlateBinding.inflate(layoutInflater, parent, false)
            }

            5 -> {
                return LayoutParkingChargePileBinding.inflate(layoutInflater, parent, false)
            }

            else -> {
                return LayoutNullBinding.inflate(layoutInflater, parent, false)
            }
        }
    }

    /**
     * Returns the section's own type field, which onCreateViewHolder uses to pick a layout; for
     * example, a bean with type 3 gets the payment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return (dataList[position] as LayoutParkingDetailBean).type
    }

    /**
     * Divider shared by every charge-section RecyclerView; it is created on the first bind and
     * reused after that.
     */
    private var itemDecoration: RecyclerViewDivider? = null

    /**
     * The branch is chosen by the class of the inflated binding, not by pos, so the view type
     * decides what gets filled.
     */
    override fun convert(viewHolder: ViewBindingHolder, pos: Int) {
        val binding = viewHolder.viewBinding
        if (binding is LayoutParkingDetailHeadV2Binding) {
            if (parkDetailBean != null){
                val dataBean = parkDetailBean
                dataBean?.let {
                    binding.parkingName.text = it.parkname
                    binding.address.text =
                        it.address ?: getStringExt(context, R.string.parking_default_address)
                    // Distance is shown only when the app has a current location; otherwise the
                    // distance view is left unchanged.
                    val mCurrentLat = RenmeVikApp.instance.currentLat
                    if (mCurrentLat != null) {
                        // Straight-line distance in metres between the user and the lot position
                        // built by AMapConfigUtils; it is truncated to an integer before
                        // formatting.
                        val distance = AMapUtils.calculateLineDistance(
                            mCurrentLat,
                            AMapConfigUtils.getParkingLatLng(it.lat, it.lng)
                        )
                        binding.distance.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.parking_distance),
                            AMapUtil.getInstance().getFriendlyLength(distance.toInt())
                        )
                    }
                    // VehicleUtils turns the parking type code into a string resource id, and that
                    // id is then looked up as text.
                    binding.parkingType.text = getStringExt(context = context, strId = VehicleUtils.getInstance().getParkingType(it.parktype))
                    binding.parkUsable.text = it.unuse.toString()

                }
            }
        } else if (binding is LayoutParkingPlateDetailsBinding) {
            if (parkDetailBean!=null) {
                val dataBean = parkDetailBean
                dataBean?.let {
                    // Each figure falls back to "-" when missing, except the start price, which
                    // falls back to "0".
                    binding.parkTotal.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.unit_entries),
                        it.totalspace ?: "-"
                    )
                    // The price is turned into a string, or "0" when null, and passed through
                    // DecimalUtils.stripTrailizingValue before it goes into the yuan_4 format.
                    binding.startPrice.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.yuan_4),
                        DecimalUtils.stripTrailizingValue(it.price?.toString() ?: "0")
                    )
                    binding.highestPrice.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.yuan_4),
                        it.maxPriceOfDay ?: "-"
                    )
                    binding.freeCharge.text = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.unit_minute),
                        it.freeMinute ?: "-"
                    )
                }
            }
        } else if (binding is LayoutParkingUsablePayBinding) {
            // Old payment views are cleared first, because rows are recycled; without this, a
            // rebind would append a second set.
            binding.payLayout.removeAllViews()
            if (parkDetailBean!=null) {
                val dataBean = parkDetailBean
                dataBean?.let {
                    // When the list is null or empty, no views are added and the row stays blank.
                    if (it.paytypelist != null) {
                        val list = it.paytypelist!!
                        if (list.isNotEmpty()) {
                            for (payType in list) {
                                // Each method inflates pay_layout_item, and its root is cast to
                                // TextView, so that layout has to keep a TextView as its root.
                                val v = View.inflate(context, R.layout.pay_layout_item, null)
                                val textView = v as TextView
                                // A code outside this set still gets a view added, showing only
                                // what the item layout itself contains.
                                when (payType) {
                                    //支付宝 0；微信 1；ETC 2；现金 3；钱包 4
                                    0 -> {
                                        //alipay
                                        textView.text = getStringExt(context, R.string.parking_pay_aliPay)
                                        // Setting the second slot of
                                        // setCompoundDrawablesWithIntrinsicBounds places the icon
                                        // above the label.
                                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            getDrawableExt(context, R.drawable.home_detail_alipay),
                                            null, null
                                        )
                                    }
                                    1 -> {
                                        //wx
                                        textView.text = getStringExt(context, R.string.parking_pay_weChat)
                                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            getDrawableExt(context, R.drawable.home_detail_wechat),
                                            null, null
                                        )
                                    }
                                    2 -> {
                                        //ETC
                                        textView.text = getStringExt(context, R.string.parking_pay_etc)
                                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            getDrawableExt(context, R.drawable.home_detail_etc),
                                            null, null
                                        )
                                    }
                                    3 -> {
                                        //现金
                                        textView.text = getStringExt(context, R.string.parking_pay_cash)
                                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            getDrawableExt(context, R.drawable.home_detail_cash),
                                            null, null
                                        )

                                    }
                                    4 -> {
                                        //钱包
                                        textView.text = getStringExt(context, R.string.parking_pay_wallet)
                                        textView.setCompoundDrawablesWithIntrinsicBounds(
                                            null,
                                            getDrawableExt(context, R.drawable.home_detail_wallet),
                                            null, null
                                        )
                                    }
                                }
                                // Adding the view first gives the parentless inflated view layout
                                // params from payLayout; the cast to LinearLayout.LayoutParams
                                // below depends on that.
                                binding.payLayout.addView(textView)
                                val layoutParams =
                                    textView.layoutParams as LinearLayout.LayoutParams
                                // A weight of 1 on each view shares the row's spare width equally
                                // among all payment methods.
                                layoutParams.weight = 1f
                                textView.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        } else if (binding is LayoutParkingChargePileBinding) {
            // The nested list is made non-focusable, so it cannot take focus while it sits inside
            // the outer list.
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isFocusable = false
            binding.recyclerView.isFocusableInTouchMode = false
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            // The divider is built only once; its thickness argument comes from
            // AndroidUtils.px2dip applied to 1 pixel.
            if (itemDecoration == null) {
                itemDecoration = RecyclerViewDivider(
                    context,
                    1,
                    AndroidUtils.px2dip(context, 1f),
                    getColorExt(context, R.color.user_center_divider_line)
                )
            }
            // Removing the divider before adding it keeps a recycled RecyclerView from stacking
            // the same divider twice.
            binding.recyclerView.removeItemDecoration(itemDecoration!!)
            binding.recyclerView.addItemDecoration(itemDecoration!!)
            // A new nested adapter is made on every bind and given chargeData, so the section
            // shows the list from the latest setChargeData call.
            val adapter = ParkingChargeAdapter(context)
            binding.recyclerView.adapter = adapter
            adapter.setData(chargeData)
        } else if (binding is LayoutSubscribePlateBinding) {
            if (parkDetailBean!=null) {
                val dataBean = parkDetailBean
                dataBean?.let {
                    // With no free spaces the count reads 0 and the book button is disabled; for
                    // example, an unuse of -2 still shows 0 rather than the negative number.
                    if (it.unuse <= 0) {
                        binding.blockNumber.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.unit_entries), "0"
                        )
                        binding.goBook.isEnabled = false
                    } else {
                        binding.blockNumber.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.unit_entries), it.unuse
                        )
                        binding.goBook.isEnabled = true
                    }

                    // The whole row takes clicks, not just goBook, so this guard repeats the
                    // free-space check instead of relying on the disabled button.
                    binding.root.onClick {
                        if (it.unuse <= 0) return@onClick
                        // This call needs the adapter's context to be an Activity and the bean's
                        // areacode to be present; parktype defaults to 0 when it is missing.
                        ParkingSpaceActivity.actionStart(context as Activity,
                            ParkingSpaceBean(
                                it.parkid,
                                it.parkname,
                                it.address,
                                it.areacode!!,
                                it.parktype ?: 0,
                                it.mchid))
                    }
                }
            }
        }
    }
}

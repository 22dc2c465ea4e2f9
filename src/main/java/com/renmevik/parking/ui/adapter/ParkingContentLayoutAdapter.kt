/*
 * Binds the rows of a parking-lot detail list, where each row's view type and span width come from
 * its ParkingContentLayoutBean. onCreateViewHolder maps type 0 to the header, 1 to the price
 * details, 2 to the parking-space grid, 3 to a single space item, and any other value to the
 * payment methods row. convert then fills that binding, mostly from the shared mapPark bean, so
 * setParkDetailBean must run before the rows are bound or refreshed. The space grid is driven by
 * one nested ParkingSpaceFigureAdapter, created on first bind and reused by every later bind.
 */
package com.renmevik.parking.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMapUtils
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getDrawableExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.baseAdapter.BaseBindAdapter
import com.renmevik.baseAdapter.holder.ViewBindingHolder
import com.renmevik.parking.R
import com.renmevik.parking.databinding.LayoutParkingContentDetailBinding
import com.renmevik.parking.databinding.LayoutParkingDetailHeadBinding
import com.renmevik.parking.databinding.LayoutParkingSubscribeTitleBinding
import com.renmevik.parking.databinding.LayoutParkingUsablePayBinding
import com.renmevik.parking.databinding.ParkDetailsItemBinding
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.ui.adapter.layoutBean.ParkingContentLayoutBean
import com.renmevik.parking.utils.VehicleUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.shimin.space.entity.ParkingSpaceBean
import java.util.Locale

class ParkingContentLayoutAdapter(context: Context) : BaseBindAdapter<ParkingContentLayoutBean>() {

    /**
     * Load-state values stored in type by loadPlateFinish and loadPlateError.
     */
    companion object {
        const val LOADING = 0
        const val LOADING_FINISH = 1
        const val LOADING_ERROR = 2
    }

    private var mapPark: ParkDetailBean? = null
    private lateinit var adapter: ParkingSpaceFigureAdapter
    private var plateBeans: List<PlateBean> = ArrayList()
    private var type = 0
    /**
     * Public so the outer GridLayoutManager can size each row from its bean's spaceCount.
     */
    val spanSizeLookup = SpanSizeLookup()

    /**
     * Only stores the bean and does not notify, so rows show it only after the caller refreshes
     * the adapter.
     */
    fun setParkDetailBean(mapPark: ParkDetailBean?) {
        this.mapPark = mapPark
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        // These numbers must match the type values of the beans in dataList, which getItemViewType
        // returns unchanged.
        return when (viewType) {
            0 -> LayoutParkingDetailHeadBinding.inflate(inflater, parent, false)
            1 -> LayoutParkingContentDetailBinding.inflate(inflater, parent, false)
            2 -> LayoutParkingSubscribeTitleBinding.inflate(inflater, parent, false)
            3 -> ParkDetailsItemBinding.inflate(inflater, parent, false)
            else -> LayoutParkingUsablePayBinding.inflate(inflater, parent, false)
        }
    }

    override fun convert(holder: ViewBindingHolder, pos: Int) {
        val viewBinding = holder.viewBinding
        val bean = dataList[pos]
        when (viewBinding) {
            is LayoutParkingDetailHeadBinding -> viewBinding.run {
                // With no mapPark the row keeps whatever text it already had.
                mapPark?.let {
                    parkingName.text = it.parkname ?: ""
                    address.text = it.address ?: context.getStringExt(R.string.parking_default_address)
                    // The distance is filled in only once a current location exists. AMap returns
                    // metres as a float, so 1523.8 is cut to 1523 before it is formatted.
                    RenmeVikApp.instance.currentLat?.let { currentLat ->
                        val distance =
                            AMapUtils.calculateLineDistance(currentLat, AMapConfigUtils.getParkingLatLng(it.lat, it.lng))
                        this.distance.text = String.format(
                            Locale.getDefault(),
                            context.getString(R.string.parking_distance),
                            AMapUtil.instance.getFriendlyLength(distance.toInt())
                        )
                    }
                    parkingType.text = context.getStringExt(VehicleUtils.instance.getParkingType(it.parktype))
                }
            }
            is LayoutParkingContentDetailBinding -> viewBinding.run {
                mapPark?.let {
                    parkTotal1.text = it.totalspace.toString()
                    // A null daily maximum or start price shows "-", and a null free period shows
                    // as 0 minutes.
                    highestPrice1.text = it.maxPriceOfDay?.toString() ?: "-"
                    startPrice1.text = it.price?.toString() ?: "-"
                    freeCharge1.text = context.getStringExt(R.string.parking_free_minute, it.freeMinute ?: 0)
                }
            }
            is LayoutParkingSubscribeTitleBinding -> viewBinding.run {
                // Visibility is reset on every bind because a reused holder may still be showing
                // the empty state set further down.
                defaultText.visibility = View.GONE
                loadingBinding.progressLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // The inner grid adapter and its click listener are set up once per outer
                // adapter. Each holder's list gets a layout manager and the adapter once.
                if (!this@ParkingContentLayoutAdapter::adapter.isInitialized) {
                    adapter = ParkingSpaceFigureAdapter(context)
                    // Only spaces with status 0 react to a tap, and only through the login check.
                    // The bean is built with mapPark!!, so mapPark must be set by the time such a
                    // space is tapped.
                    adapter.setOnItemClickListener { model, _ ->
                        if (model.status == 0) {
                            LoginUtils.checkLoginAction {
                                ParkingSpaceBean(
                                    model.parkid,
                                    model.parkname,
                                    mapPark!!.address,
                                    model.carportcode,
                                    mapPark!!.parktype ?: 0,
                                    mapPark!!.mchid
                                )
                            }
                        }
                    }
                }
                // The identity check stops the same list from getting a new layout manager each
                // time it is rebound.
                if (recyclerView.adapter !== adapter) {
                    // Six spans, so a cell with span size 2 takes a third of a row and one with
                    // span size 6 takes a full row.
                    GridLayoutManager(context, 6).apply {
                        spanSizeLookup = adapter.spanSizeLookup
                    }.also { linearLayoutManager ->
                        recyclerView.bindToAdapter(adapter, linearLayoutManager)
                    }
                }
                // Turning off nested scrolling stops the inner grid from scrolling on its own
                // inside the outer list.
                recyclerView.isNestedScrollingEnabled = false
                // The early return keeps the filled grid visible; only a null bean or an empty or
                // null carPortBOS reaches the empty-state lines.
                if (mapPark != null && !mapPark!!.carPortBOS.isNullOrEmpty()) {
                    adapter.setData(mapPark!!.carPortBOS!!)
                    return
                }
                // No parking spaces: show the empty text instead of the list
                defaultText.visibility = View.VISIBLE
                loadingBinding.progressLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
            }
            is ParkDetailsItemBinding -> viewBinding.run {
                // A null plateBean leaves the item's text and image as they were.
                bean.plateBean?.let {
                    carNo.text = it.carportcode
                    // Status 1 gets the red car and red text, and every other status gets grey.
                    if (it.status == 1) {
                        carImage.setImageResource(R.drawable.car_red) //红色车图片
                        carNo.setTextColor(context.getColorExt(R.color.common_text_red_4))
                    } else {
                        carNo.setTextColor(context.getColorExt(R.color.common_gray_v4_3))
                        carImage.setImageResource(R.drawable.car_grey)
                    }
                }
            }
            is LayoutParkingUsablePayBinding -> viewBinding.run {
                // Cleared first because the holder can be rebound, and without this each bind
                // would add another copy of the payment views.
                payLayout.removeAllViews()
                mapPark?.paytypelist?.apply {
                    // An empty list leaves payLayout empty, and a null mapPark or paytypelist does
                    // the same.
                    if (size != 0) {
                        forEach {
                            val view1 = View.inflate(
                                context,
                                R.layout.pay_layout_item,
                                null
                            ) as TextView
                            // Codes 1 to 5 pick a label and a top icon. Any other code still adds
                            // a view, but with the layout's own text and no icon.
                            when (it) {
                                1 -> {
                                    view1.text = context.getStringExt(R.string.parking_pay_weChat)
                                    view1.setCompoundDrawablesWithIntrinsicBounds(
                                        null, context.getDrawableExt(R.drawable.home_detail_wechat),
                                        null, null
                                    )
                                }
                                2 -> {
                                    view1.text = context.getStringExt(R.string.parking_pay_aliPay)
                                    view1.setCompoundDrawablesWithIntrinsicBounds(
                                        null, context.getDrawableExt(R.drawable.home_detail_alipay),
                                        null, null
                                    )
                                }
                                3 -> {
                                    view1.text = context.getStringExt(R.string.parking_pay_wallet)
                                    view1.setCompoundDrawablesWithIntrinsicBounds(
                                        null, context.getDrawableExt(R.drawable.home_detail_wallet),
                                        null, null
                                    )
                                }
                                4 -> {
                                    view1.text = context.getStringExt(R.string.parking_pay_cash)
                                    view1.setCompoundDrawablesWithIntrinsicBounds(
                                        null, context.getDrawableExt(R.drawable.home_detail_cash),
                                        null, null
                                    )
                                }
                                5 -> {
                                    view1.text = context.getStringExt(R.string.parking_pay_etc)
                                    view1.setCompoundDrawablesWithIntrinsicBounds(
                                        null, context.getDrawableExt(R.drawable.home_detail_etc),
                                        null, null
                                    )
                                }
                            }
                            // The view is inflated with no parent, so it has layout params only
                            // after addView supplies the LinearLayout defaults. The cast below
                            // therefore has to come after this line.
                            payLayout.addView(view1)
                            (view1.layoutParams as LinearLayout.LayoutParams).apply {
                                // Equal weights make the payment views share payLayout's spare
                                // space evenly.
                                weight = 1f
                            }.also { param ->
                                view1.layoutParams = param
                            }
                        }
                    }
                }
            }
        }
    }

    inner class SpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        /**
         * Returns the row's spaceCount as its width in spans, so a row whose spaceCount equals the
         * outer span count fills a whole line.
         */
        override fun getSpanSize(position: Int): Int {
            return dataList[position].spaceCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    /**
     * Stores the plates and the finished state, then rebinds only the row at position 1.
     */
    fun loadPlateFinish(plateBeans: List<PlateBean>) {
        this.plateBeans = plateBeans
        type = LOADING_FINISH
        notifyItemChanged(1)
    }

    /**
     * Keeps the plates from the last successful load and rebinds only the row at position 1.
     */
    fun loadPlateError() {
        type = LOADING_ERROR
        notifyItemChanged(1)
    }

    class PlateItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PlatePayModelViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HeadViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class InformationViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class SubscribeTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Shows the address of the latest location fix, the traffic restriction numbers for its city and a
 * short list of nearby parking lots, plus buttons that open other screens. Location fixes come in
 * through setLocationMsg, which asks the presenter for nearby lots and, when needed, for
 * restrictions. The presenter answers through showTrafficMsg, getParkList and getParkDetail. These
 * callbacks share mData, mLocationMsg, trafficCity and isTrafficSuccess, and those fields decide
 * whether a new fix reloads anything. initView must run before initEvent, because the row click
 * listener is set on the adapter that initView creates.
 */
package com.renmevik.parking.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBMvpFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.FragmentParkingAdvertBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.MapPark
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.TrafficControlBean
import com.renmevik.parking.presenter.ParkingAdvertPresenter
import com.renmevik.parking.presenter.view.ParkingAdvertView
import com.renmevik.parking.ui.activity.ParkingCollectActivity
import com.renmevik.parking.ui.activity.ParkingContentActivity
import com.renmevik.parking.ui.activity.ParkingListActivity
import com.renmevik.parking.ui.activity.ParkingOweDetailActivity
import com.renmevik.parking.ui.activity.ParkingOweListActivity
import com.renmevik.parking.ui.adapter.ParkingListAdapter
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.provider.utils.LoginUtils
import com.renmevik.utils.RecyclerViewDivider
import org.jetbrains.anko.support.v4.startActivity
import java.util.Locale

class ParkingAdvertFragment : BaseVBMvpFragment<FragmentParkingAdvertBinding, ParkingAdvertPresenter>(), ParkingAdvertView, View.OnClickListener {

    override fun setLayoutId(): Int = R.layout.fragment_parking_advert

    /**
     * Holds the rows from the last getParkList call whose content was not null; a reply with a
     * positive total but null content keeps the old rows.
     */
    private val mData: MutableList<MapPark> by lazy { mutableListOf<MapPark>() }

    private var adapter: ParkingListAdapter? = null

    /**
     * The count label's own text colours, saved so getParkList can restore them after the empty
     * state has turned the label gray.
     */
    private var nearCountColors: ColorStateList? = null

    /**
     * Set only by showTrafficMsg; setLocationMsg compares the new city against it to decide
     * whether to fetch restrictions again.
     */
    private var trafficCity: String = ""

    private var isTrafficSuccess: Boolean = false



    /**
     * Injects mPresenter, then attaches this fragment so the presenter's callbacks reach it.
     */
    override fun initInjectComponent() {
        DaggerParkingComponent
            .builder()
            .parkModule(ParkModule())
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity!!)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.addItemDecoration(
            RecyclerViewDivider(
                activity!!,
                LinearLayoutManager.VERTICAL,
                AndroidUtils.px2dip(context!!, 1F),
                context!!.getColorExt(R.color.colorBackground)
            )
        )
        adapter = ParkingListAdapter(context!!)
        binding!!.recyclerView.adapter = adapter
        // Saved here, before any list result can recolour the label.
        nearCountColors = binding!!.tvNearParkingCount.textColors

    }

    private fun initEvent() {
        binding!!.advertCollect.onClick(this)
        binding!!.destAddress.onClick(this)
        binding!!.bikeSystem.onClick(this)
        binding!!.ownerService.onClick(this)
        binding!!.tvNearParkingCount.onClick(this)
        // Tapping a row requests that lot's details and shows loading; the result arrives in
        // getParkDetail.
        adapter?.setOnItemClickListener { entity, _ ->
            mPresenter.requestParkingDetail(entity.parkid)
            showLoading()
        }
    }



    /**
     * 设置地图定位的地址
     */
    private var mLocationMsg: AMapLocation? = null
    /**
     * After a fix is stored, the list is non-empty and restrictions have loaded, a new fix less
     * than 2000 m from the stored one is ignored and the older point is kept. For example, a 1500
     * m move returns early and a 2500 m move reloads. Until then, every fix reloads.
     */
    fun setLocationMsg(locationMsg: AMapLocation) {
        val currentCenter = LatLng(locationMsg.latitude, locationMsg.longitude)
        if (mLocationMsg != null && mData.size > 0 && isTrafficSuccess) {
            val lastCenter = LatLng(mLocationMsg!!.latitude, mLocationMsg!!.longitude)
            //新获取的中心点和上一次中心点的间隔小于2KM时不刷新
            if (AMapUtils.calculateLineDistance(currentCenter, lastCenter) < 2000) {
                return
            }
        }
        mLocationMsg = locationMsg
        binding!!.address.text = locationMsg.address
        val city = locationMsg.city
        mPresenter.requestParkingList(currentCenter, 2000, 1, 3)
        // Restrictions are fetched again only if no result has arrived yet or the city has
        // changed; the same city after a success skips the request.
        if (!isTrafficSuccess || city != trafficCity) {
            mPresenter.startTraffic(city)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.advertCollect -> {
                // The collection screen opens only through checkLoginAction's block.
                LoginUtils.checkLoginAction {
                    startActivity<ParkingCollectActivity>()
                }

            }
            R.id.destAddress -> {
                // The destination screen is opened by route path through ARouter, not by class
                // reference.
                ARouterUtils
                    .instance
                    .startNavigation("/destination/QueryDestinationActivity")
            }
            R.id.tvNearParkingCount -> {
                startActivity<ParkingListActivity>()
            }
            R.id.bikeSystem -> {
                //共享单车
                ParkingOweDetailActivity.actionStart(activity!!, activity!!.getStringExt(R.string.bike_system), 4)
            }
            R.id.ownerService -> {
                //车主服务
                startActivity<ParkingOweListActivity>()
            }
        }
    }

    /**
     * 限行信息获取成功
     */
    override fun showTrafficMsg(result: TrafficControlBean) {
        isTrafficSuccess = true
        trafficCity = result.city
        val stringBuilder = StringBuilder()
        // Every branch appends at least one trailing comma, so the builder is never empty and the
        // last character can be cut safely. For example, 1 and 6 give "1,6," and then "1,6".
        if (result.restrictNo != null && !result.restrictNo.isEmpty()) {
            result.restrictNo.forEach {
                stringBuilder.append(it).append(",")
            }
        } else {
            stringBuilder.append(context!!.getStringExt(R.string.none)).append(",")
        }
        val msg = stringBuilder.substring(0, stringBuilder.length - 1)
        binding!!.trafficNumber.text = msg
    }

    /**
     * 首页获取停车列表的数据
     */
    override fun getParkList(t: BaseEntity<MapPark>) {
        val total = t.total
        // The label shows total, not the size of mData, so the count can be larger than the number
        // of rows shown.
        if (total > 0) {
            val mapParks: List<MapPark>? = t.content
            if (null != mapParks) {
                mData.clear()
                mData.addAll(mapParks)
            }
            binding!!.recyclerView.visibility = View.VISIBLE
            adapter?.setData(mData)
            binding!!.tvNearParkingCount.text =
                String.format(
                    Locale.getDefault(),
                    context!!.getStringExt(R.string.main_detail_near_parking_count),
                    total.toString()
                )
            nearCountColors?.let { binding!!.tvNearParkingCount.setTextColor(it) }
        } else {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.tvNearParkingCount.text =
                context!!.getStringExt(R.string.main_detail_near_parking_count_no)
            binding!!.tvNearParkingCount.setTextColor(context!!.getColorExt(R.color.common_gray_2))
        }

    }

    /**
     * 获取停车详情
     */
    override fun getParkDetail(t: ParkDetailBean) {
        // Opens the detail screen after 200 ms on the app's shared handler and passes the bean
        // under the key "parkDetailBean".
        RenmeVikApp.mHandler.postDelayed({
            startActivity<ParkingContentActivity>("parkDetailBean" to t)
        },200L)
    }

    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentParkingAdvertBinding {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        return FragmentParkingAdvertBinding.inflate(inflater, container, false)
    }

}

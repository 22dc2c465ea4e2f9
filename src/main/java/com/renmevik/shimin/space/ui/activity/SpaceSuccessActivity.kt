/*
 * Shows the details of one parking-space order and offers navigation to the car park. onCreate
 * registers three state views, then sends the order id from the intent to the injected presenter.
 * The presenter answers through showLoading, showError or getSpaceOrderDetail, and each of these
 * goes through showView so that only one of the scroll view, the loading stub and the error stub
 * is visible. The loaded order is kept in orderBean, and the navigation button reads that
 * coordinate, asks for permissions and starts a route.
 */
package com.renmevik.shimin.space.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.provider.arouter.utils.ARouterUtils
import com.renmevik.shimin.space.R
import com.renmevik.shimin.space.databinding.ActivitySpaceSuccessBinding
import com.renmevik.shimin.space.entity.ParkingSpaceDetailLayoutBean
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.injection.DaggerParkingSpaceComponent
import com.renmevik.shimin.space.injection.module.ParkingSpaceModule
import com.renmevik.shimin.space.presenter.ParkingSpaceDetailPresenter
import com.renmevik.shimin.space.presenter.view.ParkingSpaceDetailView
import com.renmevik.shimin.space.ui.adapter.ParkingSpaceDetailAdapter
import com.renmevik.shimin.space.utils.AMapUtils
import org.jetbrains.anko.internals.AnkoInternals

class SpaceSuccessActivity : BaseVBMvpActivity<ActivitySpaceSuccessBinding, ParkingSpaceDetailPresenter>(),
    ParkingSpaceDetailView {

    private val mdata by lazy { arrayListOf<ParkingSpaceDetailLayoutBean>() }
    /**
     * Null until getSpaceOrderDetail runs; the navigation click reads it.
     */
    var orderBean: ParkingSpaceOrderBean? = null
    /**
     * Holds the three views that showView switches between; initView fills it before the first
     * request.
     */
    private val convertView by lazy { arrayListOf<View>() }
    /**
     * Assigned in initView, so reading it before onCreate throws.
     */
    private lateinit var adapter: ParkingSpaceDetailAdapter
    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivitySpaceSuccessBinding {
        return ActivitySpaceSuccessBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
    }

    private fun initEvent() {
        binding!!.tvNavigation.onClick {
            // Before the order has loaded, or if no coordinate comes back, the tap does nothing.
            val bean = orderBean ?: return@onClick
            // If getParkingLatLng returns null, the click does nothing.
            AMapUtils.getParkingLatLng(bean.lat, bean.lng)?.let {
                val naviLatLng = NaviLatLng(it.latitude, it.longitude)
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
                // All five permissions are requested together, and routing starts only from
                // onGranted.
                handlePermission(permissions, object : DefaultPermissionListener(this) {
                    override fun onGranted() {
                        // Only the end node is passed, which is the parking coordinate.
                        AMapUtils.routePlainToNavi(this@SpaceSuccessActivity, eNode = naviLatLng)
                    }
                })
            }
        }
        binding!!.btnCommit.onClick {
            // Goes to the home screen by its router path rather than finishing this activity.
            ARouterUtils.getInstance().startNavigation("/app/HomeActivity")
        }
    }

    private fun initView() {
        convertView.add(binding!!.scrollView)
        convertView.add(binding!!.loadingViewStub)
        convertView.add(binding!!.errorViewStub)
        adapter = ParkingSpaceDetailAdapter().apply {
            setData(mdata)
        }
        // Runs after the views are added to convertView, so a showLoading call from the presenter
        // finds them registered.
        initData()
    }

    private fun initData() {
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        orderId = intent.getIntExtra(ORDER_ID, 0)
        mPresenter.getSpaceOrder(orderId)
    }

    override fun showLoading() {
        refreshLoading()
    }

    override fun showError(msg: String) {
        super.showError(msg)
        refreshError()
    }

    private fun refreshLoading() {
        // When the loading view is already visible, this is skipped, so repeated showLoading calls
        // leave the views as they are.
        if (binding!!.loadingViewStub.visibility != View.VISIBLE) {
            showView(binding!!.loadingViewStub)
        }
    }

    private fun refreshError() {
        if (binding!!.errorViewStub.visibility != View.VISIBLE) {
            showView(binding!!.errorViewStub)
        }
    }

    private fun refreshContent() {
        showView(binding!!.scrollView)
    }

    /**
     * For example, showView(errorViewStub) hides the scroll view and the loading stub and shows
     * only the error stub.
     */
    private fun showView(view: View) {
        convertView.forEach {
            if (it == view) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
    private var orderId: Int = 0

    /**
     * mPresenter can be used only after inject; attachView routes the presenter's callbacks to
     * this activity.
     */
    override fun initInjectComponent() {
        DaggerParkingSpaceComponent.builder().activityComponent(activityComponent).parkingSpaceModule(
            ParkingSpaceModule()
        ).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        private const val ORDER_ID = "orderId"
        /**
         * The id is stored under ORDER_ID, and initData reads it back.
         */
        fun actionStart(activity: Activity, orderId: Int) {
            AnkoInternals.internalStartActivity(activity, SpaceSuccessActivity::class.java, ORDER_ID to orderId)
        }
    }

    /**
     * Switches to the content view first, then stores the bean for navigation before filling the
     * fields.
     */
    override fun getSpaceOrderDetail(bean: ParkingSpaceOrderBean) {
        refreshContent()
        orderBean = bean
        setLayoutDetail(bean)
    }

    private fun setLayoutDetail(bean: ParkingSpaceOrderBean) {
        binding!!.run {
            parkName.text = bean.parkname
            address.text = bean.address
            tvParkingNumber.text = bean.carNo
            tvStartTime.text = bean.arrdate
            tvEndTime.text = bean.depdate
            tvDuration.text = bean.parktimestr
            tvPlateNo.text = bean.carport
            // The price is formatted with toString into the yuan_3 string resource.
            price.text = getStringExt(R.string.yuan_3, bean.price.toString())
        }
    }

}

/*
 * Shows one parking lot's details inside a sliding-up panel that lies over other content. A caller
 * passes a ParkDetailBean to showDetailMarker. That fills the text views and payment rows, clears
 * the plate list and asks the presenter for plates, which come back through getPlateList or
 * getPlateError. Panel slide offsets switch the top header between a transparent style and an
 * opaque style, and each slide event is forwarded to an optional listener. The navigation button
 * turns the lot's coordinates into a NaviLatLng and starts AMapNaviActivity once permissions are
 * granted. The views are bound in onViewCreated, so showDetailMarker and
 * setSlidingUpPanelChangeHeight must only be called after it.
 */
package com.renmevik.parking.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMapUtils
import com.amap.api.navi.model.NaviLatLng
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.defaultImpl.DefaultPermissionListener
import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.fragment.BaseVBMvpFragment
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.utils.StatusBarUtils
import com.renmevik.base.utils.TextViewUtils
import com.renmevik.base.utils.sliding.SlidingUpPanelLayout
import com.renmevik.base.widgets.BeltIconTextView
import com.renmevik.base.widgets.IconfontTextView
import com.renmevik.base.widgets.popup.PopListDialog
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityParkingContentBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.presenter.ParkingContentPresenter
import com.renmevik.parking.presenter.view.ParkingContentView
import com.renmevik.parking.ui.activity.AMapNaviActivity
import com.renmevik.parking.ui.adapter.ParkingSpaceFigureAdapter
import com.renmevik.parking.utils.RecyclerViewGridDivider
import com.renmevik.parking.utils.VehicleUtils
import com.renmevik.parking.utils.amap.AMapConfigUtils
import com.renmevik.parking.utils.amap.AMapUtil

import java.util.Locale

import javax.inject.Inject

/**
 * The presenter talks back through the ParkingContentView callbacks, and clicks on the header and
 * navigation views are sent to this fragment's onClick.
 */
class ParkingContentFragment : BaseVBMvpFragment<ActivityParkingContentBinding, ParkingContentPresenter>(),
    ParkingContentView, View.OnClickListener {

    /**
     * Filled by the Dagger injection in initInjectComponent and attached to recyclerView in
     * initStyleParkingDetail, so injection has to happen before onViewCreated runs.
     */
    @Inject
    lateinit var adapter: ParkingSpaceFigureAdapter

    /**
     * The same list object is passed to adapter.setData on each non-empty response, so the adapter
     * is always given the total gathered since the last showDetailMarker.
     */
    private val plateBeans = mutableListOf<PlateBean>()
    /**
     * Used as the panel's anchor point and as the slide threshold in onPanelSlide, with a 0.001
     * tolerance below it.
     */
    private val anchor = 0.7f
    /**
     * Set through setSlidingChangedListener; while it is null, slide and state events are simply
     * not forwarded.
     */
    private var listener: SlidingUpPanelChangedListener? = null

    /**
     * Assigned in initStyleParkingDetail; reading any of these before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var showDetail: ConstraintLayout
    private lateinit var parkingStyle: ConstraintLayout
    private lateinit var upMore: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var address: TextView
    private lateinit var parkingType: TextView
    private lateinit var parkTotal: TextView
    private lateinit var startPrice: TextView
    private lateinit var highestPrice: TextView
    private lateinit var freeCharge: TextView
    /**
     * A second set of the same four values, filled from the same bean but given different sizes in
     * the spannable calls; startPrice1 also shows the raw price or "-" instead of the stripped
     * value.
     */
    private lateinit var parkTotal1: TextView
    private lateinit var startPrice1: TextView
    private lateinit var highestPrice1: TextView
    private lateinit var freeCharge1: TextView
    private lateinit var distance: TextView
    private lateinit var parkingName: TextView
    private lateinit var progressLayout: LinearLayout
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var defaultText: TextView

    /**
     * Looked up lazily in initStyleHead, where iconBack being null means the lookup and one-time
     * setup have not run yet.
     */
    private var iconBack: IconfontTextView? = null
    private var titleTextView: TextView? = null
    private var rightTextIv: TextView? = null
    //数据模型
    private var parkDetailBean: ParkDetailBean? = null

    /**
     * Inflates without attaching to the container, which the fragment framework does itself.
     */
    override fun bindViewLayout(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ActivityParkingContentBinding {
        return ActivityParkingContentBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: the binding is used first, then the views and adapter are bound, then
     * listeners are wired, and last the opaque header style is applied, which also hides
     * detailHead on its first call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMapView()
        initStyleParkingDetail()
        initEvent()
        initStyleHead(false)
    }

    override fun initInjectComponent() {
        DaggerParkingComponent.builder().activityComponent(activityComponent).parkModule(
            ParkModule()
        ).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_parking_content
    }

    /**
     * Each cast throws if the view is null or the id is missing from the layout, so this only
     * works once the view has been created.
     */
    private fun initStyleParkingDetail() {
        showDetail = view?.findViewById<View>(R.id.showDetail) as ConstraintLayout
        parkingStyle = view?.findViewById<View>(R.id.parking_style) as ConstraintLayout
        upMore = view?.findViewById<View>(R.id.up_more) as TextView
        address = view?.findViewById<View>(R.id.address) as TextView
        parkingType = view?.findViewById<View>(R.id.parkingType) as TextView
        distance = view?.findViewById<View>(R.id.distance) as TextView
        parkingName = view?.findViewById<View>(R.id.parkingName) as TextView
        freeCharge = view?.findViewById<View>(R.id.freeCharge) as TextView
        startPrice = view?.findViewById<View>(R.id.startPrice) as TextView
        highestPrice = view?.findViewById<View>(R.id.highestPrice) as TextView
        parkTotal = view?.findViewById<View>(R.id.parkTotal) as TextView

        freeCharge1 = view?.findViewById<View>(R.id.freeCharge1) as TextView
        startPrice1 = view?.findViewById<View>(R.id.startPrice1) as TextView
        highestPrice1 = view?.findViewById<View>(R.id.highestPrice1) as TextView
        parkTotal1 = view?.findViewById<View>(R.id.parkTotal1) as TextView


        //初始化车牌 recyclerView
        recyclerView = view?.findViewById<View>(R.id.recyclerView) as RecyclerView
        relativeLayout = view?.findViewById<View>(R.id.relativeLayout) as RelativeLayout
        defaultText = view?.findViewById<View>(R.id.defaultText) as TextView
        progressLayout = view?.findViewById<View>(R.id.progressLayout) as LinearLayout
        // A 5-column grid paired with a 5-column divider. Nested scrolling and focus are turned
        // off so that the list neither scrolls by itself inside the panel nor takes focus.
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(RecyclerViewGridDivider(5, 1))
        recyclerView.layoutManager = GridLayoutManager(activity, 5)
        recyclerView.adapter = adapter
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
    }

    /**
     * With overlay on, the panel is drawn on top of the main content.
     */
    private fun initMapView() {
        //设置重合
        binding!!.slidingUpPanelLayout.isOverlayed = true
    }

    /**
     * Copies the bean's fields into both sets of price views and rebuilds the payment row; null
     * fields fall back to "-", an empty string or a default address string.
     */
    private fun initParkingDetails(park: ParkDetailBean) {
        parkingName.text = park.parkname ?: ""
        address.text = park.address ?: context?.getStringExt(R.string.parking_default_address)
        // The distance is updated only when a current position is known; otherwise the text from
        // the previous lot stays. The line distance is a Float that toInt truncates, so 1234.8
        // becomes 1234 before getFriendlyLength formats it.
        RenmeVikApp.instance.currentLat?.let { currentLat ->
            val latLng = AMapConfigUtils.getParkingLatLng(park.lat, park.lng)
            val distance1 = AMapUtils.calculateLineDistance(currentLat, latLng)
            distance.text = String.format(
                Locale.getDefault(),
                getString(R.string.parking_distance),
                AMapUtil.getInstance().getFriendlyLength(distance1.toInt())
            )
        }

        // getParkingType returns a string resource id that getString resolves.
        VehicleUtils.getInstance().getParkingType(park.parktype)
            .let {
                parkingType.text = getString(it)
            }

        parkTotal.text = String.format(
            Locale.getDefault(),
            getString(R.string.unit_entries),
            park.totalspace ?: "-"
        )
        // A null price becomes "0" before DecimalUtils.stripTrailizingValue, so this view shows a
        // formatted zero where startPrice1 shows "-".
        val startPriceText = String.format(
            Locale.getDefault(),
            getString(R.string.yuan_4),
            DecimalUtils.stripTrailizingValue(park.price?.toString() ?: "0")
        )
        startPrice.text = startPriceText
      
       highestPrice.text = String.format(
            Locale.getDefault(),
            getString(R.string.yuan_4),
            park.maxPriceOfDay ?: "-"
        )
        freeCharge.text = String.format(
            Locale.getDefault(),
            getString(R.string.unit_minute),
            park.freeMinute ?: "-"
        )

        parkTotal1.text = String.format(
            Locale.getDefault(),
            getString(R.string.unit_entries),
            park.totalspace ?: "-"
        )
        startPrice1.text = String.format(
            Locale.getDefault(),
            getString(R.string.yuan_4),
            park.price ?: "-"
        )
        highestPrice1.text = String.format(
            Locale.getDefault(),
            getString(R.string.yuan_4),
            park.maxPriceOfDay ?: "-"
        )
        freeCharge1.text = String.format(
            Locale.getDefault(),
            getString(R.string.unit_minute),
            park.freeMinute ?: "-"
        )
        // These calls are handed the TextView itself, so they run after its text has been set
        // above; freeCharge and freeCharge1 get 2 where the other views get 1.
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), parkTotal1, 1, 18, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), startPrice1, 1, 18, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), highestPrice1, 1, 18, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), freeCharge1, 2, 18, 12)

        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), parkTotal, 1, 15, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), startPrice, 1, 15, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), highestPrice, 1, 15, 12)
        TextViewUtils.instance.spannableTextBigToSmall(requireContext(), freeCharge, 2, 15, 12)

        //支付方式
        binding?.payBinding?.payLayout?.removeAllViews()
        // A null or empty list leaves the row empty. Every code inflates a new item, but only
        // codes 0 to 4 add it to payLayout; any other code is dropped.
        park.paytypelist?.takeIf {
            it.isNotEmpty()
        }?.forEach {
            val payView = View.inflate(context, R.layout.pay_layout_item, null)
            val payItem: BeltIconTextView = payView.findViewById(R.id.payItem)
            // In case 0 the item is added before its text is set; since it is the same object, the
            // order does not change the result.
            when (it) {
                0 -> {
                    binding?.payBinding?.payLayout?.addView(payView)
                    //现金缴费
                    payItem.setTitleText(requireContext().getStringExt(R.string.parking_pay_cash))
                    payItem.setIconText(requireContext().getStringExt(R.string.park_iconfont_pay_cash))
                    payItem.setIconColor(requireContext().getColorExt(R.color.pay_color_for_cash))
                    // The cast needs payItem's parent in pay_layout_item to be a LinearLayout, or
                    // it throws ClassCastException.
                    val param = payItem.layoutParams as LinearLayout.LayoutParams
                    param.weight = 1f
                }
                1 -> {
                    //余额缴费
                    payItem.setTitleText(requireContext().getStringExt(R.string.parking_pay_wallet))
                    payItem.setIconText(requireContext().getStringExt(R.string.park_iconfont_pay_wallet))
                    payItem.setIconColor(requireContext().getColorExt(R.color.pay_color_for_wallet))
                    binding?.payBinding?.payLayout?.addView(payView)
                    val param = payItem.layoutParams as LinearLayout.LayoutParams
                    param.weight = 1f
                }
                2 -> {
                    //支付宝
                    payItem.setTitleText(requireContext().getStringExt(R.string.parking_pay_aliPay))
                    payItem.setIconText(requireContext().getStringExt(R.string.park_iconfont_pay_aliPay))
                    payItem.setIconColor(requireContext().getColorExt(R.color.pay_color_for_aliPay))
                    binding?.payBinding?.payLayout?.addView(payView)
                    val param = payItem.layoutParams as LinearLayout.LayoutParams
                    param.weight = 1f
                }
                3 -> {
                    //微信
                    payItem.setTitleText(requireContext().getStringExt(R.string.parking_pay_weChat))
                    payItem.setIconText(requireContext().getStringExt(R.string.park_iconfont_pay_weChat))
                    payItem.setIconColor(requireContext().getColorExt(R.color.pay_color_for_weChat))
                    binding?.payBinding?.payLayout?.addView(payView)
                    val param = payItem.layoutParams as LinearLayout.LayoutParams
                    param.weight = 1f

                }
                // Code 4 reuses the cash title and icon but sets no icon color.
                4 -> {
                    payItem.setTitleText(requireContext().getStringExt(R.string.parking_pay_cash))
                    payItem.setIconText(requireContext().getStringExt(R.string.park_iconfont_pay_cash))
                    binding?.payBinding?.payLayout?.addView(payView)
                    val param = payItem.layoutParams as LinearLayout.LayoutParams
                    param.weight = 1f
                }
            }
        }
    }

    private fun initEvent() {
        // A tap on the head only moves the panel from COLLAPSED to ANCHORED; in any other state it
        // does nothing.
        binding!!.headBinding.detail.onClick {
            if (binding?.slidingUpPanelLayout?.panelState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                binding?.slidingUpPanelLayout?.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
            }
        }

        binding?.slidingUpPanelLayout?.anchorPoint = anchor
        binding?.slidingUpPanelLayout?.addPanelSlideListener(object : SlidingUpPanelLayout.SimplePanelSlideListener() {
            // The listener is told first, then the header is restyled. For example, offset 0.5
            // hides detailHead; 0.8 applies the transparent style and shows the head; 1.0, or
            // exactly 0.699, falls into the last branch and gets the opaque style.
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                listener?.onPanelSlide(slideOffset)
                if (slideOffset < anchor - 0.001f) {
                    binding?.detailHead?.visibility = View.INVISIBLE
                } else if (1 > slideOffset && slideOffset > anchor - 0.001f) {
                    //半展开
                    initStyleHead(true)
                    binding?.detailHead?.let { head ->
                        if (head.visibility == View.INVISIBLE) {
                            head.visibility = View.VISIBLE
                        }
                    }
                } else {
                    initStyleHead(false)

                }

            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                // Passes the panel's state changes through unchanged to the outside listener.
                listener?.onPanelStateChanged(panel, previousState, newState)
            }
        })
        // Both views send their clicks to this fragment's onClick, which chooses what to do by
        // view id.
        binding?.navigation?.onClick(this)
        binding?.userCollect?.onClick(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.navigation -> {
                //跳转高德地图导航
                val parkingLatLng = AMapConfigUtils.getParkingLatLng(
                    parkDetailBean!!.lat,
                    parkDetailBean!!.lng
                )
                // If getParkingLatLng gives null, nothing happens. Only the end point is passed,
                // so the bundle carries no "sNode".
                parkingLatLng?.let {
                    routePlainToNavi(eNode = NaviLatLng(it.latitude, it.longitude))
                }

            }
            // Builds a one-entry menu holding the report title and shows it in a PopListDialog; no
            // selection handling is set up here.
            R.id.rightTextIv -> {
                val menu = arrayListOf<String>()
                menu.add(requireContext().getStringExt(R.string.parking_report_title))
                PopListDialog(requireContext()).setTitle(menu).show()
            }
            R.id.iconBack -> {
                // The back icon appears in both header styles and always collapses the panel.
                binding?.slidingUpPanelLayout?.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        }
    }

    /**
     * 导航路线规划
     * @param sNode 开始点
     * @param eNode 结束点
     */
    private fun routePlainToNavi(sNode: NaviLatLng? = null, eNode: NaviLatLng) {
        //预定义permission
        val permission = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
        )
        // The navigation screen starts only from onGranted. eNode is always stored under "eNode",
        // and sNode under "sNode" only when it is given.
        handlePermission(permission, object : DefaultPermissionListener(requireActivity()) {
            override fun onGranted() {
                super.onGranted()
                val bundle = Bundle()
                //终点
                bundle.putParcelable("eNode", eNode)
                sNode?.let {
                    //起点
                    bundle.putParcelable("sNode", it)
                }
                val intent = Intent(activity, AMapNaviActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }

    /**
     * The first call does the lookups, hides detailHead, wires the clicks and adds the status-bar
     * top padding once, after the next layout pass. The listener removes itself, so the padding is
     * set only once. change=true swaps the text icons for drawables over a transparent head; false
     * restores the text icons, the primary color and the title.
     */
    private fun initStyleHead(change: Boolean) {
        if (iconBack == null) {
            iconBack = view?.findViewById<View>(R.id.iconBack) as IconfontTextView
            titleTextView = view?.findViewById<View>(R.id.titleTextView) as TextView
            rightTextIv = view?.findViewById<View>(R.id.rightTextIv) as TextView
            binding?.detailHead?.visibility = View.INVISIBLE
            iconBack?.onClick(this)
            rightTextIv?.onClick(this)
            binding?.detailHead?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.detailHead?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
                    binding?.detailHead?.setPadding(0, statusBarHeight, 0, 0)
                }
            })
        }
        if (change) {
            iconBack?.text = ""
            rightTextIv?.text = ""
            rightTextIv?.setBackgroundResource(R.drawable.icon_map_content_menu)
            iconBack?.setBackgroundResource(R.drawable.icon_map_content_back)
            binding!!.detailHead.setBackgroundResource(android.R.color.transparent)
            titleTextView?.visibility = View.INVISIBLE
        } else {
            iconBack?.text = getString(R.string.head_back)
            rightTextIv?.text = getString(R.string.park_iconfont_main_menu)
            // A resource id of 0 removes the background that the transparent style set.
            rightTextIv?.setBackgroundResource(0)
            iconBack?.setBackgroundResource(0)
            binding!!.detailHead.setBackgroundResource(R.color.colorPrimary)
            titleTextView?.visibility = View.VISIBLE
        }

    }

    /**
     * showDetail and upMore are always shown or hidden together, and parkingStyle always takes the
     * opposite visibility.
     */
    private fun initStyleParkingDetail(isChange: Boolean) {
        showDetail.visibility = if (isChange) {
            View.GONE
        } else {
            View.VISIBLE
        }
        parkingStyle.visibility = if (isChange) {
            View.VISIBLE
        } else {
            View.GONE
        }
        upMore.visibility = if (isChange) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun getParkDetail(t: ParkDetailBean) {

    }

    override fun showAddCollect(res: Boolean) {
    }

    override fun getParkError(s: String) {

    }

    /**
     * plateBeans is only appended to here and is cleared in showDetailMarker. Null or empty content leaves the
     * list and adapter as they were, and the visibility below follows the total count.
     */
    override fun getPlateList(result: BaseEntity<PlateBean>) {
        // The spinner is hidden on every response, whether or not it holds plates.
        progressLayout.visibility = View.GONE
        result.content?.run {
            if (isNotEmpty()) {
                plateBeans.addAll(this)
                adapter.setData(plateBeans)
            }
        }
        // For example, 3 plates followed by an empty response keeps the grid on screen; only a lot
        // whose first response is empty shows relativeLayout.
        if (plateBeans.size > 0) {
            recyclerView.visibility = View.VISIBLE
            relativeLayout.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            relativeLayout.visibility = View.VISIBLE
        }
        // Shown in both branches.
        defaultText.visibility = View.VISIBLE
    }

    /**
     * msg is not used; a fixed message is shown, and only while the fragment has a context.
     */
    override fun getPlateError(msg: String) {
        context?.run {
            Toast.makeText(
                this,
                requireContext().getStringExt(R.string.parking_plate_path_error),
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }

    /**
     * Throws if the binding is null, meaning before the view exists or after it is gone.
     */
    fun getSlidingLayout(): SlidingUpPanelLayout {
        return binding!!.slidingUpPanelLayout
    }

    /**
     * The bean is stored first so that navigation can read it. Plates are cleared before the
     * request so that getPlateList appends to an empty list instead of mixing in the previous
     * lot's plates.
     */
    fun showDetailMarker(detailBean: ParkDetailBean) {
        parkDetailBean = detailBean
        initParkingDetails(detailBean)
        plateBeans.clear()
        mPresenter.getPlateList(detailBean.parkid)
    }

    /**
     * Waits for a layout pass in which showDetail has a height above zero, then sets the panel
     * height to that height plus the head's. For example, 200 + 48 gives a collapsed panel of 248
     * pixels.
     */
    fun setSlidingUpPanelChangeHeight() {
        showDetail.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = showDetail.height
                if (height > 0) {
                    parkingStyle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding!!.slidingUpPanelLayout.panelHeight = height + binding!!.headBinding.detail.height
                }
            }
        })
    }

    /**
     * Only one listener is kept; each call replaces the one before.
     */
    fun setSlidingChangedListener(listener: SlidingUpPanelChangedListener) {
        this.listener = listener
    }

    /**
     * Mirrors the panel's slide listener, so that a host can follow slide offsets and state
     * changes without reaching into the layout.
     */
    interface SlidingUpPanelChangedListener {
        fun onPanelSlide(slideOffset: Float)
        fun onPanelStateChanged(
            panel: View?,
            previousState: SlidingUpPanelLayout.PanelState?,
            newState: SlidingUpPanelLayout.PanelState?
        )
    }
}

/*
 * Shows the sections of a parking detail in a RecyclerView fed by ParkingContentAdapter, with an
 * injected presenter reporting back through the ParkingContentView callbacks. onViewCreated builds
 * the adapter, then fills it with a fixed section list and fixed charge rows. A successful
 * getParkDetail switches to the list and rebuilds it with the detail. A plate error switches to
 * the error view. showView makes exactly one of the three registered views visible, so the list,
 * loading and error states never overlap.
 */
package com.renmevik.parking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ui.fragment.BaseVBMvpFragment
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.parking.R
import com.renmevik.parking.databinding.FragmentParkingContentV2Binding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.injection.module.ParkModule
import com.renmevik.parking.model.ParkDetailBean
import com.renmevik.parking.model.PlateBean
import com.renmevik.parking.presenter.ParkingContentPresenter
import com.renmevik.parking.presenter.view.ParkingContentView
import com.renmevik.parking.ui.adapter.ParkingContentAdapter
import com.renmevik.parking.ui.adapter.layoutBean.ChargeBean
import com.renmevik.parking.ui.adapter.layoutBean.LayoutParkingDetailBean
import com.renmevik.utils.RecyclerViewDivider

import kotlin.random.Random

class ParkingContentFragment2:BaseVBMvpFragment<FragmentParkingContentV2Binding,
        ParkingContentPresenter>(),ParkingContentView {

    /**
     * Created in initRecycler; until then the ?. calls that feed it do nothing.
     */
    private var adapter: ParkingContentAdapter? = null
    /**
     * Holds the list, loading and error views in that order; showView treats it as the full set to
     * switch between.
     */
    private val convertView: MutableList<View> = ArrayList()
    /**
     * One list, cleared and refilled on every rebuild, so the adapter always receives the same
     * instance.
     */
    private  val layoutBeans: MutableList<LayoutParkingDetailBean> =  mutableListOf<LayoutParkingDetailBean>()
    /**
     * 是否第一次开启
     */
    private var isShowLoading = true
    override fun initInjectComponent() {
        DaggerParkingComponent
            .builder()
            .parkModule(ParkModule())
            .activityComponent(activityComponent)
            .build()
            .inject(this)
        // Attaching must follow inject(this), because mPresenter is only set by the injection.
        mPresenter.attachView(this)
    }
    override fun bindViewLayout(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            FragmentParkingContentV2Binding {
        return FragmentParkingContentV2Binding.inflate(inflater,container,false)
    }
    override fun setLayoutId() : Int{
        return R.layout.fragment_parking_content_v2
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initRecyclerLayout hands it data.
        initRecycler()
        initRecyclerLayout(null)
    }
    /**
     * Each call yields exactly five entries, in the order 1, 2, 5, 4, 3, whatever mapPark holds.
     */
    private fun initRecyclerLayout(mapPark: ParkDetailBean?) {
        layoutBeans.clear()
        var layoutBean = LayoutParkingDetailBean(1)
        layoutBeans.add(layoutBean)
        layoutBean = LayoutParkingDetailBean(2)
        layoutBeans.add(layoutBean)
        // the charge and book entries are currently always shown
        Random.nextInt(2)
        mapPark?.ischarge
        layoutBean = LayoutParkingDetailBean(5)
        layoutBeans.add(layoutBean)
        mapPark?.isbook
        layoutBean = LayoutParkingDetailBean(4)
        layoutBeans.add(layoutBean)
        layoutBean = LayoutParkingDetailBean(3)
        layoutBeans.add(layoutBean)
        // Called from onViewCreated with null, this gives the adapter the section list without any
        // detail.
        adapter?.setData(layoutBeans)
        initData()
    }
    /**
     * The charge rows are fixed: two rows built from literal values plus one ChargeBean(2) entry,
     * none taken from the detail.
     */
    private fun initData() {
        val chargeBeans = ArrayList<ChargeBean>()
        var chargeBean = ChargeBean(    "23",    "40",
        "交流7芯",    "40KW"
        , "380VAC", 1)
        chargeBeans.add(chargeBean)
        chargeBean = ChargeBean("37"
             , "40",
        "直流9芯"
             , "60KW",
        "300-750VDC", 1)
        chargeBeans.add(chargeBean)
        chargeBean = ChargeBean(2)
        chargeBeans.add(chargeBean)
        adapter?.setChargeData(chargeBeans)
    }
    private fun initRecycler() {
        binding!!.let {
            // Requires the fragment to be attached, since activity!! and context!! throw
            // otherwise.
            it.recyclerView.layoutManager = LinearLayoutManager(activity!!)
            it.recyclerView.setHasFixedSize(true)
            // A 5dp vertical divider in colorBackground, converted to pixels through
            // AndroidUtils.dip2Px.
            it.recyclerView.addItemDecoration(
                RecyclerViewDivider(context!!,
                    LinearLayoutManager.VERTICAL,
                    AndroidUtils.dip2Px(
                        context!!, 5f
                    ).toInt(),
                    getColorExt(context!!, R.color.colorBackground),
                    false))
            adapter = ParkingContentAdapter(context!!)
            it.recyclerView.adapter = adapter
            // Registering these three views here is what lets showView switch among them.
            convertView.add(it.recyclerView)
            convertView.add(it.loadingViewStub)
            convertView.add(it.errorViewStub)
        }
    }
    /**
     * The list is made visible first, then rebuilt with the received detail.
     */
    override fun getParkDetail(t: ParkDetailBean) {
        refreshContent()
        initLayoutRes(t)
    }
    private fun initLayoutRes(mapPark:ParkDetailBean?) {
        // initRecyclerLayout already sets the bare list and the charge rows; the second setData
        // then adds the detail, and the !! requires a non-null mapPark.
        initRecyclerLayout(mapPark)
        adapter?.setData(layoutBeans,mapPark!!)
    }
    override fun getParkError(s: String) {
    }
    override fun getPlateError(msg: String) {
        refreshError()
    }
    override fun getPlateList(result: BaseEntity<PlateBean>) {
    }
    override fun showAddCollect(b: Boolean) {
       
    }
    /**
     * Lets the host push a detail directly; unlike getParkDetail, it leaves the visible view
     * unchanged.
     */
    fun setParkingDetails(mapPark: ParkDetailBean) {
            initLayoutRes(mapPark)
    }
    private fun showView(view: View) {
        // Every registered view other than the target becomes INVISIBLE, keeping its layout space.
        for (mView in convertView) {
            if (mView == view) {
                mView.visibility = View.VISIBLE
            } else {
                mView.visibility = View.INVISIBLE
            }
        }
    }
    private fun refreshLoading() {
        // Shows loading only on the first call and only if the loading view isn't already visible.
        if (binding!!.loadingViewStub.visibility != View.VISIBLE && isShowLoading) {
            isShowLoading = false
            showView(binding!!.loadingViewStub);
        }
    }
    private fun refreshError() {
        // Switches to the error view unless it still has a parent and is already visible.
        if (binding!!.errorViewStub.parent == null || binding!!.errorViewStub.visibility != View.VISIBLE) {
            showView(binding!!.errorViewStub)
        }
    }
    private fun refreshContent() {
        showView(binding!!.recyclerView)
    }
}

/*
 * Shows one parking complaint fetched by its id. actionStart packs the id into the intent, and
 * onCreate reads it back, shows the loading stub and asks the presenter for the detail. The
 * presenter answers through the ParkingComplaintListView callbacks: getParkingComplaintDetail
 * fills the views, and showError or showNetworkError switch to the error stub. The list and cancel
 * callbacks do nothing on this screen.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.GlideUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingComplaintListPresenter
import com.renmevik.park.manager.presenter.view.ParkingComplaintListView

import kotlinx.android.synthetic.main.activity_parking_complaint_detail.*

import org.jetbrains.anko.startActivity

/**
 * @desc: 违停举报详情
 */
class ParkingComplaintDetailActivity : BaseMvpActivity<ParkingComplaintListPresenter>(), ParkingComplaintListView {

    companion object {
        private const val COMPLAINT_ID = "complaintId"
        fun actionStart(context: Context, complaintId: Int) {
            context.startActivity<ParkingComplaintDetailActivity>(COMPLAINT_ID to complaintId)
        }
    }

    /**
     * Starts at -1, but initData overwrites it before the request, and a missing extra yields 0
     * rather than -1.
     */
    private var complaintId=-1
    /**
     * Holds the views that showView switches between; initData adds only the loading and error
     * stubs.
     */
    private val convertView: MutableList<View> by lazy {
        mutableListOf<View>()
    }

    override fun setLayoutId(): Int = R.layout.activity_parking_complaint_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData(){
        complaintId=intent.getIntExtra(COMPLAINT_ID,0)
        // The stubs must be registered before refreshLoading, because showView only touches views
        // in this list.
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        refreshLoading()
        mPresenter.startComplaintDetailById(complaintId)
    }

    /** 正在加载... */
    private fun refreshLoading() {
        // The check skips showView when the stub is already visible, for example on a second error
        // after the first.
        if (loadingViewStub.visibility != View.VISIBLE) {
            showView(loadingViewStub)
        }
    }

    /** 加载失败 */
    private fun refreshError() {
        if (errorViewStub.visibility != View.VISIBLE) {
            showView(errorViewStub)
        }
    }

    /** 刷新数据 */
    private fun refreshContent() {
        // content is not in convertView, so this call hides both stubs and leaves the visibility
        // of content as it is.
        showView(content)
    }

    private fun showView(view: View?) {
        for (v in convertView) {
            if (v == view) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent
            .builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .build()
            .inject(this)
        mPresenter.attachView(this@ParkingComplaintDetailActivity)
    }

    override fun getParkingComplaintListResult(t: BaseEntity<ComplaintBean>) {
        //空操作
    }

    override fun showError(msg: String) {
        super.showError(msg)
        refreshError()
    }

    override fun showNetworkError() {
        super.showNetworkError()
        refreshError()
    }

    override fun getParkingComplaintDetail(t: ComplaintBean) {
        refreshContent()
        initDetail(t)
    }

    private fun initDetail(t:ComplaintBean) {
        tvParkingName.text=t.parkname
        tvComplaintType.text=getStringExt(R.string.parking_complaint_type,t.getComplaintTypeStr())
        // A null image url becomes an empty string before it reaches GlideUtils.
        GlideUtils.loadImage(this,t.img?:"",ivComplaintIcon)
        tvComplaintContent.text=t.complaintcontent
        // The reply block shows only when replystatus is exactly 1, and any other value, including
        // 0, hides it, though tvReplay is still set below.
        llReplyLayout.visibility=if (t.replystatus == 1){
            View.VISIBLE
        }else{
            View.GONE
        }
        tvReplay.text=t.replycontent
    }

    override fun getCancelComplaintResult(t: Boolean) {
        //空操作
    }
}

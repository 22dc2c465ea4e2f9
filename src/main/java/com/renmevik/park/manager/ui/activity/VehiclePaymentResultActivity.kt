/*
 * Shows the details of one parking record, chosen by the serial number passed in the launch
 * intent, and lets the user delete it or go on to rate the car park. After injection, the
 * presenter is attached and a delayed load asks it for the record. The presenter answers through
 * getMyParkingRecordDetail or showError, which switch between the content, loading and error
 * views. A delete chosen from the header menu is confirmed in a dialog, sent to the presenter, and
 * answered through deleteParkingRecord.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.DecimalUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.bean.ParkingRecordDetail
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.VehiclePaymentResultPresenter
import com.renmevik.park.manager.presenter.view.VehiclePaymentResultView
import com.renmevik.park.manager.ui.adapter.VehiclePaymentResultAdapter
import com.renmevik.park.manager.weight.dialog.ShowOrderDetailMenuPop
import com.renmevik.utils.RecyclerViewDivider

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_vehicle_payment_result.*

import org.jetbrains.anko.internals.AnkoInternals

class VehiclePaymentResultActivity : BaseMvpActivity<VehiclePaymentResultPresenter>(),VehiclePaymentResultView {

    @Inject lateinit var adapter : VehiclePaymentResultAdapter

    companion object {
        private const val SERIALNO = "SERIALNO" //下单流水号
        /**
         * 停车记录详情
         */
        fun actionStart(activity: Activity,serialno: String) {
            // Each pair becomes an intent extra, and initView reads the same SERIALNO key back.
            AnkoInternals.internalStartActivity(activity,VehiclePaymentResultActivity::class.java, arrayOf(SERIALNO to serialno
            ))
        }
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
                .activityComponent(activityComponent)
                .parkManagerModule(ParkManagerModule())
                .build()
                .inject(this)
        // Attaching must come before loadingData, because the presenter's callbacks go to this
        // view.
        mPresenter.attachView(this)
        loadingData()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_vehicle_payment_result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    /**
     * Only showDetail sets this, so it holds the last record that was loaded.
     */
    private var recordDetain : ParkingRecordDetail?= null
    var menuPop : ShowOrderDetailMenuPop?= null
    var serialno:String=""
    /**
     * Holds the three state views that showView switches between.
     */
    private val convertView :MutableList<View> by lazy {
        ArrayList<View>()
    }
    private fun initView() {

        serialno=intent.getStringExtra(SERIALNO)

        // The order added here has no effect, since showView compares each entry with its target.
        convertView.add(rlContentLayout)
        convertView.add(loadingViewStub)
        convertView.add(errorViewStub)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerViewDivider(context = this, dividerHeight = 1, dividerColor = R.color.colorBackground, isDrawLastDivider = false))
        recyclerView.adapter=adapter

        headerBar.setRightViewClickListener {
            // The popup is created on the first click and then reused, but its listener is set
            // again on every click.
            if(menuPop==null){
                menuPop= ShowOrderDetailMenuPop(this)
            }
            menuPop?.setOnMenuClickListener(object :ShowOrderDetailMenuPop.OnMenuClickListener{
                override fun invoiceMenu() {
                }

                override fun deleteMenu() {
                    // The record is deleted only when the positive button is pressed; cancelling
                    // does nothing.
                    DialogUtils.instance.showActionDialog(this@VehiclePaymentResultActivity, getStringExt(R.string.right_delete_parking_record),
                            null, getStringExt(R.string.cancel), getStringExt(R.string.right), DialogInterface.OnClickListener { _, _ ->
                        mPresenter.deleteParkingRecord(serialno)
                    },null)
                }
            })
            menuPop?.show()
        }
        btnCommit.onClick {
            // Builds the evaluation screen's arguments from the car park id, name and address of
            // the loaded record.
            ParkingEvaluateActivity.actionStart(this,ParkingBean(recordDetain!!.parkid,recordDetain!!.parkname,recordDetain!!.address),recordDetain!!.serialno)
        }
    }

    private fun loadingData(){
        // The posted block reads serialno when it runs after 200 ms, not when it is posted.
        RenmeVikApp.mHandler.postDelayed({
            refreshLoading()
            mPresenter.getMyParkingRecordDetail(serialno)
        },200)
    }

    private fun showDetail(bean : ParkingRecordDetail){
        recordDetain=bean
        status.visibility=View.GONE
        parking_name.text=bean.parkname
        address.text=bean.address
        totalPrice.setPrice(bean.totalfee)
        // Amount actually paid is the total minus the discount, so a total of 10.00 with a
        // discount of 2.50 shows 7.50.
        realityPrice.setPrice(DecimalUtils.subtract(bean.totalfee,bean.discount))
        disCountPrice.text=String.format(Locale.getDefault(),getStringExt(R.string.payment_reduce_price_lab),bean.discount)
        adapter.setData(bean.paylist)
        // The evaluate section shows only while the record has not yet been rated.
        flEvaluateLayout.visibility=if(!bean.isevaluation){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    private fun refreshLoading() {
        // Switches views unless the loading view is already attached and visible, which avoids
        // extra work on repeated loads.
        if (loadingViewStub.parent == null || loadingViewStub.visibility != View.VISIBLE) {
            showView(loadingViewStub)
        }
    }

    private fun refreshError() {
        if (errorViewStub.parent == null || errorViewStub.visibility != View.VISIBLE) {
            showView(errorViewStub)
        }
    }


    /**
     * The message is dropped, and only the error view is shown.
     */
    override fun showError(msg: String) {
        refreshError()
    }

    override fun deleteParkingRecord(t: Boolean) {
        // A false result leaves the screen open without any message.
        if(t){
            myToast(getStringExt(R.string.delete_parking_record_success))
            finishBylayed()
        }
    }

    override fun getMyParkingRecordDetail(result: ParkingRecordDetail) {
        // The content view is shown before it is filled with the record's values.
        refreshContent()
        showDetail(result)
    }

    private fun refreshContent(){
        showView(rlContentLayout)
    }
    /**
     * Exactly one view in the list stays visible, so showView(errorViewStub) hides the content and
     * loading views.
     */
    private fun showView(view: View) {
        for (v in convertView) {
            if (v == view) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }
    }
}

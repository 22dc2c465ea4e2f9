/*
 * Books a parking space: the screen shows the space passed in the launching intent, reads a plate
 * number typed on a custom keyboard, and takes arrival and leave times from picker dialogs.
 * onCreate runs initView, initData and initEvent, in that order, after super.onCreate. The commit
 * button checks the inputs and sends them to the presenter's addBooking. The presenter answers
 * through addBookingResult, which keeps the order id and opens the success screen.
 * initInjectComponent builds the Dagger component and attaches this view to the presenter.
 */
package com.renmevik.shimin.space.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.gyf.immersionbar.ImmersionBar
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.DateUtils
import com.renmevik.base.widgets.XKeyboardKayLayout1
import com.renmevik.base.widgets.popup.DateTimePickerDialog
import com.renmevik.base.widgets.popup.PopWdSelectContent
import com.renmevik.pay.ui.fragment.ChoicePayFragment
import com.renmevik.shimin.space.R
import com.renmevik.shimin.space.databinding.ActivityParkingSpaceBinding
import com.renmevik.shimin.space.entity.ParkingSpaceBean
import com.renmevik.shimin.space.entity.ParkingSpaceOrderBean
import com.renmevik.shimin.space.entity.ReverseBean
import com.renmevik.shimin.space.injection.DaggerParkingSpaceComponent
import com.renmevik.shimin.space.injection.module.ParkingSpaceModule
import com.renmevik.shimin.space.presenter.ParkingSpacePresenter
import com.renmevik.shimin.space.presenter.view.ParkingSpaceView
import com.renmevik.park.manager.weight.ParkingEditText
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ParkingSpaceActivity :
    BaseVBMvpActivity<ActivityParkingSpaceBinding, ParkingSpacePresenter>(),
    ParkingSpaceView {

    private var newInstance: ChoicePayFragment? = null
    private var parkingBean: ParkingSpaceBean? = null
    private var popWdSelectContent: PopWdSelectContent? = null
    private var reverseBean: ReverseBean? = null
    /**
     * Epoch milliseconds from the pickers; 0 means no time has been chosen yet, and the commit
     * checks rely on that.
     */
    var arrTime =0L
    var endTime=0L

    /**
     * Stays -1 until addBookingResult stores the id of the created order.
     */
    private var orderId = -1
    /**
     * Fixed price used both for the displayed amount and for the price string sent with the
     * booking.
     */
    private var blockPrice=3

    override fun bindViewLayout(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): ActivityParkingSpaceBinding {
        return ActivityParkingSpaceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Both keyboard callbacks feed the plate field, so keys reach it through either listener.
        binding!!.xKeyboard.setOnInputChangeFinishListener { key ->
            binding!!.parkingContent.appendContent(key)
        }
        binding!!.xKeyboard.setInputChangeListener(object :XKeyboardKayLayout1.OnInputChangeListener{
            override fun onInsertEvent(content: String) {
                binding!!.parkingContent.appendContent(content)
            }

            override fun onDeleteEvent() {
                binding!!.parkingContent.deleteContent()
            }
        })
        binding!!.parkingContent.toggleContentVisibility()
        binding!!.parkingContent.setOnContentChangedListener(object :ParkingEditText.OnPasswordChangedListener{
            override fun startInput(position: Int): Boolean {
                //显示或者隐藏键盘
                binding!!.xKeyboard.showKeyboard(position != 0)
                return false
            }

            override fun onInputFinish(psw: String) {
                binding!!.xKeyboard.hideKeyboard()

            }

            override fun onTextChanged(psw: String) {
            }

        })


    }


    private fun initData() {
        // Reads the extra under the same key that actionStart writes; with no extra, the labels
        // keep their layout defaults.
        parkingBean = intent.getParcelableExtra(PARKING_BEAN)
        parkingBean?.run {
            binding!!.tvParkingName.text=parkname
            binding!!.address.text=address
            binding!!.tvPlateNo.text= carport
            binding!!.tvPayPrice.text = getStringExt(R.string.yuan_3,blockPrice.toString())
        }
    }

    private fun initEvent() {
        binding!!.llStartLayout.onClick {
            val timePickerDialog = DateTimePickerDialog.newInstance()
            timePickerDialog.setCurrentTime(System.currentTimeMillis())
            timePickerDialog.show(supportFragmentManager, "time1")
            timePickerDialog.setDateChoiceListener { time ->
                binding!!.tvReserveDuration.text = DateUtils.getStringByFormat(time, DateUtils.FORMAT_LONG_NEW)
                // Stores the raw milliseconds for validation; the label only gets the formatted
                // text.
                arrTime= time
            }

        }

        //选择离开时间
        binding!!.llEndLayout.onClick {
            val timePickerDialog = DateTimePickerDialog.newInstance()
            // With no arrival chosen, the picker starts at the current time; otherwise it starts
            // 30 minutes (1,800,000 ms) after arrival, e.g. arrival 10:00 opens at 10:30.
            timePickerDialog.setCurrentTime(if (arrTime == 0L) System.currentTimeMillis() else arrTime +30*60*1000)
            timePickerDialog.show(supportFragmentManager, "time1")
            timePickerDialog.setDateChoiceListener { time ->
                binding!!.tvEndTime.text = DateUtils.getStringByFormat(time, DateUtils.FORMAT_LONG_NEW)
                endTime= time
            }
        }
        binding!!.commit.onClick {
            if (!binding!!.parkingContent.isNotEmpty()){
                myToast(R.string.parking_service_input_license_number)
                return@onClick
            }

            // Checks run in order: plate, start, end, then duration, and the first failure shows
            // its message and stops.
            if (arrTime<=0) {
                toast(getStringExt(R.string.input_right_start_time))
                return@onClick
            }
            if (endTime<=0) {
                toast(getStringExt(R.string.input_right_end_time))
                return@onClick
            }
            val diff=endTime-arrTime
            // Requires at least 30 minutes; 10:00 to 10:20 gives 1,200,000 ms and is rejected, and
            // an end before the start gives a negative diff, which is rejected too.
            if (diff<1800*1000){
                toast(getStringExt(R.string.input_right_time))
                return@onClick
            }
            // The request uses DateUtils.datePattern, a different format from the FORMAT_LONG_NEW
            // text shown on screen.
            val startTimeStr=DateUtils.getStringByFormat(arrTime,DateUtils.datePattern)
            val endTimeStr=DateUtils.getStringByFormat(endTime,DateUtils.datePattern)

            // Needs a parkingBean with a parkid; the !! operators throw a NullPointerException
            // when either is null.
            mPresenter.addBooking(parkingBean?.parkid!!,binding!!.parkingContent.getContent(),parkingBean!!.carport,startTimeStr,endTimeStr,
            blockPrice.toString())
        }
    }

    override fun initInjectComponent() {
        DaggerParkingSpaceComponent
            .builder()
            .activityComponent(activityComponent)
            .parkingSpaceModule(ParkingSpaceModule())
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun addBookingResult(orderBean: ParkingSpaceOrderBean) {
        orderId=orderBean.id
        // Opens the success screen 300 ms later through the app-wide handler, passing the stored
        // order id.
        RenmeVikApp.mHandler.postDelayed({
            SpaceSuccessActivity.actionStart(this, orderId)
        },300)

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    companion object {
        /**
         * Intent extra key shared by actionStart and initData.
         */
        const val PARKING_BEAN="parkingBean"
        fun actionStart (activity: Context,parkingBean: ParkingSpaceBean){
            activity.startActivity<ParkingSpaceActivity>(PARKING_BEAN to parkingBean)
        }
    }


}

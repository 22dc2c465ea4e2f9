/*
 * Screen for reporting a car parked in the wrong place. It is opened with a ParkingBean extra
 * whose name and address fill the header. The user fills in a plate number through a custom
 * keyboard popup, picks one picture through a picker popup and types a note. Submitting checks the
 * fields and asks the presenter to upload the picture files. The presenter then calls uploadImage
 * with the stored image URLs, which builds a ReportReq and submits it. On success getParkingReport
 * posts a ParkReportEvent and closes the screen.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.popup.KeyboardPopView
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.data.protocol.ReportReq
import com.renmevik.park.manager.event.ParkReportEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingReportPresenter
import com.renmevik.park.manager.presenter.view.ParkingReportView
import com.renmevik.park.manager.ui.adapter.ParkingGridAdapter
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.utils.GridItemDecoration

import java.io.File

import kotlinx.android.synthetic.main.activity_parking_report.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * des:违停举报界面
 */
class ParkingReportActivity : BaseMvpActivity<ParkingReportPresenter>(), ParkingReportView,
    PopWdSelectHead.OnCallBackImagePath {
    override fun setLayoutId(): Int {
        return R.layout.activity_parking_report
    }

    /**
     * Set in initData from the intent extra and later read with !!, so the screen must be started
     * with the extra, as actionStart does.
     */
    private var bean: ParkingBean? = null
    /**
     * Created on the first add-image tap and reused afterwards; it also receives forwarded
     * activity results.
     */
    private var popupPicture: PopWdSelectHead? = null
    /**
     * Local paths of the chosen pictures. This one list feeds both the grid adapter and the upload
     * parts.
     */
    private val images: MutableList<String> = ArrayList()
    /**
     * Built on the first tap of the plate field; isInitialized guards against creating it twice.
     */
    private lateinit var keyboardPopView: KeyboardPopView
    lateinit var adapter: ParkingGridAdapter

    companion object {
        private const val PARKING_DETAIL = "parking_detail"
        /**
         * Passes the bean under PARKING_DETAIL, which initData reads back.
         */
        fun actionStart(
            activity: Activity,
            bean: ParkingBean
        ) = activity.startActivity<ParkingReportActivity>(
            PARKING_DETAIL to bean
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun initInjectComponent() {
        DaggerParkServiceComponent
            .builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .build()
            .inject(this)
        // Gives the presenter this view so that its callbacks, such as uploadImage and
        // getParkingReport, reach this activity.
        mPresenter.mView = this

    }

    fun initView() {
        val gridLayoutManager = GridLayoutManager(this, 3)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(
            GridItemDecoration(
                3, AndroidUtils.dip2Px(this, 10f).toInt()
            )
        )
        adapter = ParkingGridAdapter(this, recyclerView)
        recyclerView.adapter = adapter
        // Limits the grid to one picture; addImage works out how many slots remain from this
        // value.
        adapter.maxImage = 1
        initData()
        initEvent()

    }

    private fun initData() {
        // Returns null when the extra is absent, and the bean!! on the next line then throws.
        bean = intent.getParcelableExtra(PARKING_DETAIL)
        address.text = bean!!.address

        parkingName.text = bean!!.parkname

    }

    private fun initEvent() {
        parkingNumber.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // 首次点击时创建键盘
                if (!::keyboardPopView.isInitialized) {
                    keyboardPopView = KeyboardPopView(this@ParkingReportActivity, parkingNumber)
                }
                keyboardPopView.showKeyboard()

            }

        })

        adapter.setOnItemAddImageListener(object : ParkingGridAdapter.OnItemAddImageListener {
            override fun addImage() {

                // Remaining slots: with maxImage 1 and no pictures this is 1, and after one pick
                // it is 0.
                var sum = adapter.maxImage - images.size
                if (popupPicture == null) {
                    // Sets up the picker once: compressed output, no crop, selection mode 2 and no
                    // rotation. Chosen paths come back through onImagePath.
                    popupPicture =
                        PopWdSelectHead(this@ParkingReportActivity).setCompress(true)
                            .setEnableCrop(false).setSelectionMode(2)
                            .setRotateEnable(false);
                    popupPicture?.setOnCallBackImagePath(this@ParkingReportActivity)
                }
                // Set on every tap, because the number of remaining slots changes as pictures are
                // added or removed.
                popupPicture?.setMaxSelectNum(sum)
                popupPicture?.show();

            }

            override fun delImage(url: String, position: Int) {

                // Removes only the first matching path, then redraws the grid from the same list.
                images.remove(url)
                adapter.setData(images)
            }
        })

        commit.onClick {

            // The checks run in order (parking name, plate, note, picture), and the first one that
            // fails shows a toast and stops the submit.
            var number = parkingNumber.text.toString()
            var reportMsg = reportMsg.text.toString()
            if (parkingName.text.isEmpty()) {
                toast(getStringExt(R.string.parking_manager_choice_parking_space))
                return@onClick
            } else if (number.isEmpty()) {
                toast(getStringExt(R.string.parking_manager_input_plate_number))
                return@onClick
            } else if (reportMsg.isEmpty()) {
                toast(getStringExt(R.string.report_input_note_lab))
                return@onClick
            } else if (images.isEmpty()) {
                toast(getStringExt(R.string.parking_manager_choice_a_picture))
                return@onClick
            }
            // Each picture becomes a multipart part named "imgs". When the upload finishes, the
            // presenter calls uploadImage.
            var parts = arrayListOf<Pair<String, File>>()
            for (i in 0 until images.size) {
                parts.add(Pair<String, File>("imgs", File(images[i])))
            }
            mPresenter.uploadImage(parts)

        }

    }

    /**
     * Joins each src with a trailing comma, for example "a" and "b" give "a,b,", and substring
     * then cuts off the last comma to give "a,b". This needs t to be non-empty: with an empty list
     * the end index is -1 and substring throws.
     */
    override fun uploadImage(t: List<UploadImageBean>) {
        val url = StringBuilder()
        for (bean in t) {
            url.append(bean.src).append(",")
        }
        var userId = com.renmevik.provider.ext.getUserId()
        var parkCode = parkingNumber.text.toString()
        var imgs = url.substring(0, url.length - 1)
        var regmsg = reportMsg.text.toString()
        var plateno = plateNo.text.toString()

        // The source is fixed at 1. parkid and address are read with !!, so a bean without them
        // throws here.
        val req = ReportReq(
            userId = userId,
            parkCode = parkCode,
            imgs = imgs,
            regmsg = regmsg,
            plateno = plateno,
            source = 1,
            parkid = bean!!.parkid!!,
            parkname = bean!!.parkname,
            address = bean!!.address!!

        )
        mPresenter.startCommitReport(req)
    }

    /**
     * New paths are added to the existing ones, so picks add up across calls until maxImage is
     * reached.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        images.addAll(imagePath)

        //这里显示多图则更新适配器
        adapter.setData(images)

    }

    /**
     * A false result does nothing, so the user stays on the form.
     */
    override fun getParkingReport(result: Boolean) {
        if (result) {
            toast("违停举报成功")
            Bus.send(ParkReportEvent())
            finish()
        }
    }

    override fun getCancelReportResult(result: Boolean) {
        // finish() does not stop this method, so the event is still sent after it.
        if (result) {
            toast("撤销违停举报成功")
            finish()
            Bus.send(ParkReportEvent())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to the picker popup, if one was created.
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }

}

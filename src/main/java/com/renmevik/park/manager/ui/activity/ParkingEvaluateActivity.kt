/*
 * Collects a star rating, an optional text message and up to three photos for one parking lot,
 * then submits them as an evaluation. The lot and a serial number arrive as intent extras, and the
 * grid adapter asks for the picture popup, whose chosen paths build up in images. On submit with
 * pictures, the presenter uploads them first and uploadImage builds the request from the returned
 * addresses; without pictures the request goes out at once with an empty image string. A true
 * result from getEvaluateResult posts ParkingEvaluateEvent on the bus and closes the screen.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.data.protocol.ParkEvaluateReq
import com.renmevik.park.manager.event.ParkingEvaluateEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.ParkingEvaluatePresenter
import com.renmevik.park.manager.presenter.view.ParkingEvaluateView
import com.renmevik.park.manager.ui.adapter.ParkingGridAdapter
import com.renmevik.provider.ext.getUserId
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.injection.module.UploadModule
import com.renmevik.utils.GridItemDecoration

import java.io.File

import kotlinx.android.synthetic.main.activity_parking_evaluate.*

import org.jetbrains.anko.startActivity

class ParkingEvaluateActivity : BaseMvpActivity<ParkingEvaluatePresenter>(), ParkingEvaluateView,
    PopWdSelectHead.OnCallBackImagePath {

    /**
     * Created on the first add-image tap and reused after that; onActivityResult forwards picker
     * results to it.
     */
    private var popupPicture: PopWdSelectHead? = null

    lateinit var adapter: ParkingGridAdapter

    private var parkingBean: ParkingBean? = null

    /**
     * Local file paths of the chosen pictures, shared by the grid display, deletion and upload.
     */
    private val images = ArrayList<String>()

    /**
     * Rating reported by ratingBar; it stays 0 until the user rates, and 0 blocks submission.
     */
    private var scope = 0

    private var serialno: String? = null

    companion object {

        const val PARKING_BEAN = "parkingBean"

        const val PARKING_SERIALNO = "serialno"

        /**
         * Both extras are needed, because initData dereferences the bean and the serial number
         * with !!, so a missing one throws.
         */
        fun actionStart(activity: Activity, bean: ParkingBean, serialno: String) {
            activity.startActivity<ParkingEvaluateActivity>(PARKING_BEAN to bean, PARKING_SERIALNO to serialno)
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_parking_evaluate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // initData runs after initView, so adapter is already set when the listener is attached
        // below.
        parkingBean = intent.getParcelableExtra(PARKING_BEAN)
        serialno = intent.getStringExtra(PARKING_SERIALNO)
        parking_name.text = parkingBean!!.parkname
        address.text = parkingBean!!.address

        adapter.setOnItemAddImageListener(object : ParkingGridAdapter.OnItemAddImageListener {
            override fun addImage() {
                // Free slots are recomputed on every tap, for example maxImage 3 with 1 picture
                // chosen gives 2 as the popup's maximum selection.
                val size = adapter.maxImage - images.size
                if (null == popupPicture) {
                    // selection mode 2: multiple pictures
                    popupPicture = PopWdSelectHead(this@ParkingEvaluateActivity)
                        .setCompress(true)
                        .setEnableCrop(false)
                        .setSelectionMode(2)
                        .setRotateEnable(false)
                    popupPicture?.setOnCallBackImagePath(this@ParkingEvaluateActivity)
                }
                popupPicture?.setMaxSelectNum(size)
                popupPicture?.show()
            }

            // Removes the first matching path, then rebinds the whole list.
            override fun delImage(url: String, position: Int) {
                images.remove(url)
                adapter.setData(images)
            }
        })
    }

    fun initView() {
        // The 3 columns match the decoration's span count of 3, with 10dp spacing converted to
        // pixels.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.addItemDecoration(
            GridItemDecoration(
                3,
                AndroidUtils.dip2Px(this, 10f).toInt()
            )
        )
        adapter = ParkingGridAdapter(this, recyclerView)
        recyclerView.adapter = adapter
        // This cap of 3 is what addImage subtracts from to get the free slots.
        adapter.maxImage = 3
        ratingBar.setOnRationChangeListener {
            scope = it
            // Ratings 5 down to 2 each get their own text; any other value, 1 included, falls to
            // the bad text.
            val textScope = when (it) {
                5 -> resources.getString(R.string.evaluate_great)
                4 -> resources.getString(R.string.evaluate_good)
                3 -> resources.getString(R.string.evaluate_not_bad)
                2 -> resources.getString(R.string.evaluate_common)
                else -> resources.getString(R.string.evaluate_bad)
            }
            tvScope.text = textScope
        }

        submit.onClick {
            // No rating yet, so a toast is shown and nothing is sent.
            if (0 == scope) {
                Toast.makeText(this@ParkingEvaluateActivity, "请先评价停车场", Toast.LENGTH_SHORT).show()
                return@onClick
            }
            // With pictures, submission waits for the presenter to call uploadImage; every file
            // goes under the same form field name imgs.
            if (images.isNotEmpty()) {
                val fileList = arrayListOf<Pair<String, File>>()
                images.forEach {
                    val file = File(it)
                    fileList.add("imgs" to file)
                }
                mPresenter.uploadImage(fileList)
            } else {
                // Without pictures the request is sent directly with an empty image string.
                mPresenter.startEvaluateResult(ParkEvaluateReq(com.renmevik.provider.ext.getUserId(), parkingBean!!.parkid!!,
                    parkingBean!!.parkname!!, scope, parking_report_message.text.toString(),
                    "", serialno!!))
            }
        }
    }

    /**
     * Joins the returned src values with commas and drops the last comma, so "a" and "b" become
     * "a,b".
     */
    override fun uploadImage(t: List<UploadImageBean>) {
        val builder = StringBuilder()
        t.forEach {
            builder.append(it.src)
            builder.append(",")
        }
        mPresenter.startEvaluateResult(ParkEvaluateReq(com.renmevik.provider.ext.getUserId(), parkingBean!!.parkid!!,
            parkingBean!!.parkname!!, scope, parking_report_message.text.toString(),
            builder.substring(0, builder.length -1), serialno!!))
    }

    /**
     * New picks are appended to those already chosen and the grid is rebound.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        images.addAll(imagePath)
        adapter.setData(images)
    }

    /**
     * Injects the presenter with the upload and park modules, then gives it this view; mPresenter
     * is used only after this.
     */
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
            .activityComponent(activityComponent)
            .uploadModule(UploadModule())
            .parkManagerModule(ParkManagerModule())
            .build().inject(this)
        mPresenter.setMView(this)
    }

    /**
     * A false result does nothing; true shows a toast, posts ParkingEvaluateEvent and calls
     * finishBylayed.
     */
    override fun getEvaluateResult(result: Boolean) {
        if (result) {
            myToast("评价停车场成功")
            Bus.send(ParkingEvaluateEvent())
            finishBylayed()
        }
    }

    /**
     * Forwarded so the popup can handle the picker's result and report paths back through
     * onImagePath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }

}

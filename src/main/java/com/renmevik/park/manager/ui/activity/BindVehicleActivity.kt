/*
 * Screen that binds a vehicle by plate number, optionally with two licence photos. When opened
 * with a BindCarBean, the plate is fixed and submitting attaches licence images to that car;
 * otherwise the user types a plate through a custom keyboard popup. Submit checks the plate and
 * both chosen photo paths, then has the presenter upload the files. The presenter's uploadImage
 * callback joins the returned src values and calls bindLicense or bindCar depending on isBind.
 * Both bind callbacks post a BindVehicleEvent on the bus and close the screen after a short delay,
 * while one shared picker popup serves both photo slots, with isBeforeFace recording which slot
 * the next picked path fills.
 */
package com.renmevik.park.manager.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.GlideUtils
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.base.widgets.popup.KeyboardPopView
import com.renmevik.base.widgets.popup.PopWdSelectHead
import com.renmevik.park.manager.R
import com.renmevik.park.manager.bean.BindCarBean
import com.renmevik.park.manager.event.BindVehicleEvent
import com.renmevik.park.manager.injection.component.DaggerParkServiceComponent
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.presenter.BindVehiclePresenter
import com.renmevik.park.manager.presenter.view.BindVehicleView
import com.renmevik.rxbus.Bus
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.bigImg.WatchBigImageActivity
import com.renmevik.tingche.subjoin.injection.module.UploadModule

import java.io.File

import kotlinx.android.synthetic.main.activity_bind_vehicle.*

import org.jetbrains.anko.startActivity

/**
 *绑定车辆界面
 */
class BindVehicleActivity : BaseMvpActivity<BindVehiclePresenter>(), View.OnClickListener
    , BindVehicleView, PopWdSelectHead.OnCallBackImagePath {


    override fun setLayoutId(): Int = R.layout.activity_bind_vehicle

    // Dagger must inject mPresenter before it is touched; the presenter is then pointed back at
    // this activity so its results arrive through the BindVehicleView callbacks below.
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .uploadModule(UploadModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    // Car passed in by actionStart; it stays null when the screen opens for adding a new car.
    private var bindCarBean: BindCarBean? = null

    //判断是否已经绑定车辆
    private var isBind: Boolean = false

    // Created on the first tap on the plate field, which is why the click handler checks
    // isInitialized before building it.
    private lateinit var keyboardPopView: KeyboardPopView

    // One popup is reused for both photo slots; it is built on the first tap on either slot that
    // has no photo yet.
    private var popupPicture: PopWdSelectHead? = null

    // Local file path of the first photo; empty means none chosen, which makes a tap open the
    // picker instead of the full-size viewer.
    private var beforeLicense: String = ""

    // Same rule as beforeLicense, for the second photo slot.
    private var afterLicense: String = ""

    //选择哪个视图
    private var isBeforeFace: Boolean = true

    companion object {

        //值类型的key
        const val BIND_VEHICLE_BEAN = "BindVehicleBean"

        /**
         * Puts the car under BIND_VEHICLE_BEAN, the key initData reads back.
         */
        fun actionStart(activity: Activity, bindCarBean: BindCarBean) {
            activity.startActivity<BindVehicleActivity>(
                BIND_VEHICLE_BEAN to bindCarBean
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        //初始化数据
        initData()
        //初始化监听事件
        initEvent()
    }

    private fun initData() {
        // With no extra the bean is null, the let block is skipped, isBind stays false and the
        // button shows the add-vehicle text.
        bindCarBean = intent.getParcelableExtra<BindCarBean>(BIND_VEHICLE_BEAN)
        bindCarBean?.let {
            isBind = bindCarBean != null
            initDetail(it)
        }
        submit.text = getStringExt(if (isBind) R.string.park_manager_bind_upload_license
            else R.string.park_manager_add_vehicle)

    }


    private fun initEvent() {
        ivBeforeFace.onClick(this)
        ivAfterFace.onClick(this)
        ivFaceBeforeDel.onClick(this)
        ivAfterFaceDel.onClick(this)
        submit.onClick(this)
        unSubmit.onClick(this)
        tvRightDetail.onClick(this)
        plateNo.onClick(this)
    }


    // Locks the plate field because the car is already known; a status of 1 also hides the submit
    // button, so no upload can start from this screen.
    private fun initDetail(bindCarBean: BindCarBean) {
        plateNo.text = bindCarBean?.carno
        plateNo.isEnabled = false
        when (bindCarBean.status) {
            1 -> {
                submit.visibility = View.GONE
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //点击上传驾驶证
            R.id.ivBeforeFace -> {
                //驾驶证正面
                isBeforeFace = true
                // An empty path opens the picker; once a photo is chosen, a tap shows it full
                // size, anchored on the tapped view.
                if (beforeLicense.isEmpty()) {
                    if (popupPicture == null) {
                        popupPicture = PopWdSelectHead(this)
                            .setCompress(true)
                            .setEnableCrop(false)
                            //单选
                            .setSelectionMode(1)
                            .setRotateEnable(false)
                        //设置弹框选择路径回调
                        popupPicture?.setOnCallBackImagePath(this)
                    }
                    popupPicture?.show()
                } else {
                    WatchBigImageActivity.actionStart(
                        this,
                        beforeLicense,
                        ivBeforeFace
                    )
                }

            }
            //点击上传行驶证
            R.id.ivAfterFace -> {
                //驾驶证背面
                isBeforeFace = false
                if (afterLicense.isEmpty()) {
                    if (popupPicture == null) {
                        popupPicture = PopWdSelectHead(this)
                            .setCompress(true)
                            .setEnableCrop(false)
                            //单选
                            .setSelectionMode(1)
                            .setRotateEnable(false)
                        //设置弹框选择路径回调
                        popupPicture?.setOnCallBackImagePath(this)
                    }
                    popupPicture?.show()
                    // Returning here skips the full-size viewer below, so only a slot with a photo
                    // opens it.
                    return
                }
                WatchBigImageActivity.actionStart(
                    this,
                    afterLicense,
                    ivAfterFace
                )
            }
            //删除上传驾驶证图片
            R.id.ivFaceBeforeDel -> {
                // Clearing the path makes the next tap on this slot open the picker again and
                // makes submit refuse until a new photo is picked.
                beforeLicense = ""
                ivFaceBeforeDel.visibility = View.GONE
                ivBeforeFace.setImageResource(R.drawable.car_license)
            }
            //删除上传行驶证图片
            R.id.ivAfterFaceDel -> {
                afterLicense = ""
                ivAfterFaceDel.visibility = View.GONE
                ivAfterFace.setImageResource(R.drawable.car_carphoto)
            }
            //点击上传照片
            R.id.submit -> {
                //判断车牌号是否已经输入
                val plateNo = plateNo.text
                if (plateNo == null || plateNo.isEmpty()) {
                    getStringExt(R.string.parking_service_input_license_number).toast()
                    return
                }
                //判断驾驶证是否已经选择
                if (this.beforeLicense.isEmpty()) {
                    getStringExt(R.string.bind_vehicle_before_face_label1).toast()
                    return
                }
                //判断行驶证是否已经选择
                if (this.afterLicense.isEmpty()) {
                    getStringExt(R.string.bind_vehicle_after_face_label1).toast()
                    return
                }
                //准备上传图片
                val beforeLicenseF = File(beforeLicense)
                val afterLicenseF = File(afterLicense)
                if (!afterLicenseF.exists()) {
                    return
                }
                if (!beforeLicenseF.exists()) {
                    return
                }
                //图片集合
                val pathList = ArrayList<Pair<String, File>>()
                // Both files are sent under the same part name imgs, first photo first;
                // uploadImage later joins the returned src values in list order.
                pathList.add(Pair("imgs", beforeLicenseF))
                pathList.add(Pair("imgs", afterLicenseF))
                //开始上传图片
                mPresenter.uploadImage(pathList)
            }
            R.id.unSubmit -> {
                //判断车牌号是否已经输入
                val plateNo = plateNo.text
                if (plateNo == null || plateNo.isEmpty()) {
                    getStringExt(R.string.parking_service_input_license_number).toast()
                    return
                }
                // Binds the plate with an empty image string, so this path uploads no photos.
                mPresenter.bindCar(this.plateNo.text.toString(), "")
            }
            R.id.tvRightDetail -> {
                DialogUtils.instance.showAlertDialog(this,
                    getStringExt(R.string.vehicle_auth_right_title),
                    getStringExt(R.string.vehicle_auth_right_content))
            }
            R.id.plateNo -> {
                if (!::keyboardPopView.isInitialized) {
                    keyboardPopView = KeyboardPopView(this, plateNo)
                }
                keyboardPopView.showKeyboard()
            }
        }
    }

    // Whatever the result, listeners receive a BindVehicleEvent and the screen closes 300 ms
    // later; the success toast shows only when result is true.
    override fun getBindCarResult(result: Boolean) {
        if (result) {
            myToast("绑定车牌成功")
        }
        Bus.send(BindVehicleEvent())
        RenmeVikApp.mHandler.postDelayed({
            this.finish()
        }, 300)

    }

    override fun uploadImage(t: List<UploadImageBean>) {
        // Each src is followed by a comma, so two results with src a and b give the string "a,b,".
        val stringBuilder = StringBuilder()
        t.forEach {
            stringBuilder.append(it.src).append(",")
        }
        // An existing car only gets the images attached to its plate, while a new car is bound
        // together with the images.
        if (isBind) {
            mPresenter.bindLicense(plateNo.text.toString(), stringBuilder.toString())
        } else {
            mPresenter.bindCar(plateNo.text.toString(), stringBuilder.toString())
        }
    }


    // Ends the screen the same way as getBindCarResult: event sent in every case, toast only on
    // success, finish after 300 ms.
    override fun getBindLicense(result: Boolean) {
        if (result) {
            myToast("绑定车牌成功")
        }
        Bus.send(BindVehicleEvent())
        RenmeVikApp.mHandler.postDelayed({
            this.finish()
        }, 300)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results to the popup, which then reports the chosen paths through
        // onImagePath.
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onImagePath(imagePath: MutableList<String>) {
        // isBeforeFace was set by the last slot tapped, so it decides which slot this path fills;
        // only the first path is read, matching the single-selection mode.
        if (isBeforeFace) {
            beforeLicense = imagePath[0]
            GlideUtils.loadImage(this, beforeLicense, ivBeforeFace)
            ivFaceBeforeDel.visibility = View.VISIBLE
            return
        }
        afterLicense = imagePath[0]
        GlideUtils.loadImage(this, afterLicense, ivAfterFace)
        ivAfterFaceDel.visibility = View.VISIBLE
    }
}

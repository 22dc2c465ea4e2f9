/*
 * Collects the front and back photos of a driving license for the vehicle in the launching intent,
 * uploads them, then binds the returned image addresses to the plate. initData prefills the label
 * and any existing license images from the bean. Taps either open a shared picture picker or
 * preview an image already set, and onImagePath stores the picked path for the side chosen in
 * isBeforeFace. Submit uploads both files through the presenter, whose uploadImage callback calls
 * bindLicense. getBindLicense then posts BindVehicleEvent and closes the screen.
 */
package com.renmevik.park.manager.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.ext.toast
import com.renmevik.base.ui.activity.BaseMvpActivity
import com.renmevik.base.utils.GlideUtils
import com.renmevik.base.utils.TextSpannableUtils
import com.renmevik.base.widgets.DialogUtils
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
import java.util.Locale

import org.jetbrains.anko.internals.AnkoInternals

//认证驾驶证
class AuthVehicleActivity : BaseMvpActivity<BindVehiclePresenter>(), View.OnClickListener, PopWdSelectHead.OnCallBackImagePath,
    BindVehicleView {
    /**
     * actionStart stores the bean under BIND_VEHICLE_BEAN, and initData reads it back with
     * getParcelableExtra, so both sides must use this key.
     */
    companion object {
        const val BIND_VEHICLE_BEAN = "BindVehicleBean"
        fun actionStart(activity: Context, bean: BindCarBean) {
            AnkoInternals.internalStartActivity(activity, AuthVehicleActivity::class.java, arrayOf(BIND_VEHICLE_BEAN to bean))
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_auth_vehicle

    /**
     * Stays null when the intent has no bean, in which case no detail is shown and uploadImage
     * never calls bindLicense.
     */
    private var bindCarBean: BindCarBean? = null
    private var isBind: Boolean = false //是否绑定驾驶证
    /**
     * Created on the first tap and reused for both sides; isBeforeFace tells onImagePath which
     * side the result belongs to.
     */
    private var popupPicture: PopWdSelectHead? = null
    private var plateNumber: String = ""
    /**
     * Both paths hold either an entry from the bean's lisence or a locally picked path. An empty
     * string means no image, which makes a tap open the picker and makes submit refuse.
     */
    private var beforeLicense: String = ""  //驾驶证 正面
    private var afterLicense: String = ""  //驾驶证  背面
    /**
     * Set on each tap before the picker shows, and read later in onImagePath.
     */
    private var isBeforeFace: Boolean = true
    /**
     * Must run before any presenter call; assigning mView is what routes the presenter's callbacks
     * back to this activity.
     */
    override fun initInjectComponent() {
        DaggerParkServiceComponent.builder().activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule()).uploadModule(UploadModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        initData()
        initEvent()
    }

    private fun initData() {
        bindCarBean = intent.getParcelableExtra(BIND_VEHICLE_BEAN)
        bindCarBean?.let {
            isBind = bindCarBean != null
            initDetail(bindCarBean!!)
        }
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.ivBeforeFace).onClick(this)
        findViewById<ImageView>(R.id.ivAfterFace).onClick(this)
        findViewById<ImageView>(R.id.ivFaceBeforeDel).onClick(this)
        findViewById<ImageView>(R.id.ivAfterFaceDel).onClick(this)
        findViewById<TextView>(R.id.submit).onClick(this)
        findViewById<TextView>(R.id.tvRightDetail).onClick(this)

    }

    /**
     * carno must be non-null here or the !! throws. The highlighted span is fixed to start at
     * index 4, so a 7-character plate colors characters 4 to 11 of the formatted label.
     */
    private fun initDetail(bean: BindCarBean) {
        plateNumber = bean.carno!!
        val plateLabel = String.format(Locale.getDefault(), getStringExt(R.string.auth_vehicle_label), plateNumber)
        val txtLabel = TextSpannableUtils.instance.styleColor(
            this,
            plateLabel,
            4,
            plateNumber.length + 4,
            R.color.common_text_theme
        )
        findViewById<TextView>(R.id.tvBindLabel).text = txtLabel
        // Matches the trailing-comma format built in uploadImage: "a.jpg,b.jpg," splits into
        // ["a.jpg", "b.jpg", ""], and parts 0 and 1 are used. A value with fewer than two parts
        // leaves both sides empty.
        if (!TextUtils.isEmpty(bean.lisence)) {
            val licenseList = bean.lisence!!.split(",")
            if (licenseList.size > 1) {
                beforeLicense = licenseList[0]
                afterLicense = licenseList[1]
                GlideUtils.loadImage(this, licenseList[0], findViewById<ImageView>(R.id.ivBeforeFace))
                GlideUtils.loadImage(this, licenseList[1], findViewById<ImageView>(R.id.ivAfterFace))
                findViewById<ImageView>(R.id.ivFaceBeforeDel).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivAfterFaceDel).visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With no front image, this opens the picker; otherwise it shows the current image
            // full screen from this view.
            R.id.ivBeforeFace -> {
                isBeforeFace = true
                if (beforeLicense.isEmpty()) {
                    if (popupPicture == null) {
                        // The ?.apply means popupPicture stays null if the builder chain returns
                        // null, so the next tap builds it again.
                        popupPicture = PopWdSelectHead(this).setCompress(true)
                            .setEnableCrop(false)
                            .setSelectionMode(1).setRotateEnable(false)
                            ?.apply {
                                setOnCallBackImagePath(this@AuthVehicleActivity)
                            }
                    }
                    popupPicture?.show()
                } else {
                    WatchBigImageActivity.actionStart(
                        this,
                        beforeLicense,
                        findViewById(R.id.ivBeforeFace)
                    )
                }
            }
            R.id.ivAfterFace -> {
                isBeforeFace = false
                if (afterLicense.isEmpty()) {
                    if (popupPicture == null) {
                        popupPicture = PopWdSelectHead(this).setCompress(true)
                            .setEnableCrop(false)
                            .setSelectionMode(1).setRotateEnable(false)
                            ?.apply {
                                setOnCallBackImagePath(this@AuthVehicleActivity)
                            }
                    }
                    popupPicture?.show()
                } else {
                    WatchBigImageActivity.actionStart(
                        this,
                        afterLicense,
                        findViewById(R.id.ivAfterFace)
                    )
                }
            }
            // Clearing the path and restoring the placeholder makes the next tap on this side open
            // the picker instead of the preview.
            R.id.ivFaceBeforeDel -> {
                beforeLicense = ""
                findViewById<ImageView>(R.id.ivFaceBeforeDel).visibility = View.GONE
                findViewById<ImageView>(R.id.ivBeforeFace).setImageResource(R.drawable.car_license)
            }
            R.id.ivAfterFaceDel -> {
                afterLicense = ""
                findViewById<ImageView>(R.id.ivAfterFaceDel).visibility = View.GONE
                findViewById<ImageView>(R.id.ivAfterFace).setImageResource(R.drawable.car_carphoto)
            }
            // Both images are required; the first missing one is reported and nothing is sent.
            R.id.submit -> {
                //上传驾驶证照片
                if (beforeLicense.isEmpty()) {
                    getStringExt(R.string.bind_vehicle_before_face_label1).toast()
                    return
                }
                if (afterLicense.isEmpty()) {
                    getStringExt(R.string.bind_vehicle_after_face_label1).toast()
                    return
                }
                val file = File(beforeLicense)
                val filea = File(afterLicense)
                // Uploads only when both paths name existing files; otherwise the tap does
                // nothing.
                if (filea.exists() && file.exists()) {
                    val args = arrayListOf<Pair<String, File>>()
                    // Both files share the part name "imgs" and are added front first, then back.
                    args.add(Pair("imgs", file))
                    args.add(Pair("imgs", filea))
                    mPresenter.uploadImage(args)
                }
            }
            R.id.tvRightDetail -> {
                DialogUtils.instance.showAlertDialog(this, getStringExt(R.string.vehicle_auth_right_title), getStringExt(R.string.vehicle_auth_right_content))
            }
        }
    }

    /**
     * The toast appears only on success, but the screen closes and the event is posted either way.
     */
    override fun getBindCarResult(result: Boolean) {
        if (result)
            myToast("绑定车牌成功")
        finish()
        Bus.send(BindVehicleEvent())
    }

    /**
     * Joins each src with a comma after it, so results "x" and "y" give "x,y,", the form
     * initDetail splits.
     */
    override fun uploadImage(t: List<UploadImageBean>) {
        val builder = StringBuilder()
        for (bean in t) {
            builder.append(bean.src)
            builder.append(",")
        }
        bindCarBean?.let {
            mPresenter.bindLicense(bindCarBean!!.carno!!, builder.toString())
        }
    }

    /**
     * The event is sent even when binding fails, so listeners refresh in both cases.
     */
    override fun getBindLicense(result: Boolean) {
        if (result) myToast("绑定驾驶证成功")
        Bus.send(BindVehicleEvent())
        finish()
    }

    /**
     * Forwards results to the popup so a picked or captured image comes back through onImagePath.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        popupPicture?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the first path is used, and an empty list would throw on index 0.
     */
    override fun onImagePath(imagePath: MutableList<String>) {
        if (isBeforeFace) {
            beforeLicense = imagePath[0]
            GlideUtils.loadImage(this, beforeLicense, findViewById<ImageView>(R.id.ivBeforeFace))
            findViewById<ImageView>(R.id.ivFaceBeforeDel).visibility = View.VISIBLE
        } else {
            afterLicense = imagePath[0]
            GlideUtils.loadImage(this, afterLicense, findViewById<ImageView>(R.id.ivAfterFace))
            findViewById<ImageView>(R.id.ivAfterFaceDel).visibility = View.VISIBLE
        }
    }
}

/*
 * Reads a parking charge QR code, either live from the camera view or decoded from one image
 * picked from the gallery, and turns its query string into a vehicle lookup. Both paths end in
 * showQRCodeResult, which checks the text for the expected markers, keeps the tollerid parameter
 * and asks the presenter for the plate's details. The presenter answers through showVehicleDetail,
 * which opens the payment, arrears or result screen after a short delay. The camera runs between
 * onStart and onStop, and all coroutines share one Job that onDestroy cancels.
 */
package com.renmevik.parking.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.logError
import com.renmevik.base.ext.onClick
import com.renmevik.base.ui.activity.BaseVBMvpActivity
import com.renmevik.base.utils.config.PictureSelectConfig
import com.renmevik.base.widgets.DialogUtils
import com.renmevik.park.manager.bean.VehicleOrderEntity
import com.renmevik.park.manager.injection.module.ParkManagerModule
import com.renmevik.park.manager.ui.activity.ArrearsListActivity
import com.renmevik.park.manager.ui.activity.VehiclePaymentActivity
import com.renmevik.parking.R
import com.renmevik.parking.databinding.ActivityQRCodeBinding
import com.renmevik.parking.injection.component.DaggerParkingComponent
import com.renmevik.parking.presenter.QRCodePresenter
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class QRCodeActivity : BaseVBMvpActivity<ActivityQRCodeBinding, QRCodePresenter>(), QRCodeView.Delegate,
    com.renmevik.parking.presenter.view.QRCodeView {

    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy drops pending
     * decoding or result handling once the screen is gone.
     */
    private val job = Job()
    /**
     * Set from the scanned query string and passed to the next screen; it stays empty when the
     * code carries no tollerid.
     */
    private var tollerid = ""

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): ActivityQRCodeBinding {
        return ActivityQRCodeBinding.inflate(inflater)
    }

    /**
     * 初始化控件
     */
    override fun setupViews() {
        // Registers this activity for scan results, camera errors and brightness changes.
        binding!!.zxingview.setDelegate(this)
        initEvent()
    }

    private fun initEvent() {
        binding!!.ivPicture.onClick {
            // Request code 101 is the value onActivityResult matches to recognise the picked
            // image.
            PictureSelectConfig.defaultConfig(this@QRCodeActivity).selectionMode(1)
                .maxSelectNum(1).forResult(101)
        }
        binding!!.ivBack.onClick {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera starts each time the screen becomes visible and is released again in onStop.
        binding!!.zxingview.startCamera()
        binding!!.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        super.onStop()
        binding!!.zxingview.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.zxingview?.onDestroy()
        job.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 101) {
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            val imagePaths = arrayListOf<String>()
            if (selectList.isNotEmpty() && selectList.size > 0) {
                for (m in selectList) {
                    // Takes the compressed file first, then the cropped one, then the Android Q
                    // copy, and falls back to the original path.
                    imagePaths.add(
                        if (m.isCompressed) m.compressPath
                        else if (m.isCut) m.cutPath
                        else m.androidQToPath ?: m.path
                    )
                }
                // Only the first path is decoded, which matches the single-image selection. The
                // progress dialog covers the IO work.
                CoroutineScope(job).launch(Dispatchers.Main) {
                    var result: String? = ""
                    showSubmitDialog()
                    withContext(Dispatchers.IO) {
                        val bitmap = BitmapFactory.decodeFile(imagePaths[0])
                        // A null result here leads to the no-QR-code dialog in showQRCodeResult.
                        result = QRCodeDecoder.syncDecodeQRCode(bitmap)
                    }
                    closeSubmitDialog()
                    showQRCodeResult(result)
                }
            }
        }
    }




    fun vibrate() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }


    /**
     * 扫描结果的回调
     */
    override fun onScanQRCodeSuccess(result: String?) {
        // Vibrates and pauses detection, then handles the text on the main thread. Detection stays
        // paused until an error dialog restarts it.
        CoroutineScope(job).launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                vibrate()
                binding!!.zxingview.pauseSpot()
            }
            showQRCodeResult(result)
        }
    }

    fun showQRCodeResult(result: String?) {
        if (result != null) {
            // Both markers are required. For example,
            // ".../charge-details?plateNumber=A123&tollerid=7" passes.
            if (!result.contains("charge-details?") || !result.contains("plateNumber")) {
                showErrorDialog(getStringExt(R.string.error_qr_code))
            } else {
                // Keeps everything after the first '?'; the example gives
                // "plateNumber=A123&tollerid=7".
                val split = result.substring(result.indexOf("?") + 1, result.length)
                val resultMap = parseStringToMap(split)
                if (resultMap.containsKey("tollerid")) {
                    tollerid = resultMap.get("tollerid") ?: ""
                }
                // If no pair has a plateNumber key, an empty plate is requested.
                val plateNumber = resultMap["plateNumber"] ?: ""
                mPresenter.requestVehicleDetail(plateNumber)
            }

        } else {
            showErrorDialog(getStringExt(R.string.no_qr_code))
        }
    }

    private fun showErrorDialog(title: String) {
        // Closing the dialog restarts detection, which a successful scan had paused.
        DialogUtils.instance.showAlertDialog(
            this, title, ""
        ) { dialog, which ->
            binding!!.zxingview.startSpotAndShowRect()
        }
    }

    // 解析 key=value&key=value 形式的参数
    private fun parseStringToMap(content: String): Map<String, String> {
        val params: MutableMap<String, String> = LinkedHashMap()
        // Pairs without '=' are dropped, and "a=b=c" stores only a→b. A repeated key overwrites
        // the earlier value.
        content.split("&")
            .forEach { pair ->
                val lists = pair.split("=")
                if (lists.size > 1) {
                    params[lists[0]] = lists[1]
                }
            }
        return params
    }

    companion object {

        fun actionStart(context: Context) {
            context.startActivity<QRCodeActivity>()
        }
    }


    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = binding!!.zxingview.scanBoxView.tipText
        // The hint is appended only once. When light returns, everything from the hint onward is
        // cut off, which restores the original tip.
        val ambientBrightnessTip = "\n" + " 环境过暗， 请打开闪光灯"
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding!!.zxingview.scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                val tips = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                binding!!.zxingview.scanBoxView.tipText = tips
            }
        }
    }

    /**
     * 摄像头打开失败
     */
    override fun onScanQRCodeOpenCameraError() {
        logError(this@QRCodeActivity, "QRCodeActivity", "打开相机出错")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initInjectComponent() {
        DaggerParkingComponent
            .builder()
            .activityComponent(activityComponent)
            .parkManagerModule(ParkManagerModule())
            .build().inject(this)
        // Attached only after inject, because injection is what sets mPresenter.
        mPresenter.attachView(this)

    }


    /**
     * 获取二维码扫描接口的响应
     **/
    override fun showVehicleDetail(entity: VehicleOrderEntity) {
        val vehicles = entity.parkingFeeInfo
        // A serial number leads to the payment screen for the car, with status set to 1 first.
        // Each navigation is posted with a 300 ms delay on the app handler.
        if (vehicles?.serialno != null) {
            vehicles.status = 1
            RenmeVikApp.mHandler.postDelayed({
                VehiclePaymentActivity.actionStart(this@QRCodeActivity, vehicles.carno!!, tollerid)
            }, 300)
        } else {
            // A null unpaid count counts as zero, so only a positive count opens the arrears list.
            if ((entity.noPayInfo?.nonpaynum ?: 0) > 0) {//欠费列表
                RenmeVikApp.mHandler.postDelayed({
                    ArrearsListActivity.actionStart(
                        this@QRCodeActivity,
                        entity.carno,
                        tollerid
                    )
                }, 300)
            } else {//没有欠费或未查到缴费信息
                RenmeVikApp.mHandler.postDelayed({
                    QRCodeResultActivity.actionStart(this)
                }, 300)
            }
        }
    }


}

/*
 * A bottom-sliding popup dialog that lets the user take a photo or pick images from the album,
 * then reports the chosen file paths back through a callback. Builder-style setters store the
 * crop, compress, rotate, aspect-ratio, count and selection-mode options, and a button click hands
 * these to the picture selector and closes the dialog. Both the camera and album launches use
 * request code 101. The host Activity must forward its own onActivityResult to this class, which
 * turns the returned media into a path list for the registered OnCallBackImagePath.
 */
package com.renmevik.base.widgets.popup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IntDef
import com.renmevik.base.R
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.config.PictureSelectConfig
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 弹出框
 */
class PopWdSelectHead constructor(context: Activity) : BaseDialog(context), View.OnClickListener {


    private var isRotateEnable = false;
    /**
     * 选择结果回调
     */
    private var onCallBackImagePath: OnCallBackImagePath? = null


    /**
     * Restricts selection-mode arguments to PICTURE_SINGLE or PICTURE_MULTIPLE.
     */
    @IntDef(PICTURE_SINGLE, PICTURE_MULTIPLE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class choiceModel

    //裁剪宽高比符
    private var aspectY = 1;
    /**
     * Crop ratio width part, sent with aspectY only on the album path; the camera path never
     * passes the ratio or maxPic.
     */
    private var aspectX = 1;
    private var maxPic = 1;
    private var isCrop = true;
    private var isCompress = true;
    @choiceModel
    private var pictureModel = PICTURE_SINGLE

    /**
     * Selection-mode values checked by choiceModel; onClick maps PICTURE_SINGLE to
     * PictureConfig.SINGLE and any other value to PictureConfig.MULTIPLE.
     */
    companion object {
        const val PICTURE_SINGLE = 1
        const val PICTURE_MULTIPLE = 2
    }

    /**
     * The pop_layout container supplied to BaseDialog as the dialog's top view.
     */
    override fun topView(): View {
        return mMenuView.findViewById(R.id.pop_layout)
    }

    override fun initLayoutId(): Int {
        return R.layout.popw_alert_select_phone
    }

    /**
     * Routes all three buttons to this class's onClick; the safe calls skip any view the layout
     * lacks.
     */
    override fun initView() {
        val cancel = mMenuView?.findViewById<TextView>(R.id.cancel)
        val photograph = mMenuView?.findViewById<FrameLayout>(R.id.photograph)
        val album = mMenuView?.findViewById<FrameLayout>(R.id.album)
        cancel?.onClick(this)
        photograph?.onClick(this)
        album?.onClick(this)
    }


    /**
     * 设置选择模式
     */
    fun setSelectionMode(@choiceModel cropDefaultModel: Int): PopWdSelectHead {
        pictureModel = cropDefaultModel;
        return this
    }

    /**
     * 是否裁剪设置
     */
    fun setEnableCrop(isCutPic: Boolean): PopWdSelectHead {
        isCrop = isCutPic
        return this
    }

    /**
     * 是否压缩
     */
    fun setCompress(isPicCompress: Boolean): PopWdSelectHead {
        isCompress = isPicCompress
        return this
    }

    /**
     * 是否旋转
     */
    fun setRotateEnable(rotateEnabled: Boolean): PopWdSelectHead {
        isRotateEnable = rotateEnabled
        return this
    }

    /**
     * 设置裁剪比例
     */
    fun withAspectRatio(aspectX: Int, aspectY: Int): PopWdSelectHead {
        this.aspectX = aspectX
        this.aspectY = aspectY
        return this
    }

    /**
     * 最大选择张数
     */
    fun setMaxSelectNum(maxSelectNum: Int): PopWdSelectHead {
        maxPic = maxSelectNum
        return this
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> dismiss()
            // Opens the camera for images only, using the current compress, crop and rotate flags.
            R.id.photograph -> {
                //单独拍照
                PictureSelector.create(context as Activity)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(isCompress)
                    .enableCrop(isCrop)
                    .rotateEnabled(isRotateEnable)
                    .forResult(101)
                // Closing right after launch is safe because the result comes back to the host
                // Activity, not to this dialog.
                dismiss()
            }
            // Opens the album through the shared default config. For example, with
            // PICTURE_MULTIPLE and setMaxSelectNum(9), up to 9 images can be chosen.
            R.id.album -> {
                //相册选择
                PictureSelectConfig.defaultConfig(context as Activity)
                    .selectionMode(if (pictureModel == PICTURE_SINGLE) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                    .maxSelectNum(maxPic)
                    .enableCrop(isCrop)
                    .withAspectRatio(aspectX, aspectY)
                    .compress(isCompress)
                    .rotateEnabled(isRotateEnable)
                    .forResult(101)
                dismiss()
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return R.anim.slide_in_bottom
    }




    /**
     * 处理选择结果
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results are ignored, so the callback never fires for them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    // 图片选择结果回调

                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Holds one path for each selected item, in selection order.
                    var picPathList: MutableList<String> = mutableListOf()
                    if (selectList.isNotEmpty()) {
                        if (selectList.size > 0) {
                            for (localMedia in selectList) {
                                // Picks the most processed file. A compressed path wins over a
                                // cropped one, so an item that is both cropped and compressed
                                // reports compressPath. Otherwise the Android Q copy is used,
                                // falling back to the raw path.
                                var cutPath: String = if (localMedia.isCompressed) {
                                    localMedia.compressPath
                                } else if (localMedia.isCut) {
                                    localMedia.cutPath
                                } else {
                                    localMedia.androidQToPath ?: localMedia.path
                                }

                                picPathList.add(cutPath)
                            }
                            // Fires only when at least one item came back, and stays silent if no
                            // callback was registered.
                            onCallBackImagePath?.onImagePath(picPathList)
                        }
                    }


                }
            }
        }
    }

    /**
     * Replaces any earlier callback, so only one receiver is kept.
     */
    fun setOnCallBackImagePath(onItemClickListener: OnCallBackImagePath) {
        onCallBackImagePath = onItemClickListener
    }

    /**
     * 选中图片处理
     */
    interface OnCallBackImagePath {
        fun onImagePath(imagePath: MutableList<String>)
    }
}

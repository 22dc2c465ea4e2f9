/*
 * Builds the app's shared PictureSelector gallery setup for an activity. The gallery shows all
 * media types in three columns with preview, offers a camera entry that saves into
 * Config.PATH_IMAGE_TEMP_PATH, crops at a fixed 1:1 ratio without rotation, and loads thumbnails
 * through GlideEngine. The returned PictureSelectionModel is not started here, so callers can
 * chain more options before launching it.
 */
package com.renmevik.base.utils.config

import android.app.Activity
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.picture.GlideEngine
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

/**
 * The private constructor leaves the companion factory as the only way in.
 */
class PictureSelectConfig private constructor() {
    companion object{
        fun defaultConfig(activity: Activity):PictureSelectionModel{
            return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageSpanCount(3)// 每行显示个数
                .isPreviewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .setOutputCameraPath(Config.PATH_IMAGE_TEMP_PATH)
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 1:1 3:4 3:2
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .imageEngine(GlideEngine())// 外部传入图片加载引
                .minimumCompressSize(100)// 小于100kb的图片不压缩

        }
    }
}

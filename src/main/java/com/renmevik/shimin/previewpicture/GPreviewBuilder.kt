/*
 * Fills an Intent for GPreviewActivity step by step and starts it. The image list, start index and
 * single-tap flag travel as extras under the KEY_ constants, which the activity reads back. The
 * loader goes into the companion's static mediaLoader instead, so it stays set after start, and
 * each loadPicLoading replaces it for every preview.
 */
package com.renmevik.shimin.previewpicture

import android.app.Activity
import android.content.Intent
import com.renmevik.shimin.previewpicture.enitity.IThumbViewInfo
import com.renmevik.shimin.previewpicture.listener.IZoomMediaLoader
import com.renmevik.shimin.previewpicture.ui.GPreviewActivity

/**
 * 图片预览构建器：from(activity).loadPicLoading(loader).setData(list).setCurrentIndex(i).setSingleFling(true).start()
 */
class GPreviewBuilder private constructor(private val mContext: Activity) {

    private val intent = Intent(mContext, GPreviewActivity::class.java)

    companion object {
        const val KEY_IMAGE_PATHS = "imagePaths"
        const val KEY_POSITION = "position"
        const val KEY_SING_FLING = "isSingleFling"

        /**
         * 图片加载器，不能放进 Intent，由预览界面从这里取
         */
        var mediaLoader: IZoomMediaLoader? = null
            private set

        fun from(activity: Activity): GPreviewBuilder = GPreviewBuilder(activity)
    }

    fun loadPicLoading(loader: IZoomMediaLoader): GPreviewBuilder {
        mediaLoader = loader
        return this
    }

    fun <T : IThumbViewInfo> setData(imgUrls: List<T>): GPreviewBuilder {
        // The list is copied into an ArrayList because the extra accepts only that type, and for
        // this call to compile IThumbViewInfo must be Parcelable.
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, ArrayList(imgUrls))
        return this
    }

    fun setCurrentIndex(currentIndex: Int): GPreviewBuilder {
        intent.putExtra(KEY_POSITION, currentIndex)
        return this
    }

    /**
     * true：单击图片即关闭预览
     */
    fun setSingleFling(isSingleFling: Boolean): GPreviewBuilder {
        intent.putExtra(KEY_SING_FLING, isSingleFling)
        return this
    }

    fun start() {
        mContext.startActivity(intent)
        // Passing 0, 0 turns off the enter and exit animations for this switch.
        mContext.overridePendingTransition(0, 0)
    }
}

/*
 * Defines the callbacks StartupPresenter uses to show the advert message and its picture. The
 * picture is nullable, because a local file lookup may find nothing.
 */
package com.renmevik.parking.presenter.view

import android.graphics.Bitmap
import com.renmevik.base.presenter.view.BaseView
import com.renmevik.parking.bean.AdMessageBean

interface StartupView : BaseView {

    fun getShowAdvert(result: String)

    fun getShowAdvertMessage(message: AdMessageBean)

    fun getDownloadAdvertRs()
    fun showAdvertPicture(bitmap: Bitmap?)

}

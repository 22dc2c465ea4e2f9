/*
 * Screen callbacks for icon modification and for receiving an UploadImageBean after an image
 * upload.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface MyInfoView :BaseView{
    fun modifyIcon()
    fun getUploadName(imageName: UploadImageBean)
}

/*
 * Screen callbacks that receive a Boolean for the information submission and an UploadImageBean
 * for the header upload.
 */
package com.renmevik.user.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface PersonPerfectInformationView :BaseView{
    fun getPersonInfo(result:Boolean)
    fun uploadHeader(t: UploadImageBean)
}

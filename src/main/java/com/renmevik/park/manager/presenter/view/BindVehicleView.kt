/*
 * View contract for vehicle binding, receiving uploaded image results and the Boolean outcomes of
 * license and car binding.
 */
package com.renmevik.park.manager.presenter.view

import com.renmevik.base.presenter.view.BaseView
import com.renmevik.tingche.subjoin.bean.UploadImageBean

interface BindVehicleView : BaseView {
    fun uploadImage(t: List<UploadImageBean>)

    fun getBindLicense(result: Boolean)

    fun getBindCarResult(result: Boolean)
}

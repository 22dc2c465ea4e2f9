/*
 * Presenter behind the vehicle-binding screen. It binds a plate number, binds a licence, and
 * uploads image files through UploadService, reporting each result to BindVehicleView. All three
 * methods stop early when checkNetWork fails, and they call showLoading before subscribing with
 * lifecycleProvider.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.presenter.view.BindVehicleView
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService

import java.io.File

import javax.inject.Inject

import kotlin.Pair

class BindVehiclePresenter @Inject constructor() : BasePresenter<BindVehicleView>() {

    @Inject
    lateinit var parkingService: ParkManagerService

    @Inject
    lateinit var uploadService: UploadService

    fun bindCar(carNumber: String, license: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // onNext calls super.onNext first, so BaseObserver's own handling runs before the view
        // receives the Boolean.
        execute(parkingService.bindCar(carNumber, license), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getBindCarResult(t)
            }
        }, lifecycleProvider)
    }

    fun bindLicense(carNumber: String, license: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(parkingService.bindLicense(carNumber, license), object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getBindLicense(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Each Pair is passed unchanged to uploadFiles, and the view receives the resulting
     * UploadImageBean list. Unlike the two bind calls, this onNext does not call super.onNext.
     */
    fun uploadImage(license: ArrayList<Pair<String, File>>) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        execute(uploadService.uploadFiles(license), object : BaseObserver<List<UploadImageBean>>(mView) {
            override fun onNext(t: List<UploadImageBean>) {
                mView?.uploadImage(t)
            }
        }, lifecycleProvider)
    }

}

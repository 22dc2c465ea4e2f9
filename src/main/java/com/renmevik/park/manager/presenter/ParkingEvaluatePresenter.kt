/*
 * Submits a parking lot evaluation and uploads images. Both methods return early when checkNetWork
 * is false, call showLoading on the view, and run their request through execute bound to
 * lifecycleProvider, sending the onNext value to the view. Image upload and evaluation submit are
 * independent calls, and nothing here links the upload results to the ParkEvaluateReq.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.data.protocol.ParkEvaluateReq
import com.renmevik.park.manager.presenter.view.ParkingEvaluateView
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlin.Pair

/**
 * 停车场评价
 */
class ParkingEvaluatePresenter @Inject constructor() :
        BasePresenter<ParkingEvaluateView>() {
    @Inject
    lateinit var parkingService: ParkManagerService

    @Inject
    lateinit var uploadService: UploadService

    /**
     * 提交评价
     */
    fun startEvaluateResult(req: ParkEvaluateReq) {
        if (!checkNetWork()) {
            return
        }

        mView?.showLoading()
        parkingService.getEvaluateResult(req)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // Runs the base observer's onNext before the view callback; the upload
                        // handler below does not do this.
                        super.onNext(t)
                        mView?.getEvaluateResult(t)
                    }
                }, lifecycleProvider)
    }

    /**
     * 上传图片
     */
    fun uploadImage(files: ArrayList<Pair<String, File>>) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        uploadService.uploadFiles(files)
            .execute(object : BaseObserver<List<UploadImageBean>>(mView) {
                override fun onNext(t: List<UploadImageBean>) {
                    mView?.uploadImage(t)
                }
            }, lifecycleProvider)
    }
}

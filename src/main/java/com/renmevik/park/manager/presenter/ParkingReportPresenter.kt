/*
 * Handles the report flow: uploading images, submitting a report and cancelling one. Each method
 * returns early when checkNetWork is false and calls showLoading on the view. It then runs a
 * request from ParkManagerService or UploadService through execute bound to lifecycleProvider and
 * forwards the onNext result to the view. The submit and cancel handlers call the base observer's
 * onNext before the view callback; the upload handler does not.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.data.protocol.ReportReq
import com.renmevik.park.manager.presenter.view.ParkingReportView
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlin.Pair

/**
 * 举报
 */
class ParkingReportPresenter @Inject constructor() :
        BasePresenter<ParkingReportView>() {
    /**
     * Both services are injected after construction and must be set before any method runs, since
     * reading a lateinit field earlier throws.
     */
    @Inject
    lateinit var parkingService: ParkManagerService

    @Inject
    lateinit var uploadService: UploadService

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

    /**
     * 提交举报
     */
    fun startCommitReport(req: ReportReq) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        parkingService.getCommitReport(req).execute(object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getParkingReport(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 撤销举报
     */
    fun startCancelReport(id: Int) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        // Cancels by report id and reports success as a Boolean through getCancelReportResult on
        // the view.
        parkingService.getCancelReportResult(id).execute(object : BaseObserver<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                mView?.getCancelReportResult(t)
            }
        }, lifecycleProvider)

    }
}

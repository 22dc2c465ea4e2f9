/*
 * Drives the complaint screens: it pages through complaints, loads one complaint's detail, uploads
 * images, submits a new complaint and fetches parking lot information. Each method first calls
 * checkNetWork and returns silently when it is false. It then runs a request from the injected
 * ParkManagerService or UploadService through execute, bound to lifecycleProvider, and hands the
 * onNext result to the matching callback on the attached view. Only the upload, submit and
 * parking-info calls ask the view to show loading before the request starts.
 */
package com.renmevik.park.manager.presenter

import com.renmevik.base.entity.BaseEntity
import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.park.manager.bean.ComplaintBean
import com.renmevik.park.manager.bean.ParkingBean
import com.renmevik.park.manager.data.protocol.ComplaintReq
import com.renmevik.park.manager.presenter.view.ParkingComplaintListView
import com.renmevik.park.manager.service.ParkManagerService
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlin.Pair

/**
 * 投诉
 */
class ParkingComplaintListPresenter @Inject constructor() :
        BasePresenter<ParkingComplaintListView>() {
    /**
     * Injected after construction; because it is lateinit, calling any request method before
     * injection throws instead of failing quietly.
     */
    @Inject
    lateinit var parkingService: ParkManagerService

    @Inject
    lateinit var uploadService: UploadService

    /**
     * Passes page and limit to the service unchanged. Unlike the upload and submit methods, it
     * does not call showLoading first.
     */
    fun startParkingComplaint(page: Int, limit: Int) {
        if (!checkNetWork()) {
            return
        }
        parkingService.getParkingComplaintResult(page, limit).execute(object :
                BaseObserver<BaseEntity<ComplaintBean>>(mView) {
            override fun onNext(t: BaseEntity<ComplaintBean>) {
                // The safe call skips delivery when no view is attached, so a result that arrives
                // after the view is gone is dropped.
                mView?.getParkingComplaintListResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * 根据投诉 id 获取相关投诉详情
     */
    fun startComplaintDetailById(complaintId: Int) {
        if (!checkNetWork()) {
            return
        }
        parkingService.getParkingComplaintDetailById(complaintId).execute(object :
                BaseObserver<ComplaintBean>(mView) {
            override fun onNext(t: ComplaintBean) {
                mView?.getParkingComplaintDetail(t)
            }
        }, lifecycleProvider)
    }


    /**
     * 上传图片
     */
    fun uploadImage(files: ArrayList<Pair<String, File>>) {
        if (!checkNetWork()) {
            return;
        }
        mView?.showLoading()
        // The list of name and file pairs is handed to uploadFiles as is, and the view receives
        // the resulting UploadImageBean list in one onNext call.
        uploadService.uploadFiles(files)
            .execute(object : BaseObserver<List<UploadImageBean>>(mView) {
                override fun onNext(t: List<UploadImageBean>) {
                    mView?.uploadImage(t)
                }
            }, lifecycleProvider)
    }

    /**
     * 新增投诉
     */
    fun addComplaint(req: ComplaintReq) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        parkingService.commitComplaint(req)
            .execute(object : BaseObserver<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView?.addComplaintResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * 查询停车场信息
     */
    fun getParkingInfo() {
        if(!checkNetWork()){
            return;
        }
        mView?.showLoading();
        parkingService.getParkingInfoByChild().execute(object :BaseObserver<MutableList<ParkingBean>>(mView){
            override fun onNext(t: MutableList<ParkingBean>) {
                mView?.showParkingInfo(t);
            }
        },lifecycleProvider);
    }
}

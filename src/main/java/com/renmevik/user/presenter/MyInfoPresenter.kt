/*
 * Runs the personal info screen's two network actions: uploading an image file, and setting the
 * account's head icon from a string. Each method returns early when checkNetWork() is false.
 * Otherwise it shows the view's loading state and subscribes a BaseObserver, built on the current
 * view, through execute bound to lifecycleProvider. Results reach the view only from onNext.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService
import com.renmevik.user.presenter.view.MyInfoView
import com.renmevik.user.service.UserService

import java.io.File

import javax.inject.Inject

class MyInfoPresenter @Inject constructor() : BasePresenter<MyInfoView>() {
    /**
     * Both services are field-injected lateinit properties, so calling any method before injection
     * completes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: UserService
    @Inject
    lateinit var uploadService: UploadService
    fun uploadImage(image: File) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        uploadService.uploadFile(image)
                .execute(object : BaseObserver<UploadImageBean>(mView) {
                    override fun onNext(t: UploadImageBean) {
                        mView?.getUploadName(t)
                    }
                }, lifecycleProvider)
    }

    fun updateHeadImg(image: String) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        service.modifyHeadIcon(image)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // The emitted Boolean is not read, so any onNext is reported to the view
                        // as a completed change.
                        mView?.modifyIcon()
                    }
                }, lifecycleProvider)
    }

}

/*
 * Submits the person-perfection form and uploads a header image for the matching view. Both
 * methods follow the same sequence: they skip entirely when checkNetWork() is false and call
 * showLoading on the view if one is attached. Each then subscribes a BaseObserver through execute
 * tied to lifecycleProvider and forwards the emitted value to the view in onNext. Neither method
 * calls the other, so their requests are independent.
 */
package com.renmevik.user.presenter

import com.renmevik.base.ext.execute
import com.renmevik.base.presenter.BasePresenter
import com.renmevik.base.rx.BaseObserver
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.service.UploadService
import com.renmevik.user.data.protocol.PersonPerfectReq
import com.renmevik.user.presenter.view.PersonPerfectInformationView
import com.renmevik.user.service.UserService

import java.io.File

import javax.inject.Inject

class PersonPerfectInformationPresenter @Inject constructor() : BasePresenter<PersonPerfectInformationView>(){
    @Inject
    lateinit var service: UserService
    @Inject
    lateinit var uploadService: UploadService

    fun commitPersonPerfectInfo(req: PersonPerfectReq) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        service.commitPersonPerfectInfo(req)
                .execute(object : BaseObserver<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        // The service's Boolean is passed through unchanged, leaving the view to
                        // decide what true or false means.
                        mView?.getPersonInfo(t)
                    }
                }, lifecycleProvider)
    }

    fun uploadHeader(file: File) {
        if (!checkNetWork()) {
            return
        }
        mView?.showLoading()
        uploadService.uploadFile(file)
                .execute(object : BaseObserver<UploadImageBean>(mView) {
                    override fun onNext(t: UploadImageBean) {
                        mView?.uploadHeader(t)
                    }
                }, lifecycleProvider)
    }
}

/*
 * Implements UploadService over the injected SubjoinRepository. Each response wrapper is
 * unwrapped: the stream emits its data when the result code equals ResultCode.SUCCESS, and
 * otherwise fails with a BaseException carrying the code and message.
 */
package com.renmevik.tingche.subjoin.service.impl

import com.renmevik.base.common.ResultCode
import com.renmevik.base.rx.BaseException
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository
import com.renmevik.tingche.subjoin.service.UploadService

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

class UploadServiceImpl @Inject constructor(): UploadService {

    @Inject
    lateinit var repository: SubjoinRepository

    override fun uploadFiles(files: ArrayList<Pair<String, File>>): Observable<List<UploadImageBean>> {
        // flatMap turns a non-success response into an error, so subscribers get failures in
        // onError instead of as data. Any resultcode other than SUCCESS ends the stream.
        return repository.uploadFiles(files).flatMap {
            if (it.resultcode == ResultCode.SUCCESS)
                Observable.just(it.data)
            else
                Observable.error(BaseException(it.resultcode, it.message))

        }
    }

    override fun uploadFile(image: File): Observable<UploadImageBean> {
        // Same unwrapping as uploadFiles, applied to a single file's response.
        return repository.uploadFile(image).flatMap {
            if (it.resultcode == ResultCode.SUCCESS)
                Observable.just(it.data)
            else
                Observable.error(BaseException(it.resultcode, it.message))

        }
    }

}

/*
 * Declares reactive uploads, either of one file or of several files paired with string keys,
 * emitting the parsed upload results.
 */
package com.renmevik.tingche.subjoin.service

import com.renmevik.tingche.subjoin.bean.UploadImageBean

import io.reactivex.Observable

import java.io.File

interface UploadService {
    fun uploadFiles(files: ArrayList<Pair<String, File>>): Observable<List<UploadImageBean>>

    fun uploadFile(image: File): Observable<UploadImageBean>
}

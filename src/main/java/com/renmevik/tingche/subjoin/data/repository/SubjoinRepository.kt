/*
 * Builds Observables for the upgrade check, the city list and uploads by creating a SubjoinApi
 * from RetrofitFactory.instance on each call, so it keeps no state of its own. The upload methods
 * first wrap Files into request bodies.
 */
package com.renmevik.tingche.subjoin.data.repository

import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.BaseResp1
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.common.SubjoinConstant
import com.renmevik.tingche.subjoin.data.api.SubjoinApi
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SubjoinRepository @Inject constructor() {


    /**
     * 检查是否有新的版本，有新版本则返回更新信息
     * @return Observable<BaseResp<UpgradeBean>>
     */
    fun checkUpgradeInfo(): Observable<BaseResp<UpgradeBean>> {
        val api = RetrofitFactory.instance.create(SubjoinApi::class.java)
        return api.checkUpgradeInfo(BaseReq())
    }


    fun uploadFiles(files: ArrayList<Pair<String, File>>): Observable<BaseResp1<List<UploadImageBean>>> {


        // Keyed by file name; a repeated name gets extra whitespace in its key, so each file
        // keeps its own entry in the request.
        val requestBodies = mutableMapOf<String, RequestBody>()
        files.forEach {

            val file = it.second
            val fileName = file.name
            // The body reads the file's bytes when the request is written, not here.
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file)
            var pad = ""
            // Keys look like files";filename="a.png, so the name Retrofit writes into each part
            // header also carries a filename. With two a.png files, the second finds the plain key
            // taken and gets one space.
            while (requestBodies.containsKey("files\";${pad}filename=\"$fileName")) pad += " "
            requestBodies["files\";${pad}filename=\"$fileName"] = requestBody

        }

        val api = RetrofitFactory.instance.create(SubjoinApi::class.java)
        return api.uploadFiles(SubjoinConstant.UPLOAD_FILES, requestBodies)
    }


    fun uploadFile(image: File): Observable<BaseResp1<UploadImageBean>> {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), image)
        // The part name is file and the filename is the File's own name, both written into the
        // part's Content-Disposition header.
        val part = MultipartBody.Part.createFormData("file", image.name, requestBody)

        val api = RetrofitFactory.instance.create(SubjoinApi::class.java)

        return api.uploadFile(SubjoinConstant.UPLOAD_FILE, part)
    }

    /**
     * 获取城市列表
     * @return Observable<BaseResp<String>>
     */
    fun getCityList(): Observable<BaseResp<String>> {
        val api = RetrofitFactory.instance.create(SubjoinApi::class.java)
        return api.getCityList(BaseReq())
    }

}

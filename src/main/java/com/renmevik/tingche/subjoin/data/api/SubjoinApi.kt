/*
 * Retrofit declarations for this module's calls. The version check and city list post a BaseReq
 * body to fixed relative paths, and the uploads target absolute addresses given as @Url. The APK
 * download returns a plain Call of the raw body, with the RANGE header value sent as given so a
 * caller can ask for a byte range.
 */
package com.renmevik.tingche.subjoin.data.api

import com.renmevik.base.data.protocol.BaseReq
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.data.protocol.BaseResp1
import com.renmevik.tingche.subjoin.bean.UploadImageBean
import com.renmevik.tingche.subjoin.common.SubjoinConstant
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface SubjoinApi {

    /**
     * 检查是否有新的版本，有新版本则返回更新信息
     */
    @POST(SubjoinConstant.SUBJOIN_UPGRADE_INFO)
    fun checkUpgradeInfo(@Body baseReq: BaseReq): Observable<BaseResp<UpgradeBean>>

    /**
     * App 版本升级，下载 APK 包
     */
    @GET
    fun upgradeApk(@Url url: String, @Header(value = "RANGE") downloadLength: String): Call<ResponseBody>


    /**
     * The default url lets callers omit it, and the part carries its own name and filename.
     */
    @Multipart
    @POST
    fun uploadFile(@Url url: String = SubjoinConstant.UPLOAD_FILE, @Part part: MultipartBody.Part):
            Observable<BaseResp1<UploadImageBean>>

    @Multipart
    @POST
    fun uploadFiles(@Url url: String = SubjoinConstant.UPLOAD_FILES,
                    @PartMap maps: Map<String, @JvmSuppressWildcards RequestBody>):
            Observable<BaseResp1<List<UploadImageBean>>>


    /**
     * 获取城市列表
     */
    @POST(SubjoinConstant.GET_CITY_LIST)
    fun getCityList(@Body baseReq: BaseReq): Observable<BaseResp<String>>


}

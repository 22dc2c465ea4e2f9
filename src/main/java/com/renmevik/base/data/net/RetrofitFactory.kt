/*
 * Builds one shared Retrofit with Gson conversion and RxJava2 call adapters over an OkHttp client
 * whose interceptor adds JSON content-type and token headers to every request. The interceptor
 * also rereads backend.url on each request and, when it is set, moves requests for the startup
 * host or for any .example host to that address. Services come from create, through the lazily
 * built instance.
 */
package com.renmevik.base.data.net

import com.renmevik.base.common.BaseConstants
import com.renmevik.base.utils.AppPrefsUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 工厂：服务地址取系统属性 backend.url，未设置时用 BaseConstants.SERVICE_ADDRESS；
 * 每个请求带上 token 头
 */
class RetrofitFactory private constructor() {

    private val retrofit: Retrofit

    init {
        val baseUrl = System.getProperty("backend.url") ?: BaseConstants.SERVICE_ADDRESS
        val base = HttpUrl.parse(baseUrl)
        val headerInterceptor = Interceptor { chain ->
            val backend = System.getProperty("backend.url")?.let { HttpUrl.parse(it) }
            val url = chain.request().url()
            // 占位主机（*.example，如上传服务）与建立时的服务地址，发往此刻 backend.url 所设的地址
            val here = base != null && url.host() == base.host() && url.port() == base.port()
            val request = chain.request().newBuilder()
                .url(if (backend != null && (here || url.host().endsWith(".example"))) url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build() else url)
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("token", AppPrefsUtils.appPrefsUtils.getString(BaseConstants.KEY_SP_TOKEN))
                .build()
            chain.proceed(request)
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        val instance: RetrofitFactory by lazy { RetrofitFactory() }

        // Renamed because the instance property's getter already has the JVM name getInstance.
        @JvmName("instance")
        fun getInstance() = instance
    }
}

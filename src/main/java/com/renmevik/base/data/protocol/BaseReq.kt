package com.renmevik.base.data.protocol

import com.renmevik.base.common.BaseApplication

/**
 * 基类--Req 请求
 */
open class BaseReq(
        var version: String =  BaseApplication.mContext.packageManager.getPackageInfo(BaseApplication.mContext.getPackageName(), 0).versionName,
        val clienttype: String = "1",
        val mchid: String = "161"
)

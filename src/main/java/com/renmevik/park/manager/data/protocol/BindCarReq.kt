package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * @describe 请求实体类
 */
data class BindCarReq(
        var userid: String,
        var carno: String, //车牌号码
        var license: String //行驶证照片
) : BaseReq()

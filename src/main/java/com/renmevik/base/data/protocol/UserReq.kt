package com.renmevik.base.data.protocol

/**
 * 用户请求实体
 */
data class UserReq(
        var userid:String
) : BaseReq()//公共请求参数

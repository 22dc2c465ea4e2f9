package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/**
 * 用户列表请求实体
 */

class UserListReq(
        val userid: String, //用户标识
        val page: Int, //页码
        val limit: Int //每页数量
): BaseReq()

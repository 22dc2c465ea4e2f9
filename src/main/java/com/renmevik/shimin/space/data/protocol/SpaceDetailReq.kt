package com.renmevik.shimin.space.data.protocol

import com.renmevik.base.data.protocol.BaseReq

/*
* 根据订单id 查询详情
* */
class SpaceDetailReq(
    val id: Int
): BaseReq()

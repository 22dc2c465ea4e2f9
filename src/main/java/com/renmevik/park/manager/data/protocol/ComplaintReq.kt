/*
 * Carries a park's id and name plus complaint type, content, image and user id.
 */
package com.renmevik.park.manager.data.protocol

import com.renmevik.base.data.protocol.BaseReq

class ComplaintReq(
    val parkid: String, //车场标识
    val parkname: String, //车场名称
    val complainttype: Int, //投诉类型
    val complaintcontent: String, //内容
    val img: String,
    val userid: String //用户标识
): BaseReq()

package com.renmevik.parking.bean

/*
 *     desc   :广告
 */
class AdMessageBean(val adTime: Int, val adPictureUrl: String, val adUrl: String)

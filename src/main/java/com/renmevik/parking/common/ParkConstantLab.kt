/*
 * Groups string key constants under one object; each const value is inlined where it is used.
 */
package com.renmevik.parking.common

object ParkConstantLab {

    const val ADVERT_KEY = "adPictureUrl"
    const val ADVERT_MESSAGE = "advertMessage"
    const val ADVERT_ADDRESS = "adPictureAddress"

    const val AMAP_NAVI_RADIUS = "radius"
    const val PARKING_DETAIL = "parkDetailBean"
    const val MODEL = "model"

}

/*
 * Holds endpoint strings as compile-time constants in a companion object, so that ParkApi can use
 * them inside its Retrofit annotations, which accept only constant values.
 */
package com.renmevik.parking.common

class ParkConstantUrl {
    companion object {
        const val TEST_WEB_URL =
            "file:///android_asset/css/index.html"
        const val HTTP_HEADER = "http://app.parking-service.example/cos/"

        /**
         * Each path here starts with a slash, which Retrofit resolves from the root of the base
         * URL's host.
         */
        const val PARKING_NEARBY_FOR_SCREEN_CENTER = "/app/getParkingListGetByDistance"
        const val SEARCH_PARKING_LIST = "/app/getParkingInfoByName"
        const val PARKING_PLATE_LIST = "/app/getParkingCarPortList"
        const val PARKING_DETAILS = "/app/getParkingInfo"
        const val PARK_USER_INFO = "/app/getUserInfoByToken/"
        const val PARK_TRAFFIC_CONTROLL = "/app/getCityRestrictNo"
        const val PARK_COLLECT_LIST = "/app/getStoreParkList"
        const val PARK_ADD_COLLECT = "/app/addStore"
        const val PARK_DEL_COLLECT = "/app/delStore"

        const val APP_CONFIG = "/app/getInvoiceSwitch"

        const val GET_SHOW_ADVERT = ""
    }
}

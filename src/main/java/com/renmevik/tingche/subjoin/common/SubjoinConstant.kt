/*
 * Endpoint constants for this module: two absolute upload addresses passed through @Url, and
 * relative paths used as SubjoinApi annotation values.
 */
package com.renmevik.tingche.subjoin.common

class SubjoinConstant {

    companion object {
        private const val WEB_HEAD = "https://www.parking-site.example/"

        const val UPLOAD_FILE: String = "https://admin.upload-host.example/fdfs/uploadFile"
        const val UPLOAD_FILES: String = "https://admin.upload-host.example/fdfs/uploadFiles"

        /**
         * 获取升级信息
         */
        const val SUBJOIN_UPGRADE_INFO = "/app/getAppVersion"

        /**
         * 获取城市列表
         */
        const val GET_CITY_LIST = "/app/getCityList"

    }

}

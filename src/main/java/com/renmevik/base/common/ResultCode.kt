/*
 * Holds shared integer constants: server result codes, such as success and token failure, and
 * request codes for the camera, album and camera-permission flows.
 */
package com.renmevik.base.common

/**
 * 返回码
 */
class ResultCode {

    companion object {

        const  val  SUCCESS = 1
        //TOKEN 失效
        const val TOKEN_FAIL = 99
        const val INVALIDE_DATA = 199


        //调用相机拍的照片
        const val TAKE_PHOTO_FOR_CAMERA = 101

        //相册选取的照片
        const val TAKE_PHOTO_FOR_ALBUM = 102


        //获取相机权限后选择拍照选择来源
        const val PERMISSION_PHOTO_FOR_CAMERA = 201
    }

}

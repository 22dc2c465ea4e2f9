/*
 * Holds app file paths as mutable globals that stay null until init runs. init derives each path
 * from the files and cache roots, with a trailing slash, and creates only the download, apk and
 * temp directories.
 */
package com.renmevik.base.utils

import android.content.Context
import java.io.File

/**
 * 应用文件路径配置，需先调用 init
 */
object Config {

    var PATH_DOWN_FILE: String? = null
    var PATH_DOWN_APK: String? = null
    var PATH_IMAGE_TEMP_PATH: String? = null
    var PATH_USER_ADVERT_IMAGE: String? = null
    var PATH_USER_SAVE_IMAGE: String? = null
    var PATH_CACHE_ICON: String? = null
    var PATH_CACHE_IMAGES: String? = null

    fun init(context: Context) {
        // External dirs are used when present; when the external call returns null, internal
        // storage is used instead.
        val root = (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
        val cache = (context.externalCacheDir ?: context.cacheDir).absolutePath
        PATH_DOWN_FILE = "$root/download/"
        PATH_DOWN_APK = "$root/apk/"
        PATH_IMAGE_TEMP_PATH = "$cache/temp/"
        PATH_USER_ADVERT_IMAGE = "$root/advert/"
        PATH_USER_SAVE_IMAGE = "$root/save/"
        PATH_CACHE_ICON = "$cache/icon/"
        PATH_CACHE_IMAGES = "$cache/images/"
        // 下载等直接写入这些目录，先建好
        listOf(PATH_DOWN_FILE, PATH_DOWN_APK, PATH_IMAGE_TEMP_PATH).forEach { File(it!!).mkdirs() }
    }
}

/*
 * Callback contract for a file download: the saved path on success, the exception on failure, and
 * progress updates.
 */
package com.renmevik.base.utils.callBack

interface DownloadFileListener {
    fun onSuccess(path:String)
    fun onError(e: Exception)
    fun onProgress(progress: Long)
}

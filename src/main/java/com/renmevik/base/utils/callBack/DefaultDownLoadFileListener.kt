/*
 * Gives every DownloadFileListener callback an empty body, so subclasses override only the events
 * they need.
 */
package com.renmevik.base.utils.callBack

open class DefaultDownLoadFileListener : DownloadFileListener {
    override fun onSuccess(path: String){}
    override fun onError(exception: Exception){}
    override fun onProgress(progress: Long){}
}

/*
 * Callbacks for a download's progress, finished file path, failure, pause or cancel.
 */
package com.renmevik.tingche.subjoin.upgrade.listener

interface DownloadListener {
    fun onProgress(progress:Int)

    fun onSuccess(path:String)

    fun onFailed()

    fun onPaused()

    fun onCancel()
}

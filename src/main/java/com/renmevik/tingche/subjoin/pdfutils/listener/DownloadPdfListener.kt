/*
 * Contract for downloading a URL to a destination path, with callbacks for success, percent
 * progress and failure.
 */
package com.renmevik.tingche.subjoin.pdfutils.listener

interface DownloadPdfListener {
    fun download(url: String, destinationPath: String)

    interface OnDownloadListener {
        fun success(destinationPath: String)
        fun progressUpdate(progress: Int)
        fun failure(e: Exception)
    }
}

/*
 * A ViewPager whose private init passes a PDF URL to the given download listener, with the
 * absolute path of the configured download directory as the destination.
 */
package com.renmevik.tingche.subjoin.pdfutils.view

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

import com.renmevik.base.utils.Config
import com.renmevik.tingche.subjoin.pdfutils.listener.DownloadPdfListener

import java.io.File

class RemotePdfViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private fun init(downloadFile: DownloadPdfListener, pdfUrl: String) {

        downloadFile.download(pdfUrl, File(Config.PATH_DOWN_FILE).absolutePath)
    }
}

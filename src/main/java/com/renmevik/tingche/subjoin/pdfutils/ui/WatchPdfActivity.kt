/*
 * Previews a PDF attachment in a pager. initData reads the URL from the launching intent and works
 * out a cached file path under the temp directory. If that file exists, the adapter is bound at
 * once. Otherwise a download starts, and its callbacks toggle the progress bar and bind the
 * adapter when the file arrives. actionStart stores the URL under the key that initData reads
 * back.
 */
package com.renmevik.tingche.subjoin.pdfutils.ui

import android.app.Activity
import android.view.View

import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.FileUtils
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.pdfutils.adapter.BasePDFPagerAdapter
import com.renmevik.tingche.subjoin.pdfutils.listener.DownloadPdfListener
import com.renmevik.tingche.subjoin.pdfutils.listener.impl.DownloadFileUrlConnectionImpl

import kotlinx.android.synthetic.main.activity_watch_pdf.*

import org.jetbrains.anko.startActivity

/**
 *
 * PDF(附件)预览
 */
class WatchPdfActivity : BaseActivity(),DownloadPdfListener.OnDownloadListener {

    companion object {
        private const val       PDF_URL = "url"//pdf的url

        /**
         * Entry point that puts the URL under PDF_URL so initData can read it back.
         */
        fun actionStart(activity: Activity, url: String) {
            activity.startActivity<WatchPdfActivity>(PDF_URL to url)
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_watch_pdf
    }

    override fun setupViews() {
        initData()
    }

    private var adapter : BasePDFPagerAdapter?=null

    private var pdfUrl = ""

    private fun initData(){
        pdfUrl = intent.getStringExtra(PDF_URL)//获取传递的偶pdfurl路径
        // The cache path is the temp directory plus the file name FileUtils takes from the URL, so
        // a URL whose file was already saved skips the download.
        val savePathFile = Config.PATH_IMAGE_TEMP_PATH + FileUtils.getFileNameFromPath(pdfUrl)
        if (FileUtils.isFileExit(savePathFile)) {
            // The adapter is given only the file name, the same way as in success.
            adapter = BasePDFPagerAdapter(FileUtils.getFileNameFromPath(pdfUrl),this@WatchPdfActivity)
            remotePDF.setAdapter(adapter)
        } else {
            // The result comes back through success or failure below, and the !! throws if the
            // temp path is null.
            DownloadFileUrlConnectionImpl(this@WatchPdfActivity).download(pdfUrl, Config.PATH_IMAGE_TEMP_PATH!!)
        }
    }




    override fun success(destinationPath: String) {
        progressBar.visibility= View.GONE
        adapter = BasePDFPagerAdapter(FileUtils.getFileNameFromPath(destinationPath), this@WatchPdfActivity)
        remotePDF.setAdapter(adapter)

    }

    override fun failure(e: Exception) {
        progressBar.visibility= View.GONE
        myToast("获取数据失败")
    }

    /**
     * The progress value is ignored: any update just shows the bar, and success or failure hides
     * it again.
     */
    override fun progressUpdate(progress: Int) {
        progressBar.visibility= View.VISIBLE
    }
}

/*
 * Downloads a file over HTTP on a background thread into Config.PATH_DOWN_APK, resuming from any
 * partial file already there. doInBackground first asks for the full length. It then requests the
 * remaining bytes with a Range header and appends them, publishing a percentage after each chunk.
 * Pause and cancel are flags that the loop checks between reads. The integer result chooses which
 * DownloadListener callback onPostExecute fires on the main thread.
 */
package com.renmevik.tingche.subjoin.upgrade.service

import android.os.AsyncTask
import com.renmevik.base.data.net.RetrofitFactory
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.FileUtils
import com.renmevik.tingche.subjoin.data.api.SubjoinApi
import com.renmevik.tingche.subjoin.upgrade.listener.DownloadListener
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

// 文件下载异步消息执行任务
class DownloadTask(val loadListener: DownloadListener) :
    AsyncTask<String, Int, Int>() {
    /**
     * Set from the main thread and checked between reads; cancel also makes the finally block
     * delete the file.
     */
    private var isCancel = false
    private var isPause = false
    private var lastProgress = 0
    /**
     * Absolute path of the target file, passed to onSuccess.
     */
    private var path: String = ""

    override fun doInBackground(vararg params: String?): Int {
        var inputStream: InputStream? = null
        var saveFile: RandomAccessFile? = null
        val url = params[0] ?: return TYPE_SUCCESS
        val file = File(Config.PATH_DOWN_APK + FileUtils.getFileNameFromPath(url))
        try {
            path = file.absolutePath
            var downloadLen: Long = 0
            if (file.exists())
                downloadLen = file.length()
            // 0 means the length request failed. Equal lengths mean the partial file is already
            // complete, so nothing is fetched.
            val contentLength: Long = getContentLength(url)
            if (contentLength == 0L) return TYPE_FAILED
            else if (contentLength == downloadLen) return TYPE_SUCCESS
            // Requests only the bytes after what is on disk; for example, a 400-byte file sends
            // bytes=400-.
            val response = RetrofitFactory.getInstance().create(SubjoinApi::class.java).
                    upgradeApk(url, "bytes=${downloadLen}-").execute()
            if (response == null) return TYPE_FAILED
            // A 200 instead of 206 means the server ignored the range and is sending the whole
            // file, so writing restarts at offset 0.
            if (response.code() == 200) downloadLen = 0
            inputStream = response.body()!!.byteStream()
            saveFile = RandomAccessFile(file, "rw")
            // Truncates to the resume point so no bytes past it survive, then writes from there.
            saveFile.setLength(downloadLen)
            saveFile.seek(downloadLen)
            val bytes = ByteArray(1024)
            var total: Int = 0
            var len: Int = inputStream.read(bytes)
            while (len != -1) {
                if (isCancel) return TYPE_CANCELED
                else if (isPause) return TYPE_PAUSED
                else {
                    total += len
                    saveFile.write(bytes, 0, len)
                    // Percent of the whole file: with 400 bytes resumed, 100 new and contentLength
                    // 1000, (100+400)*100/1000 = 50.
                    val progress = ((total + downloadLen) * 100 / contentLength).toInt()
                    publishProgress(progress)
                }
                len = inputStream.read(bytes)
            }
            response.body()?.close()
            return TYPE_SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                saveFile?.close()
                if (isCancel)
                    file.delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return TYPE_FAILED
    }

    override fun onProgressUpdate(vararg values: Int?) {
        val progress = values[0]
        // Forwards only rising values, since many 1024-byte chunks map to the same percent;
        // lastProgress starts at 0 for each new task.
        if (progress != null && progress > lastProgress) {
            loadListener.onProgress(progress)
            lastProgress = progress
        }
    }

    override fun onPostExecute(result: Int?) {
        when (result) {
            TYPE_SUCCESS -> loadListener.onSuccess(path)
            TYPE_FAILED -> loadListener.onFailed()
            TYPE_PAUSED -> loadListener.onPaused()
            TYPE_CANCELED -> loadListener.onCancel()
        }
    }

    fun pauseDownload() {
        isPause = true
    }

    fun cancelDownload() {
        this.isCancel = true
    }

    /**
     * Sends an empty Range header to get the full body's length; a failed response or IOException
     * returns 0, which doInBackground treats as failure.
     */
    private fun getContentLength(downloadUrl: String): Long {
        try {
            val response = RetrofitFactory.getInstance().create(SubjoinApi::class.java).
                upgradeApk(downloadUrl, "").execute()
            if (response != null && response.isSuccessful) {
                val length = response.body()?.contentLength()
                response.body()?.close()
                return length!!
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    companion object {
        // 下载成功
        const val TYPE_SUCCESS = 0
        // 下载失败
        const val TYPE_FAILED = 1
        // 暂停下载
        const val TYPE_PAUSED = 2
        // 取消下载
        const val TYPE_CANCELED = 3
    }
}

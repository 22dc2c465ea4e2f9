/*
 * Downloads a URL with OkHttp into a file inside a target directory and reports the outcome on the
 * Handler's thread. download enqueues the request, and onResponse, on OkHttp's thread, streams the
 * body in 2048-byte chunks and posts percent progress. It then posts the saved file's absolute
 * path, while HTTP errors and exceptions post an Exception instead. MyHandler maps each message
 * code to an OnDownloadListener callback and holds the listener weakly.
 */
package com.renmevik.tingche.subjoin.pdfutils.listener.impl

import android.os.Handler
import android.os.Message

import com.renmevik.tingche.subjoin.pdfutils.listener.DownloadPdfListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadFileUrlConnectionImpl(val loadListener: DownloadPdfListener.OnDownloadListener) :
    DownloadPdfListener {
    /**
     * Created on the first download and reused by later calls on this instance.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
    }

    companion object {
        /**
         * Signals failure, not a start; MyHandler casts obj to Exception.
         */
        private const val DOWNLOAD_FILE = 0
        private const val DOWNLOAD_PROGRESS = 1
        private const val DOWNLOAD_SUCCESS = 2
    }

    // 判断文件地址是否存在，如果不存在就创建文件夹然后创建文件
    private fun isExitsDir(saveFile: String): String {
        val file = File(saveFile)
        // mkdirs returns false if the directory already exists; createNewFile then does nothing
        // for an existing path, and the path is returned either way.
        if(!file.mkdirs()) {
            file.createNewFile()
        }

        return file.absolutePath
    }

    // 获取文件名称
    private fun getNameFormUrl(url: String): String {
        val begin = url.lastIndexOf("/")
        // The result keeps the slash, e.g. .../docs/a.pdf gives /a.pdf, which File(dir, child)
        // still resolves inside dir. A URL with no slash makes substring(-1) throw, which is
        // reported as a failure.
        return url.substring(begin)
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so this object must be built on a
     * Looper thread, where the callbacks then run.
     */
    private var mHandler: MyHandler = MyHandler(loadListener)

    override fun download(url: String, destinationPath: String) {
        val request = Request.Builder().url(url).build()
        // 开启网络请求 异步
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.sendMessage(Message().apply {
                    what = DOWNLOAD_FILE
                    obj = e
                })
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null
                var fileStream: FileOutputStream? = null
                val data = ByteArray(2048)
                var offset = 0L
                try {
                    // Throwing routes HTTP errors to the catch, so an error body is never written
                    // to the file.
                    if(!response.isSuccessful) {
                        throw IOException("HTTP " + response.code())
                    }
                    var file: File? = null
                    val dirPath = isExitsDir(destinationPath)
                    inputStream = response.body()?.byteStream()
                    // With no body stream nothing is posted, neither success nor failure.
                    if(inputStream != null) {
                        // contentLength is -1 when unknown, which disables the progress messages
                        // below.
                        val fileTotalSize = response.body()!!.contentLength()
                        file = File(dirPath, getNameFormUrl(url))
                        // 文件存储的输出流
                        val outputStream = FileOutputStream(file)
                        fileStream = outputStream
                        // 读取数据长度
                        var len = inputStream.read(data)

                        while(len != -1) {
                            outputStream.write(data, 0, len)
                            offset += len

                            len = inputStream.read(data)
                            // 进度条更新
                            if(fileTotalSize > 0) mHandler.sendMessage(Message.obtain().apply {
                                what = DOWNLOAD_PROGRESS
                                // Percent of bytes written so far, e.g. 1024 of 4096 gives 25;
                                // truncation means 100 appears only once every byte is in.
                                obj = (offset * 1.0f / fileTotalSize * 100).toInt()
                            })
                        }

                        outputStream.flush()
                        // 保存成功
                        mHandler.sendMessage(Message.obtain().apply {
                            what = DOWNLOAD_SUCCESS
                            obj = file.absoluteFile
                        })
                    }
                } catch(e: Exception) {
                    e.printStackTrace()
                    mHandler.sendMessage(Message().apply {
                        what = DOWNLOAD_FILE
                        obj = e
                    })
                } finally {
                    // Each stream closes in its own try, so a failure on one still closes the
                    // other.
                    try {
                        fileStream?.close()
                    } catch(e: IOException) {
                        e.printStackTrace()
                    }
                    try {
                        inputStream?.close()
                    } catch(e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private class MyHandler(pdfListener: DownloadPdfListener.OnDownloadListener) : Handler() {

        // 弱引用解决内存泄露问题
        private var listener: WeakReference<DownloadPdfListener.OnDownloadListener>? = WeakReference(pdfListener)

        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            when(msg?.what) {
                DOWNLOAD_FILE -> {
                    val e = msg!!.obj as Exception
                    listener?.get()?.failure(e)
                }
                DOWNLOAD_PROGRESS -> listener?.get()?.progressUpdate(msg!!.obj as Int)
                DOWNLOAD_SUCCESS -> listener?.get()?.success(msg!!.obj.toString())
            }
        }
    }

}

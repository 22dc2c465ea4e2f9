/*
 * Saves a downloaded response body to disk and decodes it as a bitmap, and adds helpers for local
 * files: name from path, existence, recursive size, readable size text and recursive deletion. The
 * download copies the stream in 4096-byte chunks and reports percentage progress, success or error
 * to an optional listener. deleteAllFile and deleteDirectory call each other: one empties a
 * directory, the other then removes the empty folder.
 */
package com.renmevik.base.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.renmevik.base.ext.logDebug
import com.renmevik.base.ext.logWarn
import com.renmevik.base.utils.callBack.DownloadFileListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import okhttp3.ResponseBody

object FileUtils {

    /**
     * An IOException from createNewFile happens before the try, so it is thrown to the caller.
     * Read and write errors are caught instead: they go to onError and the method returns null.
     * The finally block closes the input stream first, then the output stream.
     */
    @Throws(IOException::class)
    fun writeResponseBodyToDisk(
        body: ResponseBody,
        fileName: String,
        saveUrl: String,
        downloadFileListener: DownloadFileListener? = null
    ): Bitmap? {
        val file = File(saveUrl, fileName)

        if (!file.exists()) {
            file.createNewFile()
        }

        logWarn(file.absolutePath)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        return try {
            val fileReader = ByteArray(4096)

            // contentLength is -1 when the size is unknown, and then the check below skips
            // progress reports.
            val fileSize = body.contentLength()
            var fileSizeDownloaded = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            while (true) {
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read

                if (fileSize > 0) {
                    // The count is widened to Long before the multiply, so the Int does not
                    // overflow. For example, 2048 of 4096 bytes gives 204800 / 4096 = 50.
                    logDebug("file download" + fileSizeDownloaded.toLong() * 100 / fileSize)
                    downloadFileListener?.onProgress(fileSizeDownloaded.toLong() * 100 / fileSize)
                }
            }

            outputStream.flush()
            downloadFileListener?.onSuccess(file.absolutePath)
            // onSuccess is called before decoding, so a file that saved but is not a decodable
            // image still returns null.
            BitmapFactory.decodeFile(file.absolutePath)
        } catch (e: IOException) {
            downloadFileListener?.onError(e)
            null
        } finally {

            inputStream?.close()

            outputStream?.close()
        }

    }

    /**
     * 获取本地的某张图片
     *
     * @param localUrl 图片路径
     */
    fun getLocalPicture(localUrl: String): Bitmap? {
        return BitmapFactory.decodeFile(localUrl)
    }

    /**
     * 从下载地址中获取文件名
     *
     * @param downloadUrl 下载地址
     * @return 文件名
     */
    fun getFileNameFromPath(downloadUrl: String?): String {
        // A path "a/b.png" gives "b.png". With no slash, lastIndexOf returns -1, so the whole
        // string is returned.
        return if (downloadUrl == null) {
            ""
        } else downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)
    }

    /**
     * 通过判断文件是否存在
     */
    fun isFileExit(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * 递归获取文件大小
     */
    @Throws(Exception::class)
    fun getFolderSize(f: File): Long {
        if (!f.exists()) {
            return 0
        }
        var size: Long = 0
        for (file in f.listFiles() ?: return if (f.isFile) f.length() else 0L) {
            size += if (file.isDirectory)
                getFolderSize(file)
            else
                file.length()
        }
        return size
    }

    /**
     * 格式化大小
     */
    fun formatFileSize(fileS: Long): String = if (fileS == 0L) "0" else {
        val df = DecimalFormat("#.00")
        "" + when {
            fileS < 1024 -> df.format(fileS.toDouble()) + "B"
            fileS < 1048576 -> df.format(fileS.toDouble() / 1024) + "K"
            fileS < 1073741824 -> df.format(fileS.toDouble() / 1048576) + "M"
            else -> df.format(fileS.toDouble() / 1073741824) + "G"
        }
    }


    /**
     * Removes everything inside the directory but keeps the directory itself. Nothing happens if
     * the path is missing or is not a directory.
     */
    fun deleteAllFile(path: String) {
        val file = File(path)
        if (!file.exists() || !file.isDirectory) {//判断待删除目录是否存在
            return
        }
        //获取目录下子文件
        val tempList: Array<String?> = file.list()
        var temp: File? = null
        //遍历删除目录下的文件
        for (i in tempList.indices) {
            // A separator is only added when the path does not already end with one.
            temp =
                if (path.endsWith(File.separator)) {
                    File(path + tempList[i])
                } else {
                    File(path + File.separator + tempList[i])
                }
            if (temp.isFile) {
                temp.delete()
            }
            // File.delete only removes empty folders, so the subfolder is emptied first and then
            // removed.
            if (temp.isDirectory) { //先删除文件夹里面的文件
                deleteAllFile("$path/" + tempList[i])
                deleteDirectory("$path/" + tempList[i]) //再删除空文件夹
            }
        }
    }

    /**
     * 删除单个文件夹
     */
    fun deleteDirectory(path: String) {
        // The contents must be cleared first, or the delete below would fail on a non-empty
        // directory.
        deleteAllFile(path)
        var myFilePath = File(path) //删除空文件夹
        myFilePath.delete()
    }
}

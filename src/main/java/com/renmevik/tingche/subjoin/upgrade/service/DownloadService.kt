/*
 * Runs one APK download in the background and reports it through a single notification. A client
 * binds, receives DownloadBind and calls startDownload, which creates a DownloadTask wired to
 * loadListener. The listener's callbacks update the notification, clear downloadTask and, on
 * success, pass the saved file to the installer. A non-null downloadTask marks a download in
 * progress, so further start calls are ignored until a callback clears it. downloadUrl outlives
 * the task, so a later cancel can still find and delete the partial file.
 */
package com.renmevik.tingche.subjoin.upgrade.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.utils.AndroidUtils
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.FileUtils
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.upgrade.listener.DownloadListener
import java.io.File

class DownloadService : Service() {

    /**
     * Non-null only while a task runs; every listener callback except onProgress resets it to
     * null.
     */
    private var downloadTask: DownloadTask? = null

    /**
     * Kept after the task ends so cancelDownload can rebuild the saved file's path from the URL's
     * file name.
     */
    private var downloadUrl: String? = null

    /**
     * These callbacks come from AsyncTask on the main thread; every notification uses id 1, so
     * each update replaces the previous one.
     */
    private val loadListener = object : DownloadListener {
        override fun onSuccess(path: String) {
            downloadTask = null
            stopForeground(true)
            // Posted after stopForeground(true) has removed the ongoing notification, so the
            // result stays visible; -1 gives it no progress bar.
            getNotificationManager().notify(1, getNotification(getStringExt(R.string.download_success), -1))
            AndroidUtils.installApk(this@DownloadService, path)
        }

        override fun onFailed() {
            downloadTask = null
            stopForeground(true)
            getNotificationManager().notify(1, getNotification(getStringExt(R.string.download_failed), -1))
        }

        // Pause keeps the foreground notification and the partial file, so a later startDownload
        // with the same URL resumes from the file's length.
        override fun onPaused() {
            downloadTask = null
        }

        override fun onCancel() {
            downloadTask = null
            stopForeground(true)
        }

        override fun onProgress(progress: Int) {
            getNotificationManager().notify(1, getNotification(getStringExt(R.string.download_loading), progress))
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Returned from onBind; clients control the download only through these methods.
     */
    inner class DownloadBind(): Binder() {
        fun startDownload(url: String) {
            // While a task is running the call does nothing, so a second URL cannot start a
            // parallel download.
            if (downloadTask == null) {
                downloadUrl = url
                downloadTask = DownloadTask(loadListener)
                downloadTask?.execute(downloadUrl)
                // Progress 0 shows the loading title without a bar until the first onProgress
                // call.
                startForeground(1, getNotification(getStringExt(R.string.download_loading), 0))
            }
        }

        fun pauseDownload() {
            downloadTask?.pauseDownload()
        }

        fun cancelDownload() {
            // A running task deletes the file itself once it sees the cancel flag, then reports
            // onCancel.
            if (downloadTask != null) {
                downloadTask?.cancelDownload()
            } else {
                // With no task (paused or finished), the file is removed here, using the same
                // directory and file-name rule DownloadTask uses for this URL.
                if (downloadUrl != null) {
                    val fileName = FileUtils.getFileNameFromPath(downloadUrl!!)
                    val file = File(Config.PATH_DOWN_APK + fileName)
                    if (file.exists())
                        file.delete()
                    getNotificationManager().cancel(1)
                    stopForeground(true)
                }
            }
        }
    }

    private fun getNotification(title: String, progress: Int): Notification {
        val intent = Intent()
        val pi = PendingIntent.getActivity(this, 0, intent, 0)
        val builder = NotificationCompat.Builder(this, "DOWNLOAD_APK")
        builder.setSmallIcon(R.mipmap.app_small_icon)
        builder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.app_icon))
        builder.setContentIntent(pi)
        builder.setContentTitle(title)
        // Only positive progress gets text and a bar. For example, 42 shows "42%" and a bar at 42
        // of 100, while 0 and -1 give a title-only notification.
        if (progress > 0) {
            builder.setContentText("$progress%")
            builder.setProgress(100, progress, false)
        }
        return builder.build()
    }

    private val bind = DownloadBind()

    override fun onBind(intent: Intent): IBinder? {
        return bind
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The channel is created only when the service is started, not when it is merely bound.
        setNotificationChannel()
        return super.onStartCommand(intent, flags, startId)
    }

    // 设置通知渠道（8.0）
    private fun setNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("DOWNLOAD_APK", "下载新版本", NotificationManager.IMPORTANCE_HIGH)
        }
    }

    // 创建关闭振动的通知渠道
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        // Vibration is turned off and the pattern set to a single zero, so frequent progress
        // updates on this high-importance channel do not vibrate.
        channel.enableVibration(false)
        channel.vibrationPattern = longArrayOf(0)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}

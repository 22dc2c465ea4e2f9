/*
 * Creates notification channels through the application context and builds notifications tied to a
 * channel id. Notifications posted on a channel need that channel registered first with
 * createNotificationChannel. getNotification returns a notification built from nothing but the
 * channel id.
 */
package com.renmevik.base.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.renmevik.base.common.BaseApplication

class NotificationUtils {
    companion object {
        fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
            val channel = NotificationChannel(channelId, channelName, importance)
            val manager =
                BaseApplication.mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Turns off vibration and sets a zero-length pattern, so notifications on this channel
            // do not vibrate.
            channel.enableVibration(false)
            channel.vibrationPattern = longArrayOf(0)
            manager.createNotificationChannel(channel)
        }

        fun getNotification(context: Context, channelId: String): Notification {
            lateinit var notification: Notification

            // No title, text or icon is set here. The builder only records the channel id.
            notification = NotificationCompat.Builder(context, channelId).build()

            return notification
        }
    }


}

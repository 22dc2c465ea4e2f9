/*
 * Runs an APK download in a DownloadTask and drives it through a bound DownloadBinder.
 * startDownload creates the task only when none is running, starts it and puts the service in the
 * foreground with notification id 1. The task reports back through downloadListener, which redraws
 * that notification; success, failure, pause and cancel each clear downloadTask so a new download
 * can start. cancelDownload either asks the running task to cancel or, when none is running,
 * deletes the partly saved file and removes the notification. The "DOWNLOAD_APK" channel is
 * created only in onStartCommand, so on API 26 and later the service is expected to be started as
 * well as bound before it posts.
 */
package com.drareNix.tingche.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.navi.R;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.FileSizeUtils;
import com.renmevik.tingche.subjoin.upgrade.listener.DownloadListener;
import com.renmevik.tingche.subjoin.upgrade.service.DownloadTask;

import java.io.File;

public class DownloadService extends Service {

    /**
     * Non-null only while a download is in progress; its null state is how startDownload and
     * cancelDownload know whether a task is running.
     */
    private DownloadTask downloadTask;
    /**
     * Kept after the task ends so a cancel after a pause can still find the file name to delete.
     */
    private String downloadUrl;

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            // Reuses id 1, the foreground notification's id, so each progress step replaces it.
            getNotificationManager().notify(1, buildNotification("下载中", progress));
        }

        @Override
        public void onSuccess(String apkPath) {
            // Leaving the foreground removes the ongoing notification, and a new "downloaded"
            // notification with id 1 and no progress bar (-1) is posted before the installer
            // starts.
            downloadTask = null;
            stopForeground(true);
            getNotificationManager().notify(1, buildNotification("下载成功", -1));
            DensityUtils.installApk(DownloadService.this, apkPath);
        }

        @Override
        public void onFailed() {
            downloadTask = null;
            stopForeground(true);
            getNotificationManager().notify(1, buildNotification("下载失败", -1));
        }

        @Override
        public void onPaused() {
            // Only the task is cleared; the service stays in the foreground and the file is kept,
            // so cancelDownload can still delete it later.
            downloadTask = null;
        }

        @Override
        public void onCancel() {
            downloadTask = null;
            stopForeground(true);

        }

    };

    private DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        public void startDownload(String url) {
            // A second call while a task runs is ignored, together with its URL.
            if (downloadTask == null) {
                downloadUrl = url;
                downloadTask = new DownloadTask(downloadListener);
                downloadTask.execute(downloadUrl);
                // Goes to the foreground with id 1 and 0 percent, which shows the title without a
                // progress bar.
                startForeground(1, buildNotification("下载中...", 0));
            }
        }

        public void cancelDownload() {
            // A running task is asked to cancel and reports through onCancel; the file removal
            // below is used only when no task is running, e.g. after onPaused has cleared it.
            if (downloadTask != null) {
                downloadTask.cancelDownload();
            } else {
                if (downloadUrl != null) {
                    // 取消下载时需将文件删除，并将通知关闭
                    String fileName = FileSizeUtils.getFileName(downloadUrl);
                    // Builds the same name from the URL that the download saved under
                    // AppPaths.downloadDir; nothing happens if the file is not there.
                    File file = new File(AppPaths.downloadDir + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    getNotificationManager().cancel(1);
                    stopForeground(true);
                }
            }
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initChannel();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Builds a notification on the "DOWNLOAD_APK" channel with the given title. A progress above 0
     * adds a text and a bar, e.g. 45 shows "45%" and a bar at 45 of 100, while 0 or -1 leave both
     * out.
     */
    private Notification buildNotification(String result, int progress) {

        PendingIntent pi = PendingIntent.getActivity(this, 0, new Intent(), 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(DownloadService.this, "DOWNLOAD_APK");
        builder.setSmallIcon(com.renmevik.tingche.R.mipmap.app_small_icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                com.renmevik.tingche.R.mipmap.app_icon));
        builder.setContentIntent(pi);
        builder.setContentTitle(result);
        builder.setDefaults(8);
        if (progress > 0) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }

        return builder.build();
    }

    /**
     * Called only from initChannel behind an API 26 check, since NotificationChannel exists only
     * from that level.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String channelId, String channelName, int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * 获取通知管理器
     * @return
     */
    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * 初始化渠道（android 26新增）
     */
    public void initChannel() {
        // The id must match the one used in buildNotification; below API 26 channels do not exist
        // and the builder's id is not used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "DOWNLOAD_APK";
            String channelName = "下载新版本";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createChannel(channelId, channelName, importance);
        }
    }
}

/*
 * Downloads an APK from the "url" extra of a start intent and then hands the saved file to the
 * installer. onStartCommand passes the URL to downloadApk, which saves the file into
 * AppPaths.apkDir under the file name taken from the URL. Its progress callback redraws a single
 * ongoing notification with id 0 whenever the whole percent rises by at least one, using
 * lastProgress as shared state. When progress reaches exactly 1.0 it posts a finished
 * notification, clears all notifications, stops the service and starts installation; on error it
 * shows a toast, removes notification 0 and stops.
 */
package com.drareNix.tingche.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.amap.api.navi.R;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.DownloadRequest;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.FileSizeUtils;
import com.squareup.okhttp.Request;

public class DownLoadApkService extends Service {
    /**
     * Last whole percent shown in the notification, used to limit redraws: with lastProgress 33, a
     * progress of 0.347 gives 34 and redraws, while 0.339 gives 33 and is skipped.
     */
    private int lastProgress = 0;
    private Notification notification;
    private NotificationManager notificationManager = null;

    public DownLoadApkService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TimerService", "onDestroy");
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TimerService", "onStartCommand");
        // A restart after the process is killed can come with a null intent; the service then
        // stops itself and asks not to be restarted again.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String uri = intent.getStringExtra("url");
        downloadApk(uri);

        // Returns the base Service value, which lets the system restart the service; such a
        // restart comes back with the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     *  版本下载
     */
    public void downloadApk(String uri) {
        // Must name the same folder and file name passed to the builder below, because installApk
        // opens this path once the download ends.
        final String localPath = AppPaths.apkDir + FileSizeUtils.getFileName(uri);
        new DownloadRequest.Builder()
                .url(uri)
                .fileDir(AppPaths.apkDir)
                .fileName(FileSizeUtils.getFileName(uri))
                .execute(new ResultCallback<String>() {

                    @Override
                    public void onProgress(float progress) {
                        // 更新通知栏显示的下载进度
                        int tProgress = (int)(progress * 100);
                        // Redraws only when the percent has risen by one or more since the last
                        // redraw, so small steps of the callback do not post a notification each
                        // time.
                        if (tProgress - lastProgress >= 1) {
                            ErrorHandler.getInstance().log("alex tProgress = " + tProgress);
                            Intent intent = new Intent();
                            PendingIntent contentIntent = PendingIntent
                                    .getActivity(DownLoadApkService.this, 0, intent, 0);
                            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            notification = new Notification();
                            // An ongoing notification cannot be swiped away while the download
                            // runs.
                            notification.flags |= Notification.FLAG_ONGOING_EVENT;
                            notification.icon = android.R.drawable.stat_sys_download;
                            notification.contentView = new RemoteViews(getPackageName(), com.renmevik.tingche.R.layout.content_view);
                            notification.contentIntent = contentIntent;
                            // 更新通知面板显示下载进度值
                            notification.contentView.setTextViewText(com.renmevik.tingche.R.id.content_view_text1,
                                    (int) (progress * 100) + "%");
                            notification.contentView.setProgressBar(
                                    com.renmevik.tingche.R.id.content_view_progress, 100, (int) (progress * 100),
                                    false);
                            // Always id 0, so each update replaces the last one, and onError can
                            // remove it by the same id.
                            notificationManager.notify(0, notification);
                            lastProgress = tProgress;
                        }
                        // Checked apart from the percent step above, so at 100% both blocks may
                        // run and this finished notification replaces the progress one.
                        if (progress == 1.0F) {
                            ErrorHandler.getInstance().log("alex progress = " + progress);
                            Intent intent = new Intent();
                            PendingIntent contentIntent = PendingIntent
                                    .getActivity(DownLoadApkService.this, 0, intent, 0);
                            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            notification = new Notification();
                            // Plain assignment drops the ongoing flag set during the download, so
                            // this notification can be dismissed by tapping it.
                            notification.flags = Notification.FLAG_AUTO_CANCEL;
                            notification.icon = android.R.drawable.stat_sys_download_done;
                            notification.contentView = new RemoteViews(getPackageName(), com.renmevik.tingche.R.layout.content_view);
                            notification.contentIntent = contentIntent;
                            notification.contentView.setTextViewText(com.renmevik.tingche.R.id.content_view_text1,
                                    "下载完成，点击安装");
                            notification.contentView.setProgressBar(
                                    com.renmevik.tingche.R.id.content_view_progress, 100, 100,
                                    false);
                            notificationManager.notify(0, notification);
                            // cancelAll clears all of this app's notifications, including the one
                            // just posted, before the service stops and the installer is started.
                            notificationManager.cancelAll();
                            lastProgress = tProgress;
                            // The callback keeps running after stopSelf, so installApk still gets
                            // the service as its Context.
                            stopSelf();
                            DensityUtils.installApk(DownLoadApkService.this, localPath);

                        }
                    }

                    // Fail
                    @Override
                    public void onError(Request request, Exception e) {
                        // Logs the failure, tells the user, removes the progress notification with
                        // id 0 and stops the service.
                        Log.e("TimerService", "download failed", e);
                        Toast.makeText(DownLoadApkService.this, "下载失败", Toast.LENGTH_SHORT).show();
                        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        manager.cancel(0);
                        stopSelf();
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
    }

}

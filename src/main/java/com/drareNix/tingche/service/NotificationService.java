/*
 * Runs a nearby-park search when started with coordinates and reports the result as a notification
 * that can be tapped. onCreate builds the ParkSearcher, registers this service as its listener and
 * creates the notification channel. onStartCommand reads lat and lng from the intent extras and
 * starts the search. The searcher then calls onParksLoaded or onSearchFailed, and each of them
 * posts the notification with a park count. onDestroy releases the searcher.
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
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.R;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.contract.ParkSearchCallback;
import com.drareNix.tingche.presenter.ParkSearcher;
import com.drareNix.tingche.model.entity.mainEntity.MainMapParkEntity;
import com.renmevik.parking.ui.activity.ParkingListActivity;

public class NotificationService extends Service implements ParkSearchCallback.ParkSearchListener {
    /**
     * Created in onCreate with this service as its callback and released in onDestroy, so it is
     * null before onCreate runs.
     */
    private ParkSearcher searcher;

    private void searchNearbyParks(LatLng latLng) {
        // Passes the application's current city code with fixed arguments. The result comes back
        // later through onParksLoaded or onSearchFailed rather than being returned here.
        searcher.search(AppContext.getInstance().getCityCode(), "2000", null, 1, 100);
    }

    /**
     * Notification channels exist only from API 26, which is why createChannels checks the SDK
     * version before calling this.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "push" must match the channel id given to the builder in
            // showNearbyNotification, because on API 26+ a notification posted to a channel that
            // was never created is not shown.
            createNotificationChannel("push", "推送附近停车场", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    public void showNearbyNotification(int parksCount) {
        Intent intent = new Intent(this, ParkingListActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // For example, 3 parks gives "附近有3个停车场, 点击查看。", and 0, as sent by onSearchFailed, gives
        // the no-parks text.
        String text = parksCount > 0 ? "附近有" + parksCount + "个停车场, 点击查看。" : "附近暂无停车场";
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(this, "push")
                .setContentTitle("到达目的地附近")
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(android.R.drawable.ic_dialog_map)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_map))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // The fixed id 1 makes each new result replace the previous notification instead of adding
        // another.
        manager.notify(1, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searcher = new ParkSearcher();
        // The callback is set before onStartCommand can start a search, and the channel exists
        // before the first notification is posted.
        searcher.setCallback(this);
        createChannels();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searcher.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may restart the service with a null intent
        Bundle bundle = intent != null ? intent.getExtras() : null;
        // Only "lat" is checked. Both extras must be decimal strings, since Double.parseDouble
        // throws on a missing (null) or non-numeric value.
        if (bundle != null && bundle.containsKey("lat")) {
            String lat = bundle.getString("lat");
            String lng = bundle.getString("lng");
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            searchNearbyParks(latLng);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onSearchStarted() {

    }

    @Override
    public void onParkSelected(MapPark park) {

    }

    @Override
    public void onSearchFinished() {
    }

    @Override
    public void onSearchFailed(String e) {
        showNearbyNotification(0);
    }

    @Override
    public void onParksLoaded(MainMapParkEntity parkEntity) {
        // Shows the size of the loaded list, so an empty list gives the no-parks text.
        showNearbyNotification(parkEntity.getParks().size());
    }

}

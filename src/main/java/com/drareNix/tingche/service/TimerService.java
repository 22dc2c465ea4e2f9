/*
 * Broadcasts a fixed notification action every three seconds for as long as the service lives.
 * onCreate starts a Timer whose background task posts a message to a Handler, and the Handler
 * sends the broadcast. onDestroy cancels the timer and its task.
 */
package com.drareNix.tingche.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import org.notify.center.core.sender.BroadcastSender;

import java.util.Timer;
import java.util.TimerTask;

public class TimerService extends Service {
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Created with the service, so it is bound to the thread that creates the service, normally
     * the main thread. The timer thread hands work to it through messages.
     */
    private final SearchResultHandler handler = new SearchResultHandler();

    public void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // First run after 3000 ms, then every 3000 ms on the Timer's own thread.
        timer.schedule(timerTask, 3000, 3000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TimerService", "onDestroy");
        stopTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TimerService", "onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then starts a fresh timer.
        return START_STICKY;
    }

    private static class SearchResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BroadcastSender.getInstance().send("com.cb.notification.SEARCH_TRANSIT_SUCCESS");
        }
    }
}

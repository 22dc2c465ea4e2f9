/*
 * Application that starts InitializeService when it is created. It also exposes a static listener
 * slot and a static message buffer that the whole process shares.
 */
package com.drareNix.tingche.application;

import android.app.Application;

import com.drareNix.tingche.service.InitializeService;

/**
 * 功能:初始化
 */
public class MyBaseApplication extends Application {

    private static final String TAG = "AppApplication";
    public static MsgDisplayListener msgDisplayListener = null;
    public static StringBuilder caceMsg = new StringBuilder();

    public interface MsgDisplayListener {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // A failure here is printed and creation continues, so the app still starts without
            // the service.
            InitializeService.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

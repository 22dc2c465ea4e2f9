/*
 * Plain Application subclass whose onCreate only defers to the framework and adds no setup of its
 * own.
 */
package com.drareNix.tingche.application;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

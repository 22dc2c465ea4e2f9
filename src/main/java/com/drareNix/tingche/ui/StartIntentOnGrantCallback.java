/*
 * Starts the held intent from the held activity when the permission is granted; both fields must
 * be set before onResult runs.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;

import com.drareNix.tingche.callback.PermissionCallback;

class StartIntentOnGrantCallback implements PermissionCallback {
    Intent intent;
    ParkingContentActivity activity;

    @Override
    public void onResult(boolean granted) {
        if (granted) {
            activity.startActivity(intent);
        }
    }
}

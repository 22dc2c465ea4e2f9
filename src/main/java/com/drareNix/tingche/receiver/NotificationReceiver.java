/*
 * A broadcast receiver whose onReceive does nothing, so any broadcast sent to it has no effect.
 */
package com.drareNix.tingche.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *  通知的类
 */

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

    }

}

/*
 * Registers itself at run time for SMS delivery broadcasts, joins the parts of each message and
 * passes the first six-digit run to the listener; register and unregister must be paired on the
 * same Context.
 */
package com.drareNix.tingche.receiver.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for incoming SMS while registered and hands the first six-digit code to the listener.
 */
public class SmsCodeReceiver extends BroadcastReceiver {
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Matches six digits with no digit on either side: "code 123456." yields 123456, but a
     * seven-digit run such as 1234567 gives no match.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
    private final Context context;
    private final SmsCodeListener listener;

    public SmsCodeReceiver(Context context, SmsCodeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void register() {
        // The BROADCAST_SMS permission limits senders to those that hold it; unregister without a
        // prior register throws IllegalArgumentException.
        context.registerReceiver(this, new IntentFilter(SMS_RECEIVED),
                android.Manifest.permission.BROADCAST_SMS, null);
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.get("pdus") == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        // All parts are joined before matching, so a code split across the parts of a long message
        // is still found.
        for (Object pdu : (Object[]) extras.get("pdus")) {
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu, extras.getString("format"));
            if (message != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher m = CODE.matcher(body);
        if (m.find()) {
            listener.onCodeReceived(m.group());
        }
    }
}

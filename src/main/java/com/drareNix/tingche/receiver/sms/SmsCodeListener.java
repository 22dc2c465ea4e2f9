package com.drareNix.tingche.receiver.sms;

/**
 * Receives the verification code that SmsCodeReceiver read from an incoming SMS.
 */
public interface SmsCodeListener {
    void onCodeReceived(String veriCode);
}

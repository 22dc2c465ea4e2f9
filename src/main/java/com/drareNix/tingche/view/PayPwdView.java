package com.drareNix.tingche.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pay password box: the newer base PayPwdView (six cells filled from the PwdInputMethodView number pad), told to
 * the older screens' listener. With six digits the listener gets the password under each name the screens use.
 */
public class PayPwdView extends com.renmevik.base.widgets.PayPwdView {

    /** Told the six digits once all are entered; each name is called and does nothing unless overridden. */
    public interface PasswordInputListener {
        default void onInputFinish(String password) {
        }

        default void onPayPasswordConfirmed(String password) {
        }

        default void onPayPasswordInput(String password) {
        }
    }

    public PayPwdView(Context context) {
        super(context);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputCallBack(final PasswordInputListener listener) {
        setInputCallBack(new InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                listener.onInputFinish(result);
                listener.onPayPasswordConfirmed(result);
                listener.onPayPasswordInput(result);
            }
        });
    }

    public void clearPassword() {
        clearResult();
    }

    public void clearInput() {
        clearResult();
    }
}

package com.drareNix.tingche.view;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message shown over the screen (a system Toast): made with create or makeText, its text
 * can be changed before show; cancel hides it.
 */
public class ToastUtils {

    private final Toast toast;

    private ToastUtils(Context context, CharSequence message, int duration) {
        toast = Toast.makeText(context, message, duration);
    }

    public static ToastUtils create(Context context, String message) {
        return new ToastUtils(context, message, Toast.LENGTH_SHORT);
    }

    public static ToastUtils makeText(Context context, CharSequence message, int duration) {
        return new ToastUtils(context, message, duration);
    }

    public static ToastUtils makeText(Context context, int resId, int duration) {
        return new ToastUtils(context, context.getString(resId), duration);
    }

    public ToastUtils setMessage(CharSequence message) {
        toast.setText(message);
        return this;
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}

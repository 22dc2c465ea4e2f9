package com.drareNix.tingche.view;

import android.content.Context;
import android.widget.Toast;

/**
 * A longer-lived tip over the screen (a system Toast of long duration) whose text and position
 * are set before show.
 */
public class TipDialog {

    private final Toast toast;

    private TipDialog(Context context, String message) {
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
    }

    public static TipDialog create(Context context, String message) {
        return new TipDialog(context, message);
    }

    public TipDialog setMessage(CharSequence message) {
        toast.setText(message);
        return this;
    }

    public TipDialog setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }

    public void dismiss() {
        toast.cancel();
    }
}

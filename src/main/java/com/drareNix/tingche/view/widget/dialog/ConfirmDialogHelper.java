package com.drareNix.tingche.view.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with a cancel and a confirm button; each button runs its listener (which closes the
 * dialog itself).
 */
public class ConfirmDialogHelper {

    private static final ConfirmDialogHelper INSTANCE = new ConfirmDialogHelper();

    public static ConfirmDialogHelper getInstance() {
        return INSTANCE;
    }

    public AlertDialog showConfirmDialog(Context context, String message, String cancelText, String okText,
                                         DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancelText, onCancel)
                .setPositiveButton(okText, onOk)
                .show();
    }
}

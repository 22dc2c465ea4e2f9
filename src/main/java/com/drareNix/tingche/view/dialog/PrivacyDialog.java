/*
 * Shows a modal notice whose two buttons hand the decision to an AgreementListener. Callers chain
 * create, setAgreementListener and show.
 */
package com.drareNix.tingche.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.renmevik.tingche.R;

/**
 * First-run privacy notice: agreeing goes on to the guide, refusing leaves the app.
 */
public class PrivacyDialog {
    public interface AgreementListener {
        void goToWelcome();

        void exitApp();
    }

    private final Activity activity;
    private AgreementListener listener;

    private PrivacyDialog(Activity activity) {
        this.activity = activity;
    }

    public static PrivacyDialog create(Activity activity) {
        return new PrivacyDialog(activity);
    }

    public PrivacyDialog setAgreementListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Not cancelable, so back or an outside touch cannot close it; only the two buttons end
        // it. The listener is called without a null check, so it must be set before show.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_dialog_agree, (d, w) -> listener.goToWelcome())
                .setNegativeButton(R.string.privacy_dialog_refuse, (d, w) -> listener.exitApp())
                .show();
    }
}

/*
 * Shows a full-width, untitled dialog for entering a payment password. It wires a PayPwdView to a
 * PwdInputMethodView in the same layout and forwards input to a listener supplied by the caller.
 * setInputCallback must be called before the dialog is created, because onCreateDialog hands the
 * listener to the view only at that point. clearPassword works only after onCreateDialog has set
 * pwdView.
 */
package com.drareNix.tingche.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.view.PayPwdView;
import com.renmevik.base.widgets.PwdInputMethodView;

public class PayFragment extends DialogFragment implements View.OnClickListener {

    private PayPwdView pwdView;
    private PayPwdView.PasswordInputListener inputCallback;

    private void initDialogViews(Dialog dialog) {

        // When arguments exist, the label shows a string resource followed by the extra_content
        // value.
        Bundle arg = getArguments();
        if (arg != null) {
            TextView tv_content = (TextView) dialog.findViewById(AppResources.Id.tv_content);
            tv_content.setText(getString(AppResources.StringRes.element) + arg.getString("extra_content"));
        }

        pwdView = (PayPwdView) dialog.findViewById(AppResources.Id.payPwdView);
        PwdInputMethodView inputMethodView = (PwdInputMethodView) dialog.findViewById(AppResources.Id.inputMethodView);
        // Links the password view to the keypad view found in the same dialog layout.
        pwdView.setInputMethodView(inputMethodView);
        // Reads the callback field at this moment, so a later setInputCallback does not reach the
        // view.
        pwdView.setInputCallBack(inputCallback);

        dialog.findViewById(AppResources.Id.iv_close).setOnClickListener(this);
    }

    public void clearPassword() {
        pwdView.clearPassword();
    }

    public void setInputCallback(PayPwdView.PasswordInputListener inputCallback) {
        this.inputCallback = inputCallback;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.iv_close) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), AppResources.StyleRes.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.Layout.fragment_pay);
        // Outside taps do not close the dialog; the close icon dismisses it through onClick.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(AppResources.StyleRes.AnimBottom);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Widens the window to the screen width and pins it to the top. The transparent background
        // set above lets the layout's own drawing show.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        window.setAttributes(layoutParams);
        initDialogViews(dialog);

        return dialog;
    }
}

package com.drareNix.tingche.payment.widget.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.drareNix.tingche.payment.contract.PaymentContract;
import com.drareNix.tingche.payment.data.bean.UsesCoupon;

/**
 * The pay chooser of a car's arrears: show() offers Alipay, WeChat and the wallet for the started amount and hands
 * the choice (0, 1, 2) to the view's pay(type); backing out tells the CancelListener. The outcome is told to the
 * ResultListener (by the presenter); showRetry() offers the choice again.
 */
public class PayHelper {

    public interface ResultListener {
        void onPaySuccess(String msg);

        void onPayFailed(String msg);
    }

    public interface CancelListener {
        void onPayCancel(String msg);
    }

    private final Activity activity;
    private final PaymentContract.PayView view;
    private CancelListener cancelListener;
    private String amount = "0";
    private AlertDialog dialog;

    public PayHelper(Activity activity, PaymentContract.PayView view) {
        this.activity = activity;
        this.view = view;
    }

    public <T extends ResultListener & CancelListener> void setListener(T listener) {
        this.cancelListener = listener;
    }

    public void start(UsesCoupon coupon, String amount) {
        this.amount = amount;
    }

    public void show() {
        String[] ways = {"支付宝支付", "微信支付", "钱包支付"};
        dialog = new AlertDialog.Builder(activity)
                .setTitle("支付¥" + amount)
                .setItems(ways, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        view.pay(which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (cancelListener != null) cancelListener.onPayCancel("已取消支付");
                    }
                })
                .show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void showRetry() {
        show();
    }

    public void showCancel(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Drives a parking stay's payment chooser against the view. prepare stores the amount and coupon,
 * and pay fetches the wallet balance into a field. notifyAccount reads both back to build the
 * dialog, so it shows current figures only after prepare and a successful pay. The dialog is kept
 * so notifyError can close it, and the view takes the chosen index and does the paying itself.
 */
package com.drareNix.tingche.payment.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.payment.contract.PaymentContract;
import com.drareNix.tingche.payment.data.bean.UsesCoupon;
import com.drareNix.tingche.utils.ResponseParser;
import com.squareup.okhttp.Request;

import java.util.HashMap;

/**
 * The pay chooser of a parking stay. pay() loads the member's wallet balance (the view is told onAccountLoaded or
 * onQueryError); notifyAccount() then offers Alipay, WeChat and the wallet for the prepared amount, and the choice
 * (0, 1, 2) goes to the view's submitPayment. The coupon button tells the CouponListener.
 */
public class PaymentHelper {

    /**
     * Told the amount each time prepare runs, before any chooser is shown.
     */
    public interface PriceListener {
        void onPriceChanged(String price);
    }

    /**
     * Called from the chooser's neutral button; AlertDialog closes the chooser on that click, so
     * notifyAccount must run again to show a new title and label.
     */
    public interface CouponListener {
        void onCouponClick();
    }

    private final Activity activity;
    private final PaymentContract.View view;
    private PriceListener priceListener;
    private CouponListener couponListener;
    /**
     * Null means no coupon is chosen; notifyAccount then labels the neutral button 选择优惠券 instead
     * of the discount.
     */
    private UsesCoupon coupon;
    private String amount = "0";
    /**
     * Null until a pay() answer succeeds; it is set in the network callback and read by
     * notifyAccount.
     */
    private String balance;
    private AlertDialog dialog;

    public PaymentHelper(Activity activity, PaymentContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * One object must be both kinds of listener; both fields then point to it, and a later call
     * replaces both.
     */
    public <T extends PriceListener & CouponListener> void setListener(T listener) {
        this.priceListener = listener;
        this.couponListener = listener;
    }

    /** The amount to pay (the coupon, if any, is sent with the order); the PriceListener is told it. */
    public void prepare(UsesCoupon coupon, String amount) {
        this.coupon = coupon;
        this.amount = amount;
        if (priceListener != null) priceListener.onPriceChanged(amount);
    }

    public void pay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", AppContext.getInstance().getUserId());
        RequestSigner.getInstance().sign(params);
        view.showLoading();
        new RequestBuilder.Builder().url(ApiConfig.BASE_URL + "/mobile/user/queryByHyid").params(params).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                view.onQueryError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (ResponseParser.getInstance().isSuccess(response)) {
                    // Stored for notifyAccount's wallet entry as well as handed to the view.
                    balance = ((User) ResponseParser.getInstance().parseObject(response, User.class)).getZhye();
                    view.onAccountLoaded(balance);
                } else {
                    view.onQueryError(ResponseParser.getInstance().getMessage(response));
                }
            }
        });
    }

    public void notifyAccount() {
        // The array index is the which sent to submitPayment: 0 Alipay, 1 WeChat, 2 wallet. With
        // balance "12.50" the wallet entry reads 钱包支付（余额¥12.50）.
        String[] ways = {"支付宝支付", "微信支付", "钱包支付（余额¥" + balance + "）"};
        dialog = new AlertDialog.Builder(activity)
                .setTitle("支付¥" + amount)
                .setItems(ways, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Closed before handing over, so the chooser is gone while the view starts
                        // the chosen payment.
                        d.dismiss();
                        view.submitPayment(which);
                    }
                })
                .setNeutralButton(coupon == null ? "选择优惠券" : "优惠¥" + coupon.getDiscount(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With no CouponListener set, the button only closes the chooser.
                        if (couponListener != null) couponListener.onCouponClick();
                    }
                })
                .show();
    }

    /** A failed payment closes the chooser; paying again starts over. */
    public void notifyError() {
        if (dialog != null) dialog.dismiss();
    }

    public void notifyQueryError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

package com.drareNix.tingche.payment.contract;

import com.drareNix.tingche.mvp.ViewCallback;
import com.drareNix.tingche.payment.widget.pay.PayHelper;

public interface PaymentContract {

    /** Paying one parking stay. */
    interface View extends ViewCallback {
        /** The pay way chosen: 0 Alipay, 1 WeChat, 2 wallet, 3 CCB. */
        void submitPayment(int payType);

        /** The member's wallet balance was loaded. */
        void onAccountLoaded(String account);

        void onQueryError(String message);

        void onPayError(String message);
    }

    /** Paying a car's arrears; told the outcome as the pay chooser's listeners. */
    interface PayView extends ViewCallback, PayHelper.ResultListener, PayHelper.CancelListener {
        /** The pay way chosen: 0 Alipay, 1 WeChat, 2 wallet, 3 CCB. */
        void pay(int type);
    }
}

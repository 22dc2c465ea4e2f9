package com.drareNix.tingche.depositlibrary.contract;

import com.drareNix.tingche.mvp.ViewCallback;

public interface MonthlyPaymentContract {

    interface View extends ViewCallback {
        /** The answer's data: {account_balance, month_price}. */
        void onBalanceLoaded(String data);

        /** The whole answer of the order call; its "data" is what Alipay or WeChat is handed. */
        void onPayResult(String data);

        /** The pay password was accepted: the order may be placed. */
        void onPayConfirmed(String password);

        void onRequestFailed(String error);
    }
}

package com.drareNix.tingche.depositlibrary.contract;

import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.depositlibrary.bean.ExchangeBean;
import com.drareNix.tingche.mvp.ViewCallback;

public interface DepositContract {

    interface DepositView extends ViewCallback {
        void onUserLoaded(User user);

        void onExchangeLoaded(ExchangeBean exchangeBean);

        /** The server's whole answer to the amount check (data.check, money, servicecharge). */
        void onCheckResult(String check);

        /** The pay password was accepted: the withdrawal may be submitted. */
        void onPasswordInput(String password);

        void onPayError(String error);

        void onDepositSuccess(String desc);
    }
}

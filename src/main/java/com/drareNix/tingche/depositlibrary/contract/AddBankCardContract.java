package com.drareNix.tingche.depositlibrary.contract;

import com.drareNix.tingche.mvp.ViewCallback;

public interface AddBankCardContract {

    interface AddBankCardView extends ViewCallback {
        /** The bank the first digits of the card number belong to. */
        void showBankName(String bankName);

        void onAddSuccess();
    }
}

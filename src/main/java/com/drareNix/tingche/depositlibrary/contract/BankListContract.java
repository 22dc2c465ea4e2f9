/*
 * View side of the bank card list: cards arrive through showBankCards; loading and messages come
 * from ViewCallback.
 */
package com.drareNix.tingche.depositlibrary.contract;

import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.mvp.ViewCallback;

import java.util.List;

public interface BankListContract {

    interface BankListView extends ViewCallback {
        void loadBankCards(String regionCode);

        void showBankCards(List<BankCard> bankCards);
    }
}

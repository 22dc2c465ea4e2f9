/*
 * Fetches the member's bank cards and unbinds one, both through the private post. That helper
 * shows the loading state, signs the form and sends any failure or refusal to showFailure. After a
 * successful unbind the list is fetched again, so the screen redraws from the server's list.
 */
package com.drareNix.tingche.depositlibrary.presenter;

import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.depositlibrary.contract.BankListContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Loads the member's bank cards and unbinds one (signed form calls on /mobile/bankcard/...).
 */
public class BankListPresenter extends Presenter<BankListContract.BankListView> {

    public void getBankList(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        post("/mobile/bankcard/queryBankCardList", params,
                response -> getView().showBankCards(ResponseParser.getInstance().parseList(response, BankCard[].class)));
    }

    public void unbindBankCard(final String userId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("id", id);
        // Success starts a fresh getBankList, which shows the loading state again; a refused
        // unbind leaves the list as it was.
        post("/mobile/bankcard/unbindBankCard", params, response -> getBankList(userId));
    }

    private void post(String url, HashMap<String, String> params, TextHandler onSuccess) {
        // Checked because this can run after detachView; postSigned itself only calls the handlers
        // while a view is attached.
        if (isViewAttached()) getView().showLoading();
        postSigned(url, params, onSuccess, this::showFailure);
    }
}

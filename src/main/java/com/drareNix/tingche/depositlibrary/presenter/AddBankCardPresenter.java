package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.depositlibrary.contract.AddBankCardContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Binds a bank card to the member (signed form calls on /mobile/bankcard/...); the bank of a number is looked up from
 * its first digits.
 */
public class AddBankCardPresenter extends Presenter<AddBankCardContract.AddBankCardView> {
    private final Context context;

    public AddBankCardPresenter(Context context) {
        this.context = context;
    }

    /** Quiet lookup: an unknown number or a failed call leaves the bank field as it is. */
    public void queryBankName(String cardNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankcard", cardNumber);
        postSigned("/mobile/bankcard/queryBankName", params,
                response -> getView().showBankName(ResponseParser.getInstance().getData(response).getAsString()),
                message -> { });
    }

    public void addBankCard(String userId, String realname, String bankcard, String bankName, String accountbank) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("realname", realname);
        params.put("bankcard", bankcard);
        params.put("bankName", bankName);
        params.put("accountbank", accountbank);
        getView().showLoading();
        postSigned("/mobile/bankcard/addBankCard", params, response -> getView().onAddSuccess(), this::showFailure);
    }
}

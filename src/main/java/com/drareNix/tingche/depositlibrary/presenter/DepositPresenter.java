/*
 * Drives the withdrawal screen: each call posts a signed form and hands the reply, parsed or raw,
 * to a DepositView callback. Most calls share the private post, whose failures hide loading and
 * show the message. The pay password check has its own handlers, so a wrong password reaches
 * onPayError instead of a plain message. The handlers call getView without null checks because
 * Presenter only invokes them while a view is attached.
 */
package com.drareNix.tingche.depositlibrary.presenter;

import android.content.Context;

import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.depositlibrary.bean.ExchangeBean;
import com.drareNix.tingche.depositlibrary.contract.DepositContract;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.utils.ResponseParser;

import java.util.HashMap;

/**
 * Withdrawal to a bank card (signed form calls): the member's balance, the fee rule, the amount check, the pay
 * password check and the withdrawal itself.
 */
public class DepositPresenter extends Presenter<DepositContract.DepositView> {
    private final Context context;

    public DepositPresenter(Context context) {
        this.context = context;
    }

    public void getUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        post("/mobile/user/queryByHyid", params,
                response -> getView().onUserLoaded((User) ResponseParser.getInstance().parseObject(response, User.class)));
    }

    /** The fee rule: service_charge is a percentage of the amount, min_charge the least fee. */
    public void getExchangeInfo() {
        // The fee rule takes no parameters; the empty map still receives a sign parameter before
        // posting.
        post("/mobile/moneyback/queryExchange", new HashMap<String, String>(),
                response -> getView().onExchangeLoaded((ExchangeBean) ResponseParser.getInstance().parseObject(response, ExchangeBean.class)));
    }

    public void checkDeposit(String userId, String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("money", money);
        // The raw reply is passed on unparsed; the view reads check, money and servicecharge from
        // it itself.
        post("/mobile/moneyback/checkMoneyBack", params, response -> getView().onCheckResult(response));
    }

    public void submitDeposit(String userId, String money, String bankcard, String realname, String accountbank) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("money", money);
        params.put("bankcard", bankcard);
        params.put("realname", realname);
        params.put("accountbank", accountbank);
        // onDepositSuccess gets the reply's message text, not its data.
        post("/mobile/moneyback/addMoneyBack", params,
                response -> getView().onDepositSuccess(ResponseParser.getInstance().getMessage(response)));
    }

    /**
     * The checked password is handed back through onPasswordInput, so the step that follows uses
     * the same value the server accepted.
     */
    public void checkPayPassword(String userId, final String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", userId);
        params.put("password", password);
        // Shown here directly because this call bypasses post; both handlers below hide it again
        // before reporting.
        getView().showLoading();
        postSigned("/mobile/user/checkPayPassword", params, response -> {
            getView().hideLoading();
            getView().onPasswordInput(password);
        }, message -> {
            getView().hideLoading();
            getView().onPayError(message);
        });
    }

    /** Signs and posts; a refusal or a failed call hides the loading state and shows the message. */
    private void post(String url, HashMap<String, String> params, TextHandler onSuccess) {
        // Guarded because a call may start after detachView, when getView returns null.
        if (isViewAttached()) getView().showLoading();
        postSigned(url, params, onSuccess, this::showFailure);
    }
}

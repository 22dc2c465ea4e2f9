/*
 * Withdraws wallet money to a bank card passed in the launching intent. Startup asks the presenter
 * for the user; onUserLoaded then requests the fee rules and shows the balance. As the amount
 * changes, the pay button is enabled only for a positive number and the fee line is recomputed.
 * Pay compares the amount with the balance and asks the server through checkDeposit; onCheckResult
 * leads to the payment-password fragment. That fragment reports back through
 * onPayPasswordConfirmed and onPasswordInput, the latter submitting the withdrawal, and
 * onDepositSuccess opens the success screen with the amount and the card.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.depositlibrary.bean.ExchangeBean;
import com.drareNix.tingche.depositlibrary.contract.DepositContract;
import com.drareNix.tingche.depositlibrary.presenter.DepositPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.ui.fragment.PayFragment;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.SimpleTextWatcher;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.edittext.ThousandsTextWatcher;
import com.drareNix.tingche.view.PayPwdView;
import com.drareNix.tingche.view.widget.dialog.ConfirmDialogHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:提现页面
 */
@Route(path = "/depositlibrary/DepositActivity")
public class DepositActivity extends BaseMvpActivity<DepositPresenter> implements TextWatcher, DepositContract.DepositView, PayPwdView.PasswordInputListener {
    @BindView(R.id.deposit_commit)
    TextView depositCommit;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.surplus_mn)
    TextView surplusMn;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.bank_name)
    TextView bankName;
    /**
     * Set only from the launching intent's "bankCard" extra; while it is null, a pay tap shows the
     * choose-a-card message.
     */
    private BankCard bankCard;
    private DepositPresenter depositPresenter;
    private User user;
    /**
     * Fee rules: service_charge is a percent rate and min_charge is the value a smaller fee is
     * raised to.
     */
    private ExchangeBean exchangeBean;
    private PayFragment payFragment;
    /**
     * The maximum amount from the last check answer; it is also passed to the password fragment as
     * extra_content.
     */
    private String money;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_deposit);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        depositPresenter = new DepositPresenter(getApplicationContext());
        depositPresenter.attachView(this);
        initViews();
        // initViews runs first, so the thousands formatter and this activity are already watching
        // price when this enabling watcher is added as the third.
        initPriceWatcher();
    }

    private void initPriceWatcher() {
        price.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // Empty text and a lone "." both disable pay; "0" and "0.00" parse to zero and
                // disable it as well.
                if (!StringUtils.isEmpty(str) && !str.equals(".")) {
                    double money = Double.parseDouble(str);
                    if (money > 0) {
                        pay.setEnabled(true);
                        return;
                    }
                }
                pay.setEnabled(false);
            }
        });
    }

    @Override
    public void onUserLoaded(User user) {
        this.user = user;
        // Fee rules are requested only once the user has arrived, and the balance line is
        // refreshed now in place of the zero placeholder.
        depositPresenter.getExchangeInfo();
        refreshBalance();
    }

    @Override
    public void onExchangeLoaded(ExchangeBean exchangeBean) {
        dismissProgressDialog();
        // A null answer keeps any earlier rules; while exchangeBean is null, the fee line and the
        // all-out button do nothing.
        if (exchangeBean != null) {
            this.exchangeBean = exchangeBean;
        }
    }

    @Override
    public void onDepositSuccess(String desc) {
        dismissProgressDialog();
        if (payFragment != null) {
            payFragment.dismiss();
        }
        Bundle bundle = new Bundle();
        // The amount passed on is the field's text exactly as displayed.
        bundle.putString("price", price.getText().toString());
        bundle.putParcelable("bankCard", bankCard);
        ARouter.getInstance().build("/depositlibrary/DepositSuccessActivity").with(bundle).navigation();
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A lone "." leaves the current line untouched; empty input brings back the balance line
        // and the all-out button.
        if (editable.toString().equals(".")) return;
        if (StringUtils.isEmpty(editable.toString())) {
            refreshBalance();
        } else {
            depositCommit.setVisibility(View.GONE);
            if (exchangeBean == null) return;
            // The fee is amount × service_charge / 100, rounded to 2 decimals, then raised to
            // min_charge if lower. Example: 200 at rate 0.6 gives 200 × 0.006 = 1.20; with
            // min_charge 2 the line reads 2.00 at rate 0.60%.
            double charge = PriceUtils.multiply(editable.toString(), String.valueOf(exchangeBean.getService_charge() / 100.0), 2);
            if (charge < exchangeBean.getMin_charge()) {
                charge = exchangeBean.getMin_charge();
            }
            String desc = String.format(Locale.getDefault(), "额外扣除\u00a5%.2f手续费(费率%.2f%%)", charge, exchangeBean.getService_charge());
            surplusMn.setText(desc);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The server answer carries data.check, money and servicecharge. A check of 1 goes straight to
     * the password. Any other value first shows the fee and the maximum amount, and confirming
     * puts that maximum in the amount field and continues to the password.
     */
    @Override
    public void onCheckResult(String check) {
        dismissProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(check);
            JSONObject data = jsonObject.getJSONObject("data");
            int result = data.getInt("check");
            // Stored in the field so that the confirm button below and the password fragment both
            // use the server's maximum.
            money = data.getString("money");
            double more = data.getDouble("servicecharge");
            if (result == 1) {
                showPayPasswordDialog();
            } else {
                String desc = String.format(Locale.getDefault(), "剩余零钱不足以支付提现手续费\u00a5%.2f,当前最大可提现金额为\u00a5%s", more, money);
                ConfirmDialogHelper.getInstance().showConfirmDialog(this, desc,
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.right),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Setting the text runs the watchers again, which re-enable pay
                                // and redraw the fee line for the new amount.
                                price.setText(money);
                                showPayPasswordDialog();
                                dialog.dismiss();
                            }
                        });
            }
        } catch (JSONException e) {
            // A malformed answer is only logged; the progress dialog was already closed above, so
            // the screen stays usable.
            e.printStackTrace();
        }
    }

    private void showPayPasswordDialog() {
        // Whether a payment password exists is read from shared preferences under "user_pay_pass";
        // without one, the user is offered the phone-verification route instead.
        if (SharedPrefUtils.getBoolean(this, "user_pay_pass")) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", money);
            // A new fragment is built on each call, and the field keeps the latest one so that the
            // success and error handlers reach the fragment on screen.
            payFragment = new PayFragment();
            payFragment.setArguments(bundle);
            payFragment.setInputCallback(this);
            payFragment.show(getSupportFragmentManager(), "Pay");
        } else {
            ConfirmDialogHelper.getInstance().showConfirmDialog(this,
                    getResources().getString(R.string.payemnt_setting_password),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.right),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.getInstance().navigate("/app/VerificationPhoneNumActivity");
                            dialog.dismiss();
                        }
                    });
        }
    }

    private void refreshBalance() {
        // Nothing is shown until the user has loaded. Before that, the placeholder from
        // initViews stays.
        if (user != null) {
            depositCommit.setVisibility(View.VISIBLE);
            surplusMn.setText(String.format(Locale.getDefault(), "当前钱包余额%s元", user.getZhye()));
        }
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.deposit_title));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankCard = bundle.getParcelable("bankCard");
            if (bankCard != null) {
                // Shows only the last four characters of the card number, so the number needs at
                // least four for substring to succeed.
                String card = bankCard.getBankcard().substring(bankCard.getBankcard().length() - 4, bankCard.getBankcard().length());
                bankName.setText(String.format(Locale.getDefault(),
                        getResources().getString(R.string.deposit_bank_name), bankCard.getBankName(), card));
            }
        }
        depositPresenter.getUserInfo(AppContext.getInstance().getUserId());
        // A balance of 0 is shown as a placeholder until onUserLoaded supplies the real one.
        String desc = String.format(Locale.getDefault(), "当前钱包余额%s元", 0);
        surplusMn.setText(desc);
        // The thousands formatter is added before this activity, so it runs first on each change.
        price.addTextChangedListener(new ThousandsTextWatcher(price));
        price.addTextChangedListener(this);
    }

    @OnClick({R.id.choiceBank, R.id.deposit_commit, R.id.pay})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.choiceBank) {
            Router.getInstance().navigate("/depositlibrary/BankListActivity");
        } else if (viewId == R.id.pay) {
            if (StringUtils.isInputEmpty(price)) {
                showMessageDialog(getResources().getString(R.string.deposit_input_mn));
            } else if (bankCard == null) {
                showMessageDialog(getResources().getString(R.string.choise_target_bank_card));
            } else {
                // Without a loaded user the tap does nothing. The amount is compared as a double
                // with the balance zhye: 150 against 120.50 shows the not-enough message, while
                // 100 goes on to the server check.
                if (user == null) return;
                double numMoney = Double.parseDouble(price.getText().toString());
                double money = Double.parseDouble(user.getZhye());
                if (numMoney > money) {
                    showMessageDialog(getResources().getString(R.string.deposit_money_no));
                } else {
                    depositPresenter.checkDeposit(AppContext.getInstance().getUserId(), price.getText().toString());
                }
            }
        } else if (viewId == R.id.deposit_commit) {
            if (user == null || exchangeBean == null) return;
            // Fills in the balance minus the fee at the rate, with no minimum applied here.
            // Example: balance 100 at rate 0.6 gives a fee of 0.60 and a difference of 99.40,
            // written as PriceUtils.subtract renders it, and the cursor then moves to the end.
            double charge = PriceUtils.multiply(user.getZhye(), String.valueOf(exchangeBean.getService_charge() / 100.0), 2);
            String money = PriceUtils.subtract(user.getZhye(), String.valueOf(charge));
            price.setText(money);
            price.setSelection(money.length());
        }
    }

    @Override
    public void onPasswordInput(String password) {
        // Amount, card number, holder name and bank come from the field and bankCard; the password
        // argument is not sent with them.
        depositPresenter.submitDeposit(AppContext.getInstance().getUserId(), price.getText().toString(),
                bankCard.getBankcard(), bankCard.getRealname(), bankCard.getAccountbank());
        payFragment.dismiss();
    }

    @Override
    public void onPayPasswordConfirmed(String password) {
        depositPresenter.checkPayPassword(AppContext.getInstance().getUserId(), password);
    }

    @Override
    public void onPayError(String error) {
        // The error is shown and the typed password is cleared, so the user can retry in the same
        // fragment.
        showMessageDialog(error);
        if (payFragment != null) {
            payFragment.clearPassword();
        }
    }
}

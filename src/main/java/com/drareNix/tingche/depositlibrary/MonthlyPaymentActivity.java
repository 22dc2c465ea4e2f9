/*
 * Runs the monthly-rental payment screen: the user enters a plate number on a custom keyboard that
 * is inflated on demand, picks a start date, a duration of 1 to 24 months and a payment method,
 * and then pays. initData creates and attaches the presenter, then initPaymentOptions asks it for
 * the balance. onBalanceLoaded stores the monthly price, and onMonthSelected multiplies that price
 * by the month count. The pay button validates the form, then either sends the order straight to
 * the presenter or, for the wallet, asks for the pay password first. Results come back through
 * onPayResult, and a PAY_SUCCESS broadcast opens the success screen with the order as it is shown.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.content.DialogInterface;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.contract.MonthlyPaymentContract;
import com.drareNix.tingche.depositlibrary.presenter.MonthlyPaymentPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.ui.fragment.PayFragment;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.PriceUtils;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.pay.PayHelper;
import com.drareNix.tingche.view.DateTimeResult;
import com.drareNix.tingche.view.PayPwdView;
import com.drareNix.tingche.view.WheelChoiceView;
import com.renmevik.base.widgets.XKeyboardView;
import com.drareNix.tingche.view.callback.OnDateSetListener;
import com.drareNix.tingche.view.password.GridPasswordView;
import com.drareNix.tingche.view.picker.DatePickerView;
import com.drareNix.tingche.view.dialog.PlateChoiceDialog;
import com.drareNix.tingche.view.widget.dialog.ConfirmDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.notify.center.core.sender.BroadcastSender;

//月租车缴费
@Route(path = "/depositlibrary/MonthlyPaymentActivity", extras = 32)
public class MonthlyPaymentActivity extends BaseMvpActivity<MonthlyPaymentPresenter> implements MonthlyPaymentContract.View, PayPwdView.PasswordInputListener,PlateChoiceDialog.OnChoiceListener{

    @BindView(com.renmevik.tingche.R.id.balance)
    TextView balance;
    @BindView(com.renmevik.tingche.R.id.aliPay)
    CheckBox aliPay;
    @BindView(com.renmevik.tingche.R.id.wechatPay)
    CheckBox wechatPay;
    @BindView(com.renmevik.tingche.R.id.bagPay)
    CheckBox bagPay;
    @BindView(com.renmevik.tingche.R.id.input_platNumber)
    TextView inputPlateNumber;
    @BindView(com.renmevik.tingche.R.id.time)
    TextView startTime;
    @BindView(com.renmevik.tingche.R.id.pay_time)
    TextView payTime;
    @BindView(com.renmevik.tingche.R.id.payment_amount)
    TextView paymentAmount;
    /**
     * Holds the plate keyboard panel, which initViews inflates on the first tap on the plate
     * field; the keyboard fields below stay null until then.
     */
    @BindView(com.renmevik.tingche.R.id.keyboard_stub)
    ViewStub viewStub;

    private DatePickerView datePicker;
    private PlateChoiceDialog monthPicker;
    private PayFragment payFragment;

    private LinearLayout deleteLayout;
    private ImageView changeImage;
    private LinearLayout keyLayout;
    private XKeyboardView keyboardView;
    private GridPasswordView passwordView;
    private RelativeLayout cancelKeyLayout;

    /**
     * One label per month count, where index i means i + 1 months; createMonthList builds it and
     * the duration picker shows it.
     */
    private List<String> monthList;
    /**
     * Index chosen in the duration picker; it defaults to 0, so paying without choosing a duration
     * orders one month.
     */
    private int selectedMonthIndex;
    /**
     * Number of plate characters the input grid expects, 7 or 8, kept in step with plateType;
     * onPositionChanged uses it both to choose the key layout and to detect a full plate.
     */
    private int passwordLength = 7;
    /**
     * 1 goes with a 7-character plate and 2 with an 8-character plate.
     */
    private int  plateType = 1;
    /**
     * True until the keyboard stub has been inflated; a ViewStub can be inflated only once, so
     * this flag guards every later tap.
     */
    private boolean  inputInitialized = true;
    private double monthPrice = 0.00;
    /**
     * Amount sent with the order; it stays 0 until the balance reply arrives, and the pay button
     * refuses any amount of 0 or less.
     */
    private double payAmount;
    private int  payType = 0; //0---支付宝  1--微信  2---钱包余额

    /**
     * Sets the grid length and the plate icon from a position: 1 selects the 8-character mode with
     * plateType 2, and any other value selects the 7-character mode with plateType 1.
     */
    private void setPlateType(int position){
        if (position == 1) {
            passwordView.setmPasswordLength(8);
            passwordLength = 8;
            changeImage.setImageResource(R.drawable.unxinengyuan);
            plateType = 2;
        } else  {
            passwordView.setmPasswordLength(7);
            passwordLength =  7;
            changeImage.setImageResource(R.drawable.xinengyuan);
            plateType = 1;
        }

    }

    /**
     * Inflates the keyboard stub and looks up its views; it must run once before any keyboard
     * field is used, and the listeners are wired only after every lookup because they touch those
     * fields.
     */
    private void initViews() {
        viewStub.inflate();

        keyboardView = findViewById(R.id.view_keyboard);
        passwordView = findViewById(R.id.gpvPlateNumber);
        keyLayout = findViewById(R.id.keyLayout);
        changeImage = findViewById(R.id.change);
        deleteLayout = findViewById(R.id.linear_delete);
        cancelKeyLayout = findViewById(R.id.cancelKey);
        initListeners();
    }

    /**
     * Wires the plate keyboard: the toggle switches the plate length, key presses edit the grid,
     * the grid's position picks which key layout shows, and the cancel area discards the entry.
     */
    private void initListeners(){
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the mode from plateType 1 (7 characters) to plateType 2 (8 characters)
                // and back, showing a tip that names the new type.
                if (plateType == 1) {
                    passwordView.setmPasswordLength(8);
                    passwordLength =  8;
                    changeImage.setImageResource(R.drawable.unxinengyuan);
                    showTip(getResources().getString(R.string.car_type));
                    plateType = 2;

                }else  {
                    passwordView.setmPasswordLength(7);
                    passwordLength =  7;
                    changeImage.setImageResource(R.drawable.xinengyuan);
                    showTip(getResources().getString(R.string.car_type1));
                    plateType = 1;
                }

            }
        });
        keyboardView.setIOnKeyboardListener(new XKeyboardView.KeyboardListener() {
            @Override
            public void onDeleteKey() {
                // Pressing delete on an empty grid closes the whole keyboard panel instead of
                // deleting a character.
                if (StringUtils.isBlank( passwordView.getPassWord())) {
                    keyLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.GONE);
                    passwordView.setVisibility(View.GONE);

                } else {
                    passwordView.deleteLastChar();
                }
            }

            @Override
            public void onInsertKey(String text) {
                ErrorHandler.getInstance().log("zhangsan text = " + text);
                passwordView.appendText(text);
            }
        });
        passwordView.initInputView();
        passwordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {

            }

            // Chooses the key layout from the number of characters entered. With passwordLength 7,
            // position 0 shows provice, 1 shows english, 2 to 5 show qwerty_without_chinese, 6
            // shows qwerty, and 7 means the plate is full.
            @Override
            public boolean onPositionChanged(int length) {
                ErrorHandler.getInstance().log("zhangsan position = " + length);
                if (length == 0) {
                    // Only position 0 also makes keyLayout visible; the other branches that keep
                    // typing leave it as it is.
                    keyboardView.setKeyboard(new Keyboard(MonthlyPaymentActivity.this, R.xml.provice));//打开键盘
                    keyLayout.setVisibility(View.VISIBLE);
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if (length >= 1 && length < 2) {
                    keyboardView.setKeyboard(new Keyboard(MonthlyPaymentActivity.this, R.xml.english));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if (length >= 2 && length < passwordLength - 1) {
                    keyboardView.setKeyboard(new Keyboard(MonthlyPaymentActivity.this, R.xml.qwerty_without_chinese));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                } else if (length >= passwordLength - 1 && length < passwordLength ) {
                    keyboardView.setKeyboard(new Keyboard(MonthlyPaymentActivity.this, R.xml.qwerty));
                    keyboardView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.VISIBLE);
                }else {
                    // A full plate is copied into inputPlateNumber and the grid is cleared for the
                    // next entry, and false is returned; every other case returns true.
                    keyLayout.setVisibility(View.GONE);
                    keyboardView.setVisibility(View.GONE);
                    passwordView.setVisibility(View.GONE);
                    inputPlateNumber.setText(passwordView.getPassWord());
                    passwordView.clearPassword();
                    return false;
                }
                return true;
            }

            @Override
            public void onInputFinish(String psw) {
                Log.e("QuickPaymentActivity", "onInputFinish：" + psw);
            }
        });

        cancelKeyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel drops the typed characters and hides the panel; inputPlateNumber keeps
                // whichever plate was accepted before.
                passwordView.clearPassword();
                keyboardView.setVisibility(View.GONE);
                keyLayout.setVisibility(View.GONE);
                passwordView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * This is the same action string that onEvent matches and that onPayResult posts for wallet
     * payments.
     */
    @Override
    protected String[] getPermissions() {
        return new String[]{"com.cb.notification.PAY_SUCCESS"};
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_monthly_payment);
        // The shared layout keeps this screen's views hidden for the newer screen; this screen shows them.
        findViewById(R.id.oldPaymentLayout).setVisibility(View.VISIBLE);
        StatusBarUtils.setColor( this, getResources().getColor(R.color.app_themeColor));
        //初始化界面
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.user_vip_payment));
        //初始化数据
        this.presenter = new MonthlyPaymentPresenter(this);
        presenter.attachView(this);
        initPaymentOptions();

    }

    @Override
    public void onBalanceLoaded(String data) {
        dismissProgressDialog();
        // Null or empty data leaves the price and the amount unchanged, and a JSON error is only
        // printed; either way an amount of 0 keeps the pay button blocked.
        if (data != null && !data.equals("")) {
            try {
                JSONObject object = new JSONObject(data);
                double monthlyBalance = object.getDouble("account_balance");
                // The price is read with getDouble, so a fractional month_price is kept, e.g.
                // 150.5 stays 150.5.
                monthPrice =   object.getDouble("month_price");
                paymentAmount.setText(String.format(getResources().getString(R.string.yuan_2), monthPrice));
                // The amount starts as one month's price, which matches the default index 0.
                payAmount = monthPrice;
                balance.setText(String.format(getResources().getString(R.string.available_balance_1), monthlyBalance));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the duration picker. The amount is the monthly price times the month count,
     * computed by PriceUtils with scale 2; for example, a price of 150.5 at index 2 gives 3 months
     * and 451.5.
     */
    @Override
    public void onMonthSelected(WheelChoiceView wheelChoiceView) {
             // Does nothing unless createMonthList has already filled the list.
             if (monthList != null && monthList.size() > 0) {
             selectedMonthIndex =  wheelChoiceView.getSeletedIndex();
             payTime.setText(monthList.get(selectedMonthIndex));
                 payAmount = PriceUtils.multiply(String.valueOf(monthPrice), String.valueOf(selectedMonthIndex + 1), 2);
                 paymentAmount.setText(String.format(getResources().getString(R.string.yuan_2), payAmount));
        }
    }

    /**
     * On the payment-success broadcast, the texts on screen (plate, start date, duration label and
     * formatted amount) are passed to the success screen, so they must still describe the paid
     * order at that moment.
     */
    @Override
    protected void onEvent(String event, Object data) {
        super.onEvent(event, data);
        if (event.equals("com.cb.notification.PAY_SUCCESS")) {
            Bundle bundle = new Bundle();
            bundle.putString("plateNumber", inputPlateNumber.getText().toString());
            bundle.putString("start_time", startTime.getText().toString());
            bundle.putString("duration", payTime.getText().toString());
            bundle.putString("price", paymentAmount.getText().toString());
            ARouter.getInstance().build("/depositlibrary/MonthlyPaymentSuccessActivity").with(bundle).navigation();
        }
    }

    /**
     * Shows the error and, if the pay-password fragment was ever created, clears its input so the
     * user can type the password again.
     */
    @Override
    public void onRequestFailed(String error) {
        showMessageDialog(error);
        if (payFragment != null) {
            payFragment.clearPassword();
        }
    }

    /**
     * The reply's data field is a string. For Alipay it is passed on unchanged, for WeChat it is
     * parsed again as a JSON object, and for the wallet no further step is needed, so the success
     * broadcast is posted here and handled in onEvent.
     */
    @Override
    public void onPayResult(String data) {
        dismissProgressDialog();
        try {
            JSONObject object = new JSONObject(data);
            String result = object.getString("data");
            if (payType == 0) {
                PayHelper.getInstance(this).payByAlipay(this, result);
            } else if(payType == 1) {
                PayHelper.getInstance(this).payByWechat(new JSONObject(result));

            } else {
                BroadcastSender.getDefault().post("com.cb.notification.PAY_SUCCESS");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the defaults (the 24-entry month list, Alipay checked to match payType 0, today as the
     * start date) and requests the balance; the progress dialog shown here is dismissed in
     * onBalanceLoaded.
     */
    public void initPaymentOptions() {
        //初始化月份列表、支付方式

        createMonthList();

        aliPay.setChecked(true);
        //设置默认时间
        startTime.setText(DateUtils2.getCurrentTime("yyyy-MM-dd"));
        payTime.setText(getResources().getString(R.string.default_pay));
        //请求钱包数据
        presenter.loadBalance(AppContext.getInstance().getUserId());
        showProgressDialog();
    }

    /**
     * Called back from the pay-password fragment; it sends the same order as the direct path and
     * then closes the fragment, so it relies on payFragment having been set by
     * showPayPasswordDialog.
     */
    @Override
    public void onPayConfirmed(String pwd) {
        presenter.pay(AppContext.getInstance().getUserId(), inputPlateNumber.getText().toString(),
                 startTime.getText().toString(),
                String.valueOf(selectedMonthIndex + 1),  String.valueOf(payAmount), payType);
        payFragment.dismiss();
    }
    /**
     * Opens the pay-password fragment when the user_pay_pass flag is set; otherwise it offers a
     * route to phone verification so the user can set a password.
     */
    public void showPayPasswordDialog() {
        //如果已设置支付密码，直接进入密码输入框，否则提示
        if (SharedPrefUtils.getBoolean(this, "user_pay_pass")) {
             Bundle bundle = new Bundle();
            bundle.putString("extra_content",  String.valueOf(payAmount));
            // The fragment is created once and reused, and its arguments are replaced on each
            // opening so it shows the current amount.
            if (payFragment == null) {
                payFragment = new PayFragment();
            }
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
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.getInstance().navigate("/app/VerificationPhoneNumActivity");
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Passes the typed pay password, with the current user id, to the presenter for verification.
     */
    @Override
    public void onPayPasswordInput(String psw) {
        presenter.verifyPayPassword(AppContext.getInstance().getUserId(), psw);
    }

    /**
     * Builds a new list of 24 labels, from 1个月 to 24个月, replacing any earlier list, and returns
     * it.
     */
    public List<String> createMonthList() {
        monthList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            monthList.add((i + 1) + "个月");
        }
        return monthList;
    }

    /**
     * Single click handler for the seven views listed here; the view id selects the branch.
     */
    @OnClick({com.renmevik.tingche.R.id.time, com.renmevik.tingche.R.id.pay_time,
            com.renmevik.tingche.R.id.aliLayout, com.renmevik.tingche.R.id.wxLayout,
            com.renmevik.tingche.R.id.bagLayout, com.renmevik.tingche.R.id.pay,
            com.renmevik.tingche.R.id.input_platNumber})
    public void onViewClicked(View view) {
        int id = view.getId();
        if ( id == R.id.time) {
            if (datePicker == null) {
                datePicker = new DatePickerView(this);
            }
            // The picker opens at the current time, and its range ends at
            // DateUtils2.getFutureDate(10); the chosen day is checked again in the listener.
            datePicker.setup(DateTimeResult.TYPE_DATE, DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"),
                    DateUtils2.getFutureDate(10), DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            datePicker.show();
            datePicker.setOnDateSetListener(new OnDateSetListener() {
                @Override
                public void onDateSet(DateTimeResult dateResult) {
                    String dateString = dateResult.format(DateTimeResult.TYPE_DATE);
                    // When DateUtils.isAfter reports today as later than the chosen day, the start
                    // date is cleared, and the pay button then stops at the start-date check.
                    if (DateUtils.isAfter(DateUtils2.getCurrentTime("yyyy-MM-dd"), dateString, "yyyy-MM-dd")) {
                        showMessageDialog("时间选择有误");
                        startTime.setText("");
                    } else {
                        startTime.setText(dateString);
                    }
                }
            });


        } else if (id == R.id.pay_time) {
            //选择租车时长
            if (monthPicker == null) {
                monthPicker = new PlateChoiceDialog(context);
            }
            // The picker is reset to the first entry on every opening; the choice reaches
            // onMonthSelected through this activity's listener.
            monthPicker.setData(monthList, 0);
            monthPicker.show();
            monthPicker.setOnChoiceListener( this);

        } else if (id == R.id.input_platNumber) {
            // Only the first tap inflates the stub and wires the keyboard.
            if (inputInitialized) {
                inputInitialized = false;
                initViews();
            }
            keyboardView.setKeyboard(new Keyboard(MonthlyPaymentActivity.this, R.xml.provice));//打开键盘
            passwordView.moveToPosition(0);
            // Any value other than 1 selects the 7-character mode with plateType 1, so each
            // opening starts at that length.
            setPlateType( 2);

        } else if (id == R.id.bagLayout) {
            // Each method layout sets payType and checks only its own box, which keeps the three
            // boxes exclusive.
            payType = 2;
            bagPay.setChecked(true);
            aliPay.setChecked(false);
            wechatPay.setChecked(false);
        } else if (id == R.id.wxLayout) {
            payType = 1;
            wechatPay.setChecked(true);
            aliPay.setChecked(false);
            bagPay.setChecked(false);

        } else if (id == R.id.aliLayout) {
            payType = 0;
            aliPay.setChecked(true);
            wechatPay.setChecked(false);
            bagPay.setChecked(false);

        }else if (id == R.id.pay) {
            // The checks run in order (plate, start date, duration, amount above 0), and the first
            // one that fails shows its message and stops the payment.
            if (StringUtils.isEmpty( inputPlateNumber.getText().toString())) {
                showMessageDialog(getResources().getString(R.string.input_monthly_plate_number));

            } else if (StringUtils.isEmpty( startTime.getText().toString())) {
                showMessageDialog(getResources().getString(R.string.input_monthly_start_time));
            } else if (StringUtils.isEmpty( payTime.getText().toString())) {
                showMessageDialog(getResources().getString(R.string.input_monthly_duration_time));
            } else if (payAmount <= 0) {
                showMessageDialog(getResources().getString(R.string.input_monthly_price_1));

            }  else if (payType == 2) {
                // Wallet payments ask for the pay password first, while Alipay and WeChat send the
                // order at once and continue in onPayResult.
                showPayPasswordDialog();

            } else {

                // The month count sent is the index plus one, matching the labels in monthList.
                presenter.pay(AppContext.getInstance().getUserId(), inputPlateNumber.getText().toString(),
                         startTime.getText().toString(),  String.valueOf(selectedMonthIndex + 1),
                        String.valueOf(payAmount), payType);

            }
        }

    }

}

/*
 * Lets a signed-in user move the account to a new phone number: the user types the number, asks
 * for an SMS code, types the six-character code and submits. initData must run first, since it
 * sets the layout, binds the views, wires the watcher that enables the submit button and creates
 * the 60-second countdown. sendCode starts that countdown only once the server confirms the code
 * was sent. Both clicks arrive through onViewClicked: the code view leads to sendCode and the
 * submit button to bindPhone. Each sends signed parameters and reports results through toasts.
 */
package com.drareNix.tingche.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 更换手机号界面
 */
public class ChangePhoneActivity extends BaseActivity{
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.userpwd)
    EditText userpwd;
    @BindView(R.id.loginbtn)
    Button loginbtn;
    @BindView(R.id.code)
    TextView code;
    /**
     * Created in initData, started only after a confirmed send, and canceled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    private void setupViews() {
       showNavigationBar(false);
        navigationBar.setTitle("换绑手机");
        TextWatcher readyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The button is enabled only when the code field holds exactly 6 characters and the
            // phone field is not empty. Both fields are watched, so either edit updates it.
            @Override
            public void afterTextChanged(Editable s) {
                if (userpwd.getText().length() == 6&&!StringUtils.isEmpty( username)) {
                    loginbtn.setFocusable(true);
                    loginbtn.setEnabled(true);
                    loginbtn.setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_voice_open_night);
                } else {
                    loginbtn.setFocusable(false);
                    loginbtn.setEnabled(false);
                    loginbtn.setBackgroundResource(com.amap.api.navi.R.drawable.navi_lane_shape_bg_right);
                }
            }
        };
        userpwd.addTextChangedListener(readyWatcher);
        username.addTextChangedListener(readyWatcher);
    }
    @Override
    protected void initData() {
        // The layout must be set before ButterKnife.bind, because binding looks up the fields'
        // views in it and throws if a required id is missing; setupViews then relies on those
        // bound fields.
        setContentLayout(R.layout.activity_change_phone);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        ButterKnife.bind(this);
        setupViews();
        // 60000 ms in 1000 ms steps, so onTick fires about once a second and the code view stays
        // unclickable for roughly a minute.
        countDownTimer = new CodeCountDownTimer(60000, 1000);
    }
    @Override
    protected void onDestroy() {
        // Canceling stops pending ticks, which would otherwise keep writing to the code view after
        // the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    /**
     * Drives the code view while the user waits: each tick disables it and shows the whole seconds
     * left, and onFinish restores the prompt text and clickability.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onFinish() {
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            code.setClickable(false);
            // Integer division truncates, so with 59400 ms left this reads 59s.
            code.setText("验证码(" + millisUntilFinished / 1000 + "s)");
        }
    }
    /**
     * 获取验证码
     */
    public void sendCode(final String phone) {
        showLoadingDialog(getString(R.string.loading));
        RequestSigner instance = new RequestSigner();
        final HashMap<String, String> params = new HashMap<>();
        // notetype is fixed at B for this request; phone is the trimmed text that already passed
        // isMobileNumber in onViewClicked.
        params.put("phonenum", phone);
        params.put("notetype", "B");
        instance.sign(params);
        getRequest("/mobile/user/sendNote", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onResponse(String response) {
                dismissLoadingDialog();
                try {
                    // The countdown starts only when the body's data.result equals OK; a
                    // successful response with any other result shows nothing and leaves the view
                    // clickable. Malformed JSON is caught below and only printed.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String result = jsonObject1.getString("result");
                        if ("OK".equals(result)) {
                            showToast("验证码已发送");
                            countDownTimer.start();
                        }
                    } else {
                        showToast(ResponseParser.getInstance().getMessage(response));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 绑定新手机号
     */
    public void bindPhone(final String phone, String checkCode) {
        showLoadingDialog(getString(R.string.loading));
        RequestSigner instance = new RequestSigner();
        final HashMap<String, String> params = new HashMap<>();
        params.put("newphonenum", phone);
        params.put("checkcode", checkCode);
        // The account id is read from shared preferences under user_id; the new number goes in
        // newphonenum and the typed code in checkcode.
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        instance.sign(params);
        postRequest("/mobile/user/anewBindPhonenum", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Unlike the error path in sendCode, a network error here only closes the dialog
                // and shows no message.
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                dismissLoadingDialog();
                ErrorHandler.getInstance().log("response login response !" + response);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // The data field is a string status: 1 means wrong code, 0 expired code,
                        // -1 number already bound, true success and false failure. Any other value
                        // leaves the screen unchanged without a message.
                        if ("1".equals(new JSONObject(response).getString("data"))) {
                            showToast("验证码错误");
                        } else if ("0".equals(new JSONObject(response).getString("data"))) {
                            showToast("验证码超时");
                        } else if ("-1".equals(new JSONObject(response).getString("data"))) {
                            showToast("该手机号已绑定");
                        } else if ("true".equals(new JSONObject(response).getString("data"))) {
                            // On success the new number replaces user_phone in preferences, and a
                            // broadcast tells listeners before the screen closes.
                            SharedPrefUtils.putString(context, "user_phone", phone);
                            org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SETTING_PASSWORD_SUCCESS");
                            finish();
                        } else if ("false".equals(new JSONObject(response).getString("data"))) {
                            showToast("绑定失败");
                        }
                    } else {
                        showToast(ResponseParser.getInstance().getMessage(response));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @OnClick({R.id.code, R.id.loginbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginbtn:
                // Submission only checks that the phone field is not empty; the six-character code
                // rule is enforced through the button's enabled state set in setupViews.
                final String phone = username.getText().toString().trim();
                String checkCode = userpwd.getText().toString().trim();
                if (StringUtils.isEmpty(username)) {
                    showToast("请输入手机号码");
                } else {
                    bindPhone(phone, checkCode);
                }
                break;
            case R.id.code:
                if (StringUtils.isEmpty(username)) {
                    showToast("请输入手机号码");
                } else {
                    String phoneSta = username.getText().toString().trim();
                    // Requesting a code needs both a non-empty field and a number that passes
                    // DateUtils.isMobileNumber, which is stricter than the submit path.
                    if (DateUtils.isMobileNumber(phoneSta)) {
                        // 发送验证码
                        sendCode(username.getText().toString().trim());
                    } else {
                        showToast("手机号码格式有误");
                    }
                }
                break;
            default:
                break;
        }
    }
}

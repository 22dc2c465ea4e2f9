/*
 * Screen that links a phone number to an account whose hyid and third-party id arrive as intent
 * extras. The user first requests an SMS code; a confirmed send starts a 60-second countdown that
 * locks the code button, and an SmsCodeReceiver can fill the code field on its own through
 * onCodeReceived. One text watcher on both fields sets codeReady, and the bind button acts only
 * while it is true. bindPhone posts phone, code, hyid and the third-party id, and on success saves
 * the user to shared preferences, posts a notification, updates AppContext and closes. The
 * receiver and timer are created during initData and released in onDestroy.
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

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.receiver.sms.SmsCodeListener;
import com.drareNix.tingche.receiver.sms.SmsCodeReceiver;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONObject;

/**
 * Implements SmsCodeListener so the receiver registered in initViews can deliver an incoming code
 * to onCodeReceived.
 */
public class BindPhoneActivity extends BaseActivity implements SmsCodeListener {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.userpwd)
    EditText userpwd;
    @BindView(R.id.loginbtn)
    Button loginbtn;
    @BindView(R.id.code)
    TextView code;
    /**
     * Created at the end of initData; sendSmsCode starts it, so it must exist before any code
     * request can succeed.
     */
    private CodeCountDown countDownTimer;

    /**
     * The layout is set before ButterKnife.bind so the bound fields find their views, and
     * initViews needs those fields.
     */
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_bind_phone);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        ButterKnife.bind(this);
        initViews();
        // 60000 ms total with a tick every 1000 ms; onTick shows whole seconds left, e.g. 30500 ms
        // remaining becomes 验证码(30s).
        countDownTimer = new CodeCountDown(60 * 1000, 1000);
    }

    /**
     * Both come from the intent; hyId is sent as is and userId is sent under a key chosen by
     * loginType.
     */
    private String hyId,userId;
    /**
     * Defaults to 0; only the value 3 changes which account key bindPhone uses.
     */
    private int loginType = 0;
    /**
     * Only the watcher shared by username and userpwd sets this flag. The bind button ignores clicks while it is false.
     */
    private boolean codeReady = false;

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle("绑定手机");
        hyId = IntentUtils.getStringExtra(getIntent(), "hyid");
        userId = IntentUtils.getStringExtra(getIntent(), "userId");
        loginType = IntentUtils.getIntExtra(getIntent(), "loginType",0);
        username.requestFocus();
        username.setSelection(0);
        userpwd.setSelection(0);
        // The same watcher is added to both fields, so editing either one re-evaluates the ready
        // state.
        TextWatcher readyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //当前编辑长度
                if (userpwd.getText().length() == 6 && !StringUtils.isEmpty(username)) {
                    codeReady = true;
                    // Only the background changes; the button stays clickable and onViewClicked
                    // checks codeReady instead.
                    loginbtn.setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_voice_open_night);
                } else {
                    codeReady = false;
                    loginbtn.setBackgroundResource(com.amap.api.navi.R.drawable.navi_lane_shape_bg_right);
                }
            }
        };
        userpwd.addTextChangedListener(readyWatcher);
        username.addTextChangedListener(readyWatcher);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        smsReceiver = new SmsCodeReceiver(this, this);
        smsReceiver.register();
    }

    /**
     * Both ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.code, R.id.loginbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code:
                // Checks run in order: empty field first, then phone format, and only a phone
                // number that passes both is sent.
                if (StringUtils.isEmpty(username)) {
                    showMessageDialog("请输入手机号码");
                } else if (!DateUtils.isPhoneNumber(username.getText().toString().trim())) {
                    showMessageDialog("手机号码格式有误");
                } else {
                    sendSmsCode(username.getText().toString().trim());
                }
                break;
            case R.id.loginbtn:
                // A click while not ready does nothing and shows no message.
                if (codeReady) {
                    String phoneStr = username.getText().toString().trim();
                    String codeStr = userpwd.getText().toString().trim();
                    if (StringUtils.isEmpty(username)) {
                        showMessageDialog("请输入手机号码");
                    } else if (StringUtils.isEmpty(userpwd)) {
                        showMessageDialog("请输入验证码");
                    } else {
                        // Any exception from building or sending the request is only printed, so
                        // the user sees no error.
                        try {
                            bindPhone(phoneStr, codeStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Shows a progress dialog, builds and signs the request map, then posts it through
     * sendUserRequest; both callbacks dismiss the dialog.
     */
    public void bindPhone(String phoneStr, String codeStr) {
        showProgressDialog(getString(R.string.loading));
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phonenum", phoneStr);
        hashMap.put("checkcode", codeStr);
        hashMap.put("hyid", hyId);
        // loginType 3 sends userId as wxzh; any other value, e.g. 0 or 1, sends it as qqzh.
        hashMap.put(loginType == 3 ? "wxzh" : "qqzh", userId);
        // Signing happens once the map holds all four parameters.
        signer.sign(hashMap);
        sendUserRequest("/mobile/user/bindPhonenum", hashMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // A successful response whose data is "1" means a wrong code and "0" an
                        // expired one; any other data is parsed as the bound User.
                        if ("1".equals(new JSONObject(response).getString("data"))) {
                            showMessageDialog("验证码错误");
                        } else if ("0".equals(new JSONObject(response).getString("data"))) {
                            showMessageDialog("验证码超时");
                        } else {
                            User user = (User) ResponseParser.getInstance().fromJson(response, User.class);
                            // Saves phone, name and hyid locally before notifying other screens
                            // and closing.
                            SharedPrefUtils.putString(context, "user_phone", user.getPhonenum());
                            SharedPrefUtils.putString(context, "user_name", user.getUsername());
                            SharedPrefUtils.putString(context, "user_id", user.getHyid());
                            // Posted before finish so listeners elsewhere can react to the
                            // completed bind.
                            BroadcastSender.getInstance().postNotification("com.cb.notification.BIND_LOGIN_SUCCESS");
                            AppContext.getInstance().setHyid(user.getHyid());
                            finish();
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 获取验证码
     */
    public void sendSmsCode(String phoneStr) {
        showProgressDialog(getString(R.string.loading));
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phonenum", phoneStr);
        hashMap.put("notetype", "B");
        signer.sign(hashMap);
        sendRequest("/mobile/user/sendNote", hashMap, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // The countdown starts only when data.result is "OK"; a success response
                        // with any other result shows nothing and leaves the button clickable.
                        if ("OK".equals(new JSONObject(response).getJSONObject("data").getString("result"))) {
                            showMessageDialog("验证码已发送");
                            countDownTimer.start();
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Inner class so it can update the code button of this activity.
     */
    class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onFinish() {
            // Restores the button label and makes it clickable again once the 60 seconds end.
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick to keep the button disabled throughout the countdown.
            code.setClickable(false);
            code.setText("验证码(" + (millisUntilFinished / 1000) + "s)");
        }
    }
    @Override
    public void onCodeReceived(String veriCode) {
        userpwd.setText(veriCode);
    }
    private SmsCodeReceiver smsReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        smsReceiver.unregister();
        countDownTimer.cancel();
    }


}

/*
 * Checks a verification code requested for the stored phone number before the payment password may
 * be set. The code button calls sendNote and, on an "OK" result, starts a 60-second
 * VerificationCodeTimer that keeps the button disabled and shows the seconds left. A TextWatcher
 * enables confirm only while exactly six characters are entered. Confirm posts the user id, phone
 * and code to updatePassword, and a "4" in the data field opens SettingPaymentActivity with the
 * phone and code. The screen finishes when the password-set event arrives, and onDestroy cancels
 * the timer.
 */
package com.drareNix.tingche.ui;

import android.annotation.TargetApi;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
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
 * The route path lets other modules open this screen by path instead of by class reference.
 */
@Route(path = "/app/VerificationPhoneNumActivity")
public class VerificationPhoneNumActivity extends BaseActivity {

    @BindView(R.id.verificationcode)
    EditText verificationcode;// 输入的验证码
    @BindView(R.id.code)
    TextView code;// 获取验证码
    @BindView(R.id.confirm)
    Button confirm;// 确定

    /**
     * Created in initViews, started only after a successful send, and cancelled and nulled in
     * onDestroy.
     */
    private VerificationCodeTimer countDownTimer;// 验证码计时器

    /**
     * 界面初始化
     */
    private void initViews(){
        this.initNavigationBar(false);
        navigationBar.setTitle("设置支付密码");
        // 60000 ms in total with a 1000 ms step gives about one onTick per second for a minute
        // before onFinish.
        countDownTimer = new VerificationCodeTimer(60000, 1000);//倒计时器
        //监听验证码输入框
        verificationcode.addTextChangedListener(new TextWatcher() {// textwatch

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters enables confirm and swaps its background. Any other
                // length, shorter or longer, disables it again, so deleting one digit from a full
                // code turns confirm off.
                if (s.length() == 6){// 长度为6
                    confirm.setFocusable(true);
                    confirm.setEnabled(true);
                    confirm.setBackgroundResource(R.drawable.navi_icon_voice_open_night);
                }else{
                    confirm.setFocusable(false);
                    confirm.setEnabled(false);
                    confirm.setBackgroundResource(R.drawable.navi_lane_shape_bg_right);
                }
            }
        });
    }

    /**
     * 提交验证码校验
     */
    private void submitCheckCode(){
        showLoading(getString(R.string.loading));
        RequestSigner signer = new RequestSigner();
        HashMap<String,String> params = new HashMap<>();
        // The code is trimmed both here and when passed to the next screen, so surrounding spaces
        // reach neither the server nor SettingPaymentActivity.
        params.put("hyid", SharedPrefUtils.getString(context,"user_id"));
        params.put("phonenum",SharedPrefUtils.getString(context,"user_phone"));
        params.put("checkcode", verificationcode.getText().toString().trim());
        params.put("pwdType","pay");
        signer.sign(params);
        postRequest("/mobile/user/updatePassword", params, new ResultCallback<String>(){// 网络请求
            @Override
            public void onError(Request request, Exception e) {
                dismissLoading();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onResponse(String response) {
                dismissLoading();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        String data = new JSONObject(response).getString("data");
                        // Only "4" moves on; "2" and "3" get toasts, and any other data value does
                        // nothing visible, leaving the user on this screen.
                        if ("4".equals(data)) {
                            //  修改支付密码
                            SettingPaymentActivity.Companion.actionStartSetting(VerificationPhoneNumActivity.this,
                                    SharedPrefUtils.getString(context, "user_phone"), verificationcode.getText().toString().trim());
                        }else if ("2".equals(new JSONObject(response).getString("data"))){// 验证码超时
                            showToast("验证码超时");
                        }else if ("3".equals(new JSONObject(response).getString("data"))){// 验证码错误
                            showToast("验证码错误");
                        }
                    } else {
                        showToast(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // Parse failures, such as a missing data field, are only printed; the loading
                    // indicator has already been dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_verification_num);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    @OnClick({R.id.code, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code:// 获取验证码
                sendVerificationCode();
                break;
            case R.id.confirm:// 下一步
                // Checks for an empty field before submitting; the text watcher separately enables
                // confirm only at six characters.
                if (StringUtils.isEmpty(verificationcode)){// 验证码输入框为空
                    showToast("请输入验证码");
                }else{
                    submitCheckCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        showLoading(getString(R.string.loading));
        // Unlike the check request, these parameters are not passed through RequestSigner.
        HashMap<String,String> params = new HashMap<>();
        params.put("phonenum",SharedPrefUtils.getString(context,"user_phone"));
        params.put("notetype","U");
        postRequest("/mobile/user/sendNote", params, new ResultCallback<String>(){// 网络请求

            @Override
            public void onError(Request request, Exception e) {// 失败
                dismissLoading();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onResponse(String response) {// 成功
                dismissLoading();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        String result = data.getString("result");
                        // The timer starts only on "OK", so a failed send leaves the code button
                        // clickable for another try.
                        if ("OK".equals(result)){// 验证码发送成功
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
     * 获取验证码倒计时
     */
    class VerificationCodeTimer extends CountDownTimer {

        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the button label and makes it clickable again once the 60 seconds have run out.
         */
        @TargetApi(16)
        @Override
        public void onFinish() {
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 45300 ms left shows 45s, and 999 ms shows 0s.
            code.setClickable(false);
            code.setText("验证码(" + (millisUntilFinished / 1000) + "s)");
        }
    }

    @Override
    protected void onEvent(String action, Object event) {
        super.onEvent(action, event);
        // When the password-set event arrives, the flag is stored and this screen finishes.
        if(action.equals("com.cb.notification.SETTING_PASSWORD_SUCCESS")){
            SharedPrefUtils.putValue(VerificationPhoneNumActivity.this,"user_pay_pass",true);
            finish();
        }
    }

    @Override
    protected String[] getPermissions() {
        // Names the single action that onEvent compares against.
        return new String[]{"com.cb.notification.SETTING_PASSWORD_SUCCESS"};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls, which would otherwise write to the code view
        // after the activity is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

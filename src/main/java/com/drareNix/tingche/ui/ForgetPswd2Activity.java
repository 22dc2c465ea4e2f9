/*
 * Runs a reset-password flow based on a phone verification code. initData reads a stored phone
 * number and, if formatting yields a non-empty string, shows it in the phone field and locks the
 * field. Tapping the code view requests an SMS code and, once the server confirms, starts a
 * countdown that keeps the view unclickable. Tapping submit checks the inputs in order and posts
 * the new password with the phone and code. Both requests take the number from the shared
 * userPhone field rather than the phone field itself.
 */
package com.drareNix.tingche.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

public class ForgetPswd2Activity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.codeNum)
    EditText codeNum;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.newPswd)
    EditText newPswd;
    @BindView(R.id.newAgin)
    EditText newAgin;
    @BindView(R.id.tv_modifyPassword)
    TextView tvModifyPassword;
    //验证码计时器
    private CodeCountDownTimer codeTimer;
    /**
     * Phone number sent with both requests. It starts as the stored "user_phone" preference and is
     * replaced by the field's text on a code request, but only while the field is editable.
     * submitNewPassword reads this value, not the field, so text typed after the last code request
     * is not sent.
     */
    private String userPhone;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_reset);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.modity_passwod));
        // The timer runs 60000 ms in total with a tick every 1000 ms, which gives one label update
        // per second for a minute. It is created here but only started after a successful send.
        codeTimer = new CodeCountDownTimer(60000, 1000);

        userPhone = SharedPrefUtils.getString(context, "user_phone");
        String formattedPhone = DateUtils.formatPhone(userPhone);
        // When the formatted number is non-empty, locking the field also keeps onClick from
        // copying the formatted text into userPhone. The raw stored value is then the one sent.
        if (!formattedPhone.equals("") && formattedPhone != "") {
            phone.setText(formattedPhone);
            phone.setEnabled(false);
            phone.setFocusable(false);
        }
    }

    @OnClick({R.id.code, R.id.tv_modifyPassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code:
                // Only the field's text is checked here. A locked field holds the formatted stored
                // number, so it always passes this check.
                if (StringUtils.isBlank(phone.getText().toString())) {
                    showToast("请输入手机号码");
                } else {
                    // userPhone is taken from the field whenever the field is editable. A stored
                    // number keeps the field locked and is sent as is.
                    if (phone.isEnabled()) {
                        userPhone = phone.getText().toString();
                    }
                    sendVerificationCode(userPhone);
                }
                break;
            //提交
            case R.id.tv_modifyPassword:
                // The checks run in this order: phone, code, both password fields non-blank after
                // trimming, then equality. Only the first failing check shows a toast.
                if (StringUtils.isBlank(phone.getText().toString())) {
                    showToast("请输入手机号码");
                } else {
                    if (StringUtils.isInputEmpty(codeNum)) {
                        showToast("请输入验证码");
                    } else {
                        if (StringUtils.isBlank(newPswd.getText().toString().trim()) || StringUtils.isBlank(newAgin.getText().toString().trim())) {
                            showToast("请输入密码");
                        } else if (newPswd.getText().toString().trim().equals(newAgin.getText().toString().trim())) {
                            // The comparison uses trimmed text, so "abc " and "abc" count as
                            // equal. The trimmed value is what gets sent.
                            submitNewPassword();
                        } else {
                            showToast("两次输入密码不一致");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep changing
        // the code view after the activity is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String number) {
        showProgressDialog(getString(R.string.loading));
        RequestSigner req = new RequestSigner();
        // The notetype value is fixed at "U". Both entries are put into the map before it is
        // passed to sign.
        HashMap<String, String> params = new HashMap();
        params.put("phonenum", number);
        params.put("notetype", "U");
        req.sign(params);
        postRequest("/mobile/user/sendNote", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handleException(e);
            }
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    // The countdown starts only if isSuccess holds and data.result is exactly
                    // "OK". A successful response with any other result shows nothing. A parse
                    // failure is caught and printed after the dialog is already dismissed, so the
                    // user sees no message.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        if ("OK".equals(new JSONObject(response).getJSONObject("data").getString("result"))) {
                            showToast("验证码已发送");
                            codeTimer.start();
                        }
                    } else {
                        showToast(ResponseParser.getInstance().getErrorMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置密码
     */
    private void submitNewPassword() {
        showProgressDialog(getString(R.string.loading));
        RequestSigner req = new RequestSigner();
        HashMap<String, String> params = new HashMap();
        // The value comes from newAgin. The submit check has already made it equal to newPswd
        // after trimming.
        params.put("newpassword", newAgin.getText().toString().trim());
        params.put("phonenum", userPhone);
        params.put("checkcode", codeNum.getText().toString().trim());
        req.sign(params);
        postRequest("/mobile/user/updatePassword", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handleException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // The data value selects the outcome. "0" shows success and closes the
                        // screen; "-1", "2" and "3" each show their own toast. Any other value
                        // leaves the screen open with no message. Each branch parses the response
                        // again.
                        if ("0".equals(new JSONObject(response).getString("data"))) {
                            showToast("修改成功");
                            ForgetPswd2Activity.this.finish();
                        } else if ("-1".equals(new JSONObject(response).getString("data"))) {
                            showToast("修改失败");
                        } else if ("2".equals(new JSONObject(response).getString("data"))) {
                            showToast("验证码超时");
                        } else if ("3".equals(new JSONObject(response).getString("data"))) {
                            showToast("验证码错误");
                        }
                    } else {
                        showToast(ResponseParser.getInstance().getErrorMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An inner, non-static class, so it can reach the code view of the enclosing activity. onTick
     * blocks clicks and shows the whole seconds left; onFinish restores the label and re-enables
     * clicks.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            code.setClickable(false);
            // Integer division drops the remainder: 45300 ms remaining is shown as 45s.
            code.setText("验证码(" + millisUntilFinished / 1000 + "s)");
        }
    }
}

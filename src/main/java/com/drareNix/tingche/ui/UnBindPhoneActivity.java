/*
 * Verifies that the user holds the phone number currently bound to the account before they can
 * change it. The stored number is shown masked by DateUtils.formatPhone, and an SMS code is
 * requested for it. A 60-second countdown on the "get code" label starts only after the server
 * confirms that the code was sent. A TextWatcher keeps codeEntered in step with the input, and the
 * submit button acts only while the input holds exactly six characters. Submitting posts the old
 * number, the code and the user id; a "true" reply opens ChangePhoneActivity and closes this
 * screen.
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

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.ChangePhoneActivity;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

//解绑旧手机
public class UnBindPhoneActivity extends BaseActivity{

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.verificationcode)
    EditText verificationcode;
    @BindView(R.id.verification)
    Button verification;
    @BindView(R.id.code)
    TextView code;

    /**
     * Written only by the TextWatcher in initViews and read only by onViewClicked, so this flag
     * alone decides whether a tap on the submit button does anything.
     */
    private boolean codeEntered=false;//验证码是否输入完成
    private CodeCountDownTimer countDownTimer;//验证码获取计时器

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_unbind_phone);
        ButterKnife.bind(this);
        initViews();
        // 60000 ms in total with a tick every 1000 ms, so the label counts down whole seconds
        // starting near 60; onDestroy cancels this instance.
        countDownTimer=new CodeCountDownTimer(60000,1000);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_themeColor));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to the code label
        // after the activity is destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.modity_account));
        // The same "user_phone" preference is the number the code is sent to and the number
        // checked on submit; the formatted form is used only for display.
        username.setText(DateUtils.formatPhone(SharedPrefUtils.getString(context,"user_phone")));
        verificationcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length counts raw characters. For example, five digits leave the flag false,
                // the sixth sets it true, and deleting one sets it back to false.
                if(s.length()==6){
                    codeEntered =true;
                    // Only the background changes to show the state; the button stays clickable
                    // and codeEntered makes the real decision.
                    verification.setBackgroundResource(com.amap.api.navi.R.drawable.navi_icon_voice_open_night);
                }else {
                    codeEntered =false;
                    verification.setBackgroundResource(com.amap.api.navi.R.drawable.navi_lane_shape_bg_right);
                }
            }
        });
    }

    @OnClick({R.id.code, R.id.verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code:
                sendVerificationCode();
                break;
            case R.id.verification:
                // With fewer than six characters the tap is ignored silently, with no message.
                if(codeEntered) {
                    submitCheckCode();
                }
                break;
        }
    }

    public void sendVerificationCode(){
        showProgressDialog(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("phonenum",SharedPrefUtils.getString(context,"user_phone"));
        params.put("notetype","J");
        sendRequest("/mobile/user/sendNote", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().logException(e);
            }

            @Override
            public void onResponse(String ret) {
                dismissProgressDialog();
                try {
                    // Success needs two levels: ResponseParser must accept the envelope, then
                    // data.result must equal "OK". Only then does the countdown start, so a failed
                    // send leaves the label clickable for a retry.
                    if (ResponseParser.getInstance().isSuccess(ret)) {
                        if("OK".equals(new JSONObject(ret).getJSONObject("data").getString("result"))){
                            showMessageDialog("验证码已发送");
                            countDownTimer.start();
                        }else {
                            showMessageDialog("验证码获取失败");

                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(ret));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void submitCheckCode() {
        showProgressDialog(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("oldphonenum", SharedPrefUtils.getString(context, "user_phone"));
        // The code is trimmed before sending, and the session's user id goes with it as "hyid".
        params.put("checkcode", verificationcode.getText().toString().trim());
        params.put("hyid",SharedPrefUtils.getString(context,"user_id"));
        submitRequest("/mobile/user/anewBindPhonenum", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure only closes the progress dialog; the user sees no message.
                dismissProgressDialog();
            }
            @Override
            public void onResponse(String ret) {
                dismissProgressDialog();
                ErrorHandler.getInstance().log("response login response !" + ret);
                try {
                    if (ResponseParser.getInstance().isSuccess(ret)) {
                        // "data" carries a status: "1" means a wrong code, "0" means the code
                        // expired, "true" means success, and anything else gets a generic failure
                        // message. org.json's getString also turns a JSON boolean true into
                        // "true".
                        if("1".equals(new JSONObject(ret).getString("data"))) {
                            showMessageDialog("验证码错误");
                        }else if("0".equals(new JSONObject(ret).getString("data"))){
                            showMessageDialog("验证码超时");
                        }else if("true".equals(new JSONObject(ret).getString("data"))){
                            openActivity(ChangePhoneActivity.class);
                            // Finishing after the launch keeps Back on the change-phone screen
                            // from returning to this verification step.
                            finish();
                        }else {
                            showMessageDialog("验证失败");
                        }
                    }else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(ret));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Declared as an inner, non-static class so that its callbacks can reach the activity's code
     * label and getString.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting this on every tick keeps the label disabled for the whole countdown, so no
            // second code can be requested until onFinish turns clicking back on.
            code.setClickable(false);
            // Integer division drops the fraction; for example, 42500 ms remaining gives 42, so
            // the label reads "验证码(42s)".
            code.setText("验证码(" + millisUntilFinished / 1000 + "s)");
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }
    }
}

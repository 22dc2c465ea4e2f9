/*
 * Asks for the current payment password before it may be changed. A PayPwdView, fed by an
 * on-screen PwdInputMethodView, reports a finished entry through onInputFinish, which stores it in
 * oldPassword. Pressing confirm posts that value with the user id to the updatePassword endpoint.
 * A "5" in the response's data field opens SettingPaymentActivity in update mode with the old
 * password and closes this screen; any other data value shows an error dialog. The forget button
 * leads to phone-number verification instead.
 */
package com.drareNix.tingche.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.PayPwdView;
import com.renmevik.base.widgets.PwdInputMethodView;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.SettingPaymentActivity;
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Registers itself as the PayPwdView's input callback in initViews, which is how oldPassword gets
 * filled.
 */
public class VerificationOldPswd extends BaseActivity implements PayPwdView.PasswordInputListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.payPwdView)
    PayPwdView payPwdView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;
    /**
     * Starts as "" and is replaced on each onInputFinish; verifyOldPassword and its success branch
     * read it as it stands at that moment.
     */
    private String oldPassword = "";


    private void initViews(){
        initNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.modity_updatePayPass));
        // The input method view is attached so that key presses reach the password view, and the
        // callback sends each finished entry to onInputFinish.
        payPwdView.setInputMethodView(inputMethodView);
        payPwdView.setInputCallBack(this);
        title.setText("请输入原支付密码");
        // The button row and the forget link are made visible here for this screen.
        buttonLayout.setVisibility(View.VISIBLE);
        forget.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.confirm, R.id.forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                verifyOldPassword();
                break;
            case R.id.forget:
                // Forget drops the old-password check: the phone-code screen opens and this one
                // finishes, so back does not return here.
                openActivity(VerificationPhoneNumActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void verifyOldPassword(){
        // Both callbacks below dismiss the loading indicator first, so it never outlives the
        // request whatever branch runs.
        showLoading(getString(R.string.loading));
        RequestSigner signer = new RequestSigner();
        HashMap<String,String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context,"user_id"));
        params.put("pwdType","pay");
        params.put("oldpassword",oldPassword);
        // Signing comes after every field is put, so all three parameters are in the map when sign
        // sees it.
        signer.sign(params);
        postRequest("/mobile/user/updatePassword", params, new ResultCallback<String>(){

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
                        // Only the exact string "5" counts as a match. JSONObject.getString throws
                        // if data is missing, and the catch below only prints that.
                        if ("5".equals(data)) {
                            SettingPaymentActivity.Companion.actionStartUpdate(VerificationOldPswd.this, oldPassword);
                            finish();
                        }else{
                            // The first listener sends the user to phone-code verification and
                            // finishes this screen; the second clears the entry so the password
                            // can be typed again.
                            showConfirmDialog("温馨提示", "您输入的原支付密码有误", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    openActivity(VerificationPhoneNumActivity.class);
                                    finish();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    payPwdView.clearPassword();
                                }
                            });

                        }
                    } else {
                        // When isSuccess is false, the server's message is shown as a toast.
                        showToast(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // initViews uses views from this layout, so it must follow setContentLayout.
        setContentLayout(R.layout.activity_setting_paypswd);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        initViews();
    }

    @Override
    protected void onEvent(String action, Object event) {
        super.onEvent(action, event);
        // On the password-set event this records user_pay_pass as true in shared preferences;
        // unlike the phone screen, it does not finish here.
        if(action.equals("com.cb.notification.SETTING_PASSWORD_SUCCESS")){
            SharedPrefUtils.putValue(VerificationOldPswd.this,"user_pay_pass",true);
        }
    }



    @Override
    public void onInputFinish(String password) {
        ErrorHandler.getInstance().log("jsmith onInputFinish");
        oldPassword = password;
    }

    @Override
    protected String[] getPermissions() {
        // Names the single action that onEvent compares against.
        return new String[]{"com.cb.notification.SETTING_PASSWORD_SUCCESS"};
    }
}

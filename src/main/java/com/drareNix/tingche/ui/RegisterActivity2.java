/*
 * Second registration screen: it collects a verification code, a login password and a payment
 * password for the phone number passed in the launching intent, and posts them as JSON to the
 * register endpoint. initData sets the layout and reads the phone. A tap on the register view
 * checks the two passwords and calls submitRegister. Its callback closes the progress dialog, and
 * on a success response whose data is "1" it broadcasts a registration notice and finishes the
 * screen.
 */
package com.drareNix.tingche.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity2 extends BaseActivity {
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.paypswd)
    EditText paypswd;
    @BindView(R.id.register)
    TextView register;

    /**
     * Read once from the "phone" intent extra in initTitleAndPhone and sent unchanged as phonenum;
     * it is not checked here.
     */
    private String phone ;

    private void initTitleAndPhone() {
        showNavigationBar(false);
        navigationBar.setTitle("注册");
        phone = IntentUtils.getStringExtra(getIntent(), "phone");
    }

    /**
     * The progress dialog is shown before the request, and both callback branches close it first,
     * so every completed request clears it.
     */
    private void submitRegister() throws JSONException {
        showProgressDialog(getString(R.string.loading));
        JSONObject param = new JSONObject();
        param.put("phonenum", phone);
        param.put("password", password.getText().toString().trim());
        param.put("checkcode", code.getText().toString().trim());
        param.put("payPwd",paypswd.getText().toString().trim());

        // All four values are trimmed before sending, so a password typed with leading or trailing
        // spaces is registered without them.
        postRequest("/mobile/user/regist", param.toString(), new ResultCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
                try {
                    if(ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject json = new JSONObject(response);
                        // getString throws if "data" is absent, which lands in the catch below and
                        // shows the failure dialog.
                        String result = json.getString("data");
                        // With a success response, a data value other than "1" shows no dialog and
                        // leaves the screen open.
                        if ("1".equals(result)) {
                            showMessageDialog("注册成功");
                            BroadcastSender.getInstance().send(
                                    "com.cb.notification.REGISTER_SUCCESS");
                            finish();
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // Parse failures are printed and reported to the user.
                    e.printStackTrace();
                    showMessageDialog("注册失败");
                }

            }
        });
    }




    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_register2);
        initTitleAndPhone();
    }

    @OnClick(R.id.register)
    public void onViewClicked() {
        // Only the two password fields are checked before submitting; the first empty one decides
        // which prompt is shown.
        if(StringUtils.isEmpty(password)){
            showMessageDialog("请输入密码");
        }else if(StringUtils.isEmpty(paypswd)){
            showMessageDialog("请输入支付密码");
        }else{
            try {
                // Exceptions thrown while building the request are printed and not shown to the
                // user.
                submitRegister();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Lets a user either set a first password or change an existing one, depending on the "modifyType"
 * intent extra. With 1, the old-password row is hidden and only the new password is sent. Any
 * other value leaves that row as the layout defines it and sends both the old and new passwords.
 * Three eye icons each switch their field between masked and plain display, using a flag per
 * field. Confirm validates the fields and then calls setNewPassword or changePassword; both post
 * to the same update endpoint with the user id from preferences.
 */
package com.drareNix.tingche.ui;

import android.annotation.SuppressLint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.WebAction;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ForgetPswdActivity extends BaseActivity {

    @BindView(R.id.oldpswd)
    EditText oldpswd;
    @BindView(R.id.newPswd)
    EditText newPswd;
    @BindView(R.id.newAgin)
    EditText newAgin;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.oldLine)
    View oldLine;
    @BindView(R.id.seeOld)
    ImageView seeOld;
    @BindView(R.id.seeNew)
    ImageView seeNew;
    @BindView(R.id.seeNewAgain)
    ImageView seeNewAgain;
    @BindView(R.id.oldLayout)
    LinearLayout oldLayout;
    /**
     * The initial 1 is always overwritten in initData. There the missing-extra default is 0, so an
     * intent without the extra selects change mode.
     */
    private int modifyType = 1;
    /**
     * Each flag is read before it is flipped. From false, a tap applies the masking transformation
     * and the plain icon, then sets the flag to true; the next tap shows the text and the black
     * icon.
     */
    private boolean oldPswdVisible = false;
    private boolean newPswdVisible = false;
    private boolean newAgainVisible = false;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_modify_password);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        modifyType = IntentUtils.getIntExtra(getIntent(), "modifyType", 0);
        navigationBar.setTitle(modifyType == 1 ? "设置密码" : "修改密码");
        // Set mode hides both the row and its divider line and relabels the button. Other values
        // change none of these views.
        if (modifyType == 1) {
            oldLayout.setVisibility(View.GONE);
            oldLine.setVisibility(View.GONE);
            confirm.setText("设置");
        } else {
            if (modifyType == 1) {
                oldLayout.setVisibility(View.VISIBLE);
                oldLine.setVisibility(View.VISIBLE);
                confirm.setText("修改");
            }
        }
    }

    @OnClick({R.id.seeOld, R.id.seeNew, R.id.confirm, R.id.seeNewAgain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.seeOld:
                if (oldPswdVisible) {
                    //默认是不可见的   需要可见时
                    oldpswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moving the selection to the text length puts the cursor back after the last
                    // character once the display method has changed.
                    oldpswd.setSelection(oldpswd.getText().toString().length());
                    seeOld.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn_black);
                } else {
                    //设置文本为暗文显示(密码不可见)
                    oldpswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldpswd.setSelection(oldpswd.getText().toString().length());
                    seeOld.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn);
                }
                oldPswdVisible = !oldPswdVisible;
                break;
            case R.id.seeNew:
                if (newPswdVisible) {
                    //默认是不可见的   需要可见时
                    newPswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPswd.setSelection(newPswd.getText().toString().length());
                    seeNew.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn_black);
                } else {
                    //设置文本为暗文显示(密码不可见)
                    newPswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPswd.setSelection(newPswd.getText().toString().length());
                    seeNew.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn);
                }
                newPswdVisible = !newPswdVisible;
                break;
            case R.id.seeNewAgain:
                if (newAgainVisible) {
                    //默认是不可见的   需要可见时
                    newAgin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newAgin.setSelection(newAgin.getText().toString().length());
                    seeNewAgain.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn_black);
                } else {
                    //设置文本为暗文显示(密码不可见)
                    newAgin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newAgin.setSelection(newAgin.getText().toString().length());
                    seeNewAgain.setImageResource(com.amap.api.navi.R.drawable.amap_navi_route_icon_input_back_btn);
                }
                newAgainVisible = !newAgainVisible;
                break;
            case R.id.confirm:
                // Set mode checks only the two new-password fields. Change mode also requires a
                // non-blank old password, and checks it first.
                if (modifyType == 1) {
                    if (StringUtils.isBlank(newPswd.getText().toString().trim()) || StringUtils.isBlank(newAgin.getText().toString().trim())) {
                        showToast("请输入密码");
                    } else if (newPswd.getText().toString().trim().equals(newAgin.getText().toString().trim())) {
                        setNewPassword();
                    } else {
                        showToast("两次输入密码不一致");
                    }
                } else {
                    if (StringUtils.isBlank(oldpswd.getText().toString().trim())) {
                        showToast("请输入旧密码");
                    } else if (StringUtils.isBlank(newPswd.getText().toString().trim()) || StringUtils.isBlank(newAgin.getText().toString().trim())) {
                        showToast("请输入密码");
                    } else if (newPswd.getText().toString().trim().equals(newAgin.getText().toString().trim())) {
                        changePassword();
                    } else {
                        showToast("两次输入密码不一致");
                    }
                }
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setNewPassword() {
        showProgressDialog(getString(R.string.loading));
        RequestSigner req = new RequestSigner();
        HashMap<String, String> params = new HashMap();
        // The user id comes from the "user_id" preference. The action is set on the signer before
        // sign is called with the finished map.
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("newpassword", newPswd.getText().toString().trim());
        req.setAction(WebAction.USER_REGISTER);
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
                // The raw response is logged before parsing, so it is recorded even if parsing
                // later throws.
                ErrorHandler.getInstance().log("response login response !" + response);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // Only "0" and "-1" are handled. Any other data value leaves the screen
                        // open with no toast.
                        if ("0".equals(new JSONObject(response).getString("data"))) {
                            showToast("设置成功");
                            // The success broadcast is sent before finish, while the activity is
                            // still running.
                            org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SETTING_PASSWORD_SUCCESS");
                            ForgetPswdActivity.this.finish();
                        } else if ("-1".equals(new JSONObject(response).getString("data"))) {
                            showToast("设置失败");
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
     * 修改密码
     */
    private void changePassword() {
        showProgressDialog(getString(R.string.loading));
        RequestSigner req = new RequestSigner();
        HashMap<String, String> params = new HashMap();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("oldpassword", oldpswd.getText().toString().trim());
        params.put("newpassword", newPswd.getText().toString().trim());
        req.setAction(WebAction.USER_REGISTER);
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
                // The response is logged before parsing, as in setNewPassword.
                ErrorHandler.getInstance().log("response login response !" + response);
                try {
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        // "0" closes the screen, "-1" reports failure, and "1" reports a wrong old
                        // password. Other values show nothing. JSON errors are caught and only
                        // printed.
                        if ("0".equals(new JSONObject(response).getString("data"))) {
                            showToast("修改成功");
                            ForgetPswdActivity.this.finish();
                        } else if ("-1".equals(new JSONObject(response).getString("data"))) {
                            showToast("修改失败");
                        } else if ("1".equals(new JSONObject(response).getString("data"))) {
                            showToast("旧密码输入有误");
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

}

/*
 * Sets a payment password by having the user enter it twice on PayPwdView with its input pad.
 * onInputFinish stores the first entry, clears the pad and shows the confirm button row; the next
 * entry is stored as confirmPassword. Confirm compares the two. A mismatch returns to the
 * first-entry state; a match signs and sends the update request. A success response with data "0"
 * sends a broadcast and closes the screen.
 */
package com.drareNix.tingche.ui;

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
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingPaymentActivity extends BaseActivity implements PayPwdView.PasswordInputListener {

  @BindView(android.support.v4.R.id.title)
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
   * True until the first full entry arrives; it decides which password field onInputFinish fills.
   */
  private boolean firstInput = true;
  private String firstPassword = "";
  /**
   * Stays empty until the second entry finishes, so pressing confirm before then takes the
   * mismatch branch.
   */
  private String confirmPassword = "";

  private void initPayPwdView() {
    showNavigationBar(false);
    navigationBar.setTitle("设置支付密码");

    // Connects the pad to the password view and registers this activity for onInputFinish
    // callbacks.
    payPwdView.setInputMethodView(inputMethodView);
    payPwdView.setInputCallBack(this);
  }

  /**
   * Puts hyid, pwdType and newpassword into a map and signs it before sending. The progress dialog
   * is dismissed on both failure and success.
   */
  private void submitNewPassword() {
    showProgressDialog(getString(R.string.loading));
    RequestSigner requestSigner = new RequestSigner();
    HashMap<String, String> map = new HashMap<>();
    map.put("hyid", SharedPrefUtils.getString(context, "user_id"));
    map.put("pwdType", "pay");
    map.put("newpassword", confirmPassword);
    // Called after all three entries are in the map, on the same map that sendRequest receives.
    requestSigner.sign(map);
    sendRequest("/mobile/user/updatePassword", map, new ResultCallback<String>() {
      @Override
      public void onFailure(Request request, final Exception e) {
        dismissProgressDialog();
        ErrorHandler.getInstance().handleError(e);
      }

      @Override
      public void onSuccess(String response) {
        dismissProgressDialog();
        try {
          if (ResponseParser.getInstance().isSuccess(response)) {
            // A success response still has a result code in data; only "0" counts as a password
            // set.
            String data = new JSONObject(response).getString("data");
            if ("0".equals(data)) {
              showMessageDialog("设置成功");
              org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.SETTING_PASSWORD_SUCCESS");
              SettingPaymentActivity.this.finish();
            } else {
              showMessageDialog("设置失败");
            }
          } else {
            showMessageDialog(ResponseParser.getInstance().getMessage(response));
          }
        } catch (Exception e) {
          // Parse errors are only printed; the progress dialog was already dismissed above.
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void initData() {
    setContentLayout(R.layout.activity_setting_paypswd);
    StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
    initPayPwdView();
  }

  @OnClick({R.id.confirm, R.id.forget})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.confirm:
        // A mismatch puts the screen back to first-entry state and clears the pad and the stored
        // second entry.
        if (!firstPassword.equals(confirmPassword)) {
          showMessageDialog("两次输入不一致");
          firstInput = true;
          confirmPassword = "";
          buttonLayout.setVisibility(View.GONE);
          title.setText("请输入6位支付密码");
          payPwdView.clearInput();
        } else {
          submitNewPassword();
        }
        break;
      case R.id.forget:
        break;
    }
  }

  @Override
  public void onInputFinish(String psw) {
    ErrorHandler.getInstance().log("dev onInputFinish");
    // Example: a first entry of 123456 goes into firstPassword and the pad clears. A second entry
    // of 123456 becomes confirmPassword, and confirm then submits it.
    if (firstInput) {
      firstPassword = psw;
      firstInput = false;
      payPwdView.clearInput();
      buttonLayout.setVisibility(View.VISIBLE);
      title.setText("请再次输入支付密码");
    } else {
      // Another entry before confirm replaces confirmPassword and keeps firstPassword.
      confirmPassword = psw;
    }
  }
}

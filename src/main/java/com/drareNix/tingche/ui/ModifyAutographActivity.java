/*
 * Lets the user change their name and save it to the server. Tapping save with an empty field
 * shows a prompt; otherwise submitUsername posts a JSON body holding the stored user_id and the
 * trimmed text. A reply counts as success only when ResponseParser accepts it and its data field
 * is the string "true". The name is then stored locally under user_name, a refresh broadcast
 * carries it to listeners, and the screen closes.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import org.notify.center.core.sender.BroadcastSender;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyAutographActivity extends BaseActivity {


    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.sava)
    Button sava;

    /**
     * Called by BaseActivity to build the screen, with the status bar in the theme colour.
     */
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_autograph);
        StatusBarUtils.setStatusBarColor(ModifyAutographActivity.this, getResources().getColor(R.color.app_themeColor));
        initTitle();
    }

    private void initTitle() {
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.modity_name));
    }

    /**
     * The progress dialog shown here is closed first in both callbacks, so it goes away whether
     * the request fails or returns.
     */
    public void submitUsername() throws JSONException {

        showProgressDialog(getString(R.string.loading));
        JSONObject paramsObj = new JSONObject();

        paramsObj.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        paramsObj.put("username", name.getText().toString().trim());
        // sex, email and htlx are sent as fixed values alongside the edited name.
        paramsObj.put("sex", "1");
        paramsObj.put("email", "");
        paramsObj.put("htlx", "");

        post("/mobile/user/updateUser", paramsObj.toString(), new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onSuccess(String response) {
                dismissProgressDialog();
             try {
                 if (ResponseParser.getInstance().isSuccess(response)) {
                     JSONObject result = new JSONObject(response);
                     // Example: data "true" saves the name and closes the screen, while "false" or
                     // a missing data field (optString then gives an empty string) shows the
                     // failure message.
                     if ("true".equals(result.optString("data"))) {
                         showMessageDialog(getString(R.string.modity_success));
                         // The name is read and trimmed again from the field, the same text that
                         // was sent.
                         SharedPrefUtils.put(context, "user_name", name.getText().toString().trim());
                         BroadcastSender.getInstance().send("com.cb.notification.REFRESH_INFOR_PAGE", name.getText().toString().trim());
                         finish() ;
                     } else {
                         showMessageDialog(getString(R.string.modity_fail));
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
     * Only the save button is routed here, and an empty field never reaches the network call.
     */
    @OnClick(R.id.sava)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sava:
                if(StringUtils.isEmpty(name)){
                    showMessageDialog(getString(R.string.input_username));
                }else{
                    try {
                        submitUsername();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}

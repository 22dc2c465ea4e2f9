/*
 * Collects a free-text feedback message and posts it, with the stored user id and name, to
 * /mobile/user/addUserIdea. A click on the submit button goes through onViewClicked, which rejects
 * empty input before submitComment builds, signs and sends the parameters. The callback closes the
 * progress dialog on every outcome, then either finishes the activity or shows a message.
 */
package com.drareNix.tingche.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 用户评论
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.comfit)
    Button comfit;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_comment);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.user_evaluate));
        setupViews();
    }

    private void setupViews() {
    }

    /**
     * 反馈评论
     */
    public void submitComment() {
        // The progress dialog opened here is closed in both onError and onResponse, so every
        // outcome of the request dismisses it.
        showProgressDialog(getString(R.string.loading));
        RequestSigner requestSigner = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        // User id and name come from shared preferences under "user_id" and "user_name". The text
        // sent is the trimmed field content, which onViewClicked has already checked is not empty.
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        params.put("username",SharedPrefUtils.getString(context, "user_name"));
        params.put("content", content.getText().toString().trim());
        // Signing happens after all three entries are in the map; an entry put after this call
        // would not be in what sign received.
        requestSigner.sign(params);
        sendRequest("/mobile/user/addUserIdea", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                //显示错误信息
                ErrorHandler.getInstance().handleException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try {
                    // A success status alone is not enough: the activity closes only when "data"
                    // is above zero. A parse error is printed and a failure message is shown, so the
                    // user still gets a dialog.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        int data = jsonObject.getInt("data");
                        if (data > 0){
                            showMessageDialog("提交成功");
                            finish();
                        }else {
                            showMessageDialog("提交失败");
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessageDialog("提交失败");
                }
            }
        });
    }

    /**
     * Bound to the comfit button through the view binding; an empty field shows a prompt and sends
     * nothing.
     */
    @OnClick(R.id.comfit)
    public void onViewClicked() {
        if (StringUtils.isInputEmpty(content)) {
            showMessageDialog("请输入反馈内容");
        } else {
            submitComment();
        }
    }
}

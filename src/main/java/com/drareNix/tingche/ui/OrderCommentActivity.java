/*
 * Screen where the user writes a text evaluation of one order record and submits it. onCreate sets
 * the layout and sizes the window, then initViews reads the "record" extra and finds the views
 * before bindListeners wires them, so that order must hold. A text watcher keeps a
 * remaining-character counter in step with the input. The send button runs submitComment, which
 * checks the trimmed length, shows a progress dialog and posts the parameters; on success it
 * closes the screen and broadcasts the record.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareNix.tingche.bean.OrderBean;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.okhttp.request.RequestBuilder;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.view.ToastUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

public class OrderCommentActivity extends Activity {
    /**
     * Order read from the "record" extra, with null as the fallback; submitComment reads its
     * second value as the goods id and its first as the goods-unit id, so it must be set before
     * sending.
     */
    private OrderBean.TransactionRecord orderRecord;
    private LinearLayout closeLayout;
    private TextView sendButton;
    private EditText commentInput;
    private TextView commentCount;
    /**
     * Loading dialog built lazily: showProgress creates it only while it is null, and
     * dismissProgress sets it back to null, so the next show builds a new one.
     */
    private Dialog progressDialog;
    private Dialog confirmDialog;

    private void initViews() {
        // Runs after setContentView in onCreate, because findViewById searches the inflated
        // layout.
        orderRecord = (OrderBean.TransactionRecord) IntentUtils.getExtra(getIntent(), "record", null);
        closeLayout = (LinearLayout) findViewById(R.id.close);
        sendButton = (TextView) findViewById(R.id.sendBtu);
        commentInput = (EditText) findViewById(R.id.comment_content);
        commentCount = (TextView) findViewById(R.id.comment_count);
    }

    public void showToast(String info) {
        ToastUtils.makeText(this, info, 0).show();
    }

    /**
     * Used only for the counter display; submitComment checks its own literal limit of 100, so
     * changing this value does not change what can be sent.
     */
    private int maxLength = 100;

    private void bindListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OrderCommentActivity.this.submitComment();
            }
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int num = maxLength - count;
                commentCount.setText("" + num);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int num = maxLength - count;
                commentCount.setText("" + num);
            }

            public void afterTextChanged(Editable s) {
                // Recomputed from the whole text after every edit, so the final counter is
                // correct: 104 characters show -4 in red, and 100 characters show 0 in gray.
                int num= maxLength - commentInput.getText().toString().length();
                commentCount.setText(""+ num);
                if (num<0){
                    commentCount.setTextColor(Color.RED);
                }else {
                    commentCount.setTextColor(Color.GRAY);
                }
            }
        });
    }

    private void submitComment() {
        String content = commentInput.getText().toString().trim();
        // Length is measured after trim, so input made only of spaces counts as empty. Only 1 to
        // 100 characters pass; any other length shows a one-button message and returns before any
        // request is made.
        if (content.length() < 1||content.length()>100){
            showConfirmDialog("内容长度应为1到100个字符", "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            return;
        }
        // Shown before the request starts, and both callbacks dismiss it first, so it stays up for
        // the whole call.
        showProgress("正在提交...");
        RequestSigner auth = new RequestSigner();
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("goodsId", orderRecord.getSecond());
        params.put("goodsUnitId", orderRecord.getFirst());
        params.put("evaluateContent", content);
        auth.setParams(params);
        new RequestBuilder.Builder().url(ApiConfig.commitComment).params(auth.getParams())
                .execute(new ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // The dialog is dismissed before the error reaches the shared handler, so
                        // it never stays up after a failed call.
                        dismissProgress();
                        ErrorHandler.getInstance().handle(e);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            dismissProgress();
                            // On success the screen finishes and the record is sent as a broadcast
                            // under the order-comment-success action. Otherwise the server message
                            // is shown as a toast and the screen stays open for another try.
                            if (ResponseParser.getInstance().isSuccess(response)) {
                                finish();
                                org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.ORDER_COMMENT_SUCCESS",orderRecord);
                            } else {
                                showToast(ResponseParser.getInstance().getMessage(response));
                            }
                        } catch (Exception e) {
                            // An exception from parsing or the broadcast is printed and dropped,
                            // and the screen is left as it is.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Does nothing when no dialog exists. A dismiss that throws, for example because the window is
     * already gone, is printed and ignored, and the field is cleared either way.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
                System.err.println("之前的activity被销毁，dialog关闭异常。该报错可以忽略");
            }
            progressDialog = null;
        }
    }

    /**
     * While the activity is finishing, an existing dialog is closed and nothing is shown.
     * Otherwise the dialog and its loading animation are built once, and each call only updates
     * the message and shows the dialog, so repeated calls do not stack dialogs.
     */
    public void showProgress(String message) {
        if (isFinishing()) {
            dismissProgress();
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.CustomProgressDialog);
            progressDialog.setContentView(R.layout.progress_dialog_submit);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) progressDialog.getWindow().findViewById(R.id.loadingImageView)).getBackground();
            animationDrawable.start();
        }
        TextView messageTv = (TextView) progressDialog.getWindow().findViewById(R.id.id_tv_loadingmsg);
        messageTv.setText(message);
        try{
            progressDialog.show();
        }catch (Exception e){
            System.out.println("loading框show方法出错，异常被捕获");
            e.printStackTrace();
        }
    }

    /**
     * Builds a new centered dialog each time, with msg as its title and buttonText on its single
     * button. The button dismisses the dialog and then calls listener, when it is non-null, with 0
     * as the which value.
     */
    public void showConfirmDialog(String msg, String buttonText, final DialogInterface.OnClickListener listener) {
        confirmDialog = new Dialog(this, R.style.Theme_dialog);
        Window dialogWindow = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
        }
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.changepass_comm_dialog, null);
        TextView title = (TextView) view.findViewById(androidx.core.R.id.title);
        title.setText(msg);
        Button okBtn = (Button) view.findViewById(R.id.ok);
        okBtn.setText(buttonText);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if (listener != null)
                    listener.onClick(confirmDialog, 0);
            }
        });
        confirmDialog.setContentView(view);
        confirmDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        // Applied after setContentView so the window fills the screen width but is only as tall as
        // its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
        bindListeners();
    }
}

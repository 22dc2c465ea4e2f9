/*
 * Phone-and-code login screen. Tapping the code view checks the phone number, starts a 60-second
 * countdown that disables and relabels that view, and asks the LoginPresenter to send a code with
 * "L". The login view checks both fields and the number format, then calls login with "2" as third
 * argument. On success it saves the session, broadcasts USER_LOGIN_SUCCESS and finishes the
 * activity. It also subscribes to BIND_LOGIN_SUCCESS and USER_LOGIN_SUCCESS, so either one posted
 * elsewhere finishes the activity; the agreement text is partly recolored and opens a web page.
 */
package com.drareNix.tingche.ui.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.User;
import com.drareNix.tingche.contract.LoginContract;
import com.drareNix.tingche.presenter.LoginPresenter;
import com.drareNix.tingche.ui.BusinessWebActivity;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.SessionManager;
import com.drareNix.tingche.utils.SimpleTextWatcher;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

import org.notify.center.core.sender.BroadcastSender;

public class LoginPhoneFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Created in onViewCreated, then cancelled and nulled in onDestroyView, so it stops ticking
     * once the view is gone.
     */
    private LoginPhoneFragment.CodeCountDownTimer codeTimer;

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.verifyCode)
    EditText userPwd;
    /**
     * Send-code view; the timer disables it while counting down.
     */
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.loginBt)
    TextView loginBtn;

    @Override
    public void onLoginSuccess(User user) {
        // As in LoginFragment, the session is saved and USER_LOGIN_SUCCESS posted before finishing.
        SessionManager sessionManager = new SessionManager(context.getApplicationContext());
        sessionManager.saveUser(user);
        BroadcastSender.getInstance().post("com.cb.notification.USER_LOGIN_SUCCESS");
        AppContext.getInstance().setUserId(user.getHyid());
        getActivity().finish();
    }

    @Override
    public void onCodeSent(boolean success) {
        if (success) {
            showToastMessage(getResources().getString(R.string.code_send));
        }
    }

    /**
     * Both watchers update the same login button from isInputValid, so it is enabled only while
     * neither field is empty.
     */
    private void addInputWatcher(EditText input, View button) {
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                button.setEnabled(isInputValid());
            }
        });
    }

    private void setupViews() {
        addInputWatcher(username, loginBtn);
        addInputWatcher(userPwd, loginBtn);
        SpannableStringBuilder spStr = new SpannableStringBuilder(agreement.getText().toString());
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.grey));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.app_themeColor));
        // Characters 0 to 27 are grey and 28 to 35 take the theme color; the agreement text must
        // be at least 36 characters long or setSpan throws.
        spStr.setSpan(span1, 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(span2, 28, 36, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        agreement.setText(spStr);
    }

    public boolean isInputValid() {
        return !StringUtils.isTextEmpty(username) && !StringUtils.isTextEmpty(userPwd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_phone, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 60,000 ms in total with a 1,000 ms interval gives about one label update per second.
        codeTimer = new LoginPhoneFragment.CodeCountDownTimer(60 * 1000, 1000);
        presenter = new LoginPresenter();
        presenter.attachView(this);
        setupViews();
    }

    @OnClick({R.id.code, R.id.agreement, R.id.loginBt})
    public void onViewClicked(View view) {
        // Both values are read before the switch, so they are trimmed for every branch, including
        // agreement, where they are unused.
        String userStr = username.getText().toString().trim();
        String code1 = userPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.code:
                if (StringUtils.isEmpty(userStr)) {
                    showToastMessage(getString(R.string.input_login_phone));
                     break;
                }
                if (!DateUtils.isPhoneNumber(userStr)) {
                    showToastMessage(getString(R.string.phone_format_mistaken));
                     break;
                }
                // The countdown starts before the request, so the view stays locked for 60 s
                // whether or not the send succeeds.
                codeTimer.start();
                presenter.sendCode(userStr, "L");
                break;
            case R.id.agreement:
                Intent intent = new Intent(context, BusinessWebActivity.class);
                IntentUtils.putExtra(intent, "title", "用户服务协议");
                IntentUtils.putExtra(intent, "loadUrl", "http://static.example/link/privacy_file.html");
                startActivity(intent);
                break;
            case R.id.loginBt:
                // Checks run in the order empty phone, empty code, phone format, and the first
                // failure shows its toast and stops; for example, an empty code together with a
                // badly formed number reports the missing code.
                if (StringUtils.isTextEmpty(username)) {
                    showToastMessage(getString(R.string.input_login_phone));
                     break;
                }
                if (StringUtils.isTextEmpty(userPwd)) {
                    showToastMessage(getString(R.string.input_login_code));
                     break;
                }
                if (!DateUtils.isPhoneNumber(username.getText().toString().trim())) {
                    showToastMessage(getString(R.string.phone_format_mistaken));
                     break;
                }
                presenter.login(userStr, code1, "2");
                break;
        }
    }

    @Override
    protected String[] observeNotifications() {
        return new String[]{"com.cb.notification.BIND_LOGIN_SUCCESS", "com.cb.notification.USER_LOGIN_SUCCESS"};
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from writing to the code view after it is
        // destroyed. Unregistering here stops notifications from reaching this fragment once it
        // has no views.
        super.onDestroyView();
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        unregisterNotification();
    }

    @Override
    protected void processNotifications(String name, Object value) {
        super.processNotifications(name, value);
        // Either subscribed name finishes the host activity, so a login completed elsewhere also
        // closes this screen.
        if (name.equals("com.cb.notification.BIND_LOGIN_SUCCESS"))
            getActivity().finish();
        if (name.equals("com.cb.notification.USER_LOGIN_SUCCESS"))
            getActivity().finish();
    }

    /**
     * Drives the send-code view's label and clickability; it runs until it finishes or is
     * cancelled.
     */
    class CodeCountDownTimer extends CountDownTimer {

        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onFinish() {
            code.setText(getString(R.string.getcaptchas));
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            code.setClickable(false);
            code.setText(getString(R.string.code) + "(" + millisUntilFinished / 1000 + "s)");
        }
    }

}

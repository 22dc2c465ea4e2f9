/*
 * Password login screen. Edits to the username and password fields decide whether the login view
 * is enabled, and a click on it checks both fields and asks a LoginPresenter to log in with "1" as
 * third argument. The presenter reports back through LoginContract.LoginView. On success the user
 * is saved in the session, USER_LOGIN_SUCCESS is broadcast, the user id is stored in AppContext
 * and the host activity finishes. The forget view opens ForgetPswd2Activity.
 */
package com.drareNix.tingche.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.drareNix.tingche.ui.ForgetPswd2Activity;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.SessionManager;
import com.drareNix.tingche.utils.SimpleTextWatcher;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

import org.notify.center.core.sender.BroadcastSender;

public class LoginFragment extends BaseMvpFragment<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText userPwd;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.loginBt)
    TextView loginBtn;

    @Override
    public void onLoginSuccess(User user) {
        SessionManager sessionManager = new SessionManager(context.getApplicationContext());
        sessionManager.saveUser(user);
        // Posting USER_LOGIN_SUCCESS also reaches any LoginPhoneFragment still registered, and its
        // processNotifications finishes its own activity.
        BroadcastSender.getInstance().post("com.cb.notification.USER_LOGIN_SUCCESS");
        AppContext.getInstance().setUserId(user.getHyid());
        getActivity().finish();
    }

    @Override
    public void onCodeSent(boolean success) {

    }

    /**
     * After each edit in either field, the button is enabled only when both fields are non-empty
     * according to StringUtils.isTextEmpty; before the first edit, its state comes from the
     * layout.
     */
    private void addInputWatcher(EditText input) {
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                loginBtn.setEnabled(isInputValid());
            }
        });
    }

    private void setupInputWatchers() {
        addInputWatcher(username);
        addInputWatcher(userPwd);
    }

    public boolean isInputValid() {
        return !StringUtils.isTextEmpty(username) && !StringUtils.isTextEmpty(userPwd);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is attached each time the view is created; BaseMvpFragment detaches it
        // in onDestroyView.
        presenter = new LoginPresenter();
        presenter.attachView(this);
        setupInputWatchers();
    }

    @OnClick({R.id.forget, R.id.loginBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget:
                startActivity(ForgetPswd2Activity.class);
                break;
            case R.id.loginBt:
                String userStr = username.getText().toString().trim();
                String pwdStr = userPwd.getText().toString().trim();
                // The button can be enabled by the layout before any edit, so emptiness is checked
                // again here. The first empty field stops the click with its own toast, and only
                // the trimmed values reach the presenter.
                if (StringUtils.isTextEmpty(username)) {
                    showToastMessage(getString(R.string.input_login_phone));
                     break;
                }
                if (StringUtils.isTextEmpty(userPwd)) {
                    showToastMessage(getString(R.string.input_login_password));
                     break;
                }
                presenter.login(userStr, pwdStr, "1");
                break;
        }
    }
}

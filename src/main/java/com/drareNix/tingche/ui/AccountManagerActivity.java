/*
 * Account management screen with three rows that open other screens: unbinding the phone number,
 * changing the login password, and the payment password. The payment-password row picks its target
 * from the boolean "user_pay_pass" preference: when true, the old-password verification screen
 * opens, otherwise phone-number verification opens.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.VerificationPhoneNumActivity;

/**
 * 账户管理
 */
public class AccountManagerActivity extends BaseActivity {


    @BindView(R.id.updateAccount)
    LinearLayout updateAccount;
    @BindView(R.id.updatePass)
    LinearLayout updatePass;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_account_manager);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        initTitle();
    }

    private void initTitle() {
       showNavigationBar(false);
       navigationBar.setTitle(getResources().getString(com.amap.api.navi.R.string.status_bar_time_noon));
    }

    /**
     * ButterKnife routes clicks from all three rows here, and the view id selects the screen to
     * open. updatePayPass has no bound field, only this handler.
     */
    @OnClick({R.id.updateAccount, R.id.updatePass, R.id.updatePayPass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 跳进解绑手机号
            case R.id.updateAccount:
                openActivity(UnBindPhoneActivity.class);
                break;
            // 修改登录密码
            case R.id.updatePass:
                openActivity(ForgetPswd2Activity.class);
                break;
            // 修改支付密码
            case R.id.updatePayPass:
                boolean booleanData = SharedPrefUtils.getBoolean(this, "user_pay_pass");
                if (booleanData) {
                    openActivity(VerificationOldPswd.class);
                } else {
                    openActivity(VerificationPhoneNumActivity.class);
                }
                break;
        }
    }
}

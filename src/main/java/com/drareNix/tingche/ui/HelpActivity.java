/*
 * Shows a help-centre screen: initData inflates the help layout and titles the navigation bar, and
 * taps on the help, payment-mode and customer-service rows reach onClick through
 * HelpActivity_ViewBinding.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.renmevik.tingche.R;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.help)
    LinearLayout help;
    @BindView(R.id.payMode)
    LinearLayout payMode;
    @BindView(R.id.customerService)
    LinearLayout customerService;
    private void setupTitle() {
        showNavigationBar(false);
        navigationBar.setTitle("帮助中心");
    }
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_help);
        setupTitle();
    }

    /**
     * Each id listed here gets a debouncing click listener in HelpActivity_ViewBinding, which
     * passes the tapped view so the switch can branch on its id.
     */
    @OnClick({R.id.help, R.id.payMode, R.id.customerService})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.help:
                break;
            case R.id.payMode:
                break;
            case R.id.customerService:
                break;
        }
    }
}

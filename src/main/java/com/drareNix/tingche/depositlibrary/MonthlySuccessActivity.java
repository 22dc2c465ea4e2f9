package com.drareNix.tingche.depositlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;

import org.app.base.notify.broadcast.BroadcastSender;

@Route(path = "/depositlibrary/MonthlyPaymentSuccessActivity", extras = 32)
public class MonthlySuccessActivity extends BaseActivity {

    @BindView(R2.id.start_time)
    TextView startTime;
    @BindView(R2.id.duration_time)
    TextView durationTime;
    @BindView(R2.id.plate_number)
    TextView plateNumber;
    @BindView(R2.id.deposit_price)
    TextView depositPrice;

    /**
     * The extra keys must match what the caller puts in. Bundle.getString returns null for a
     * missing key, which leaves that field blank.
     */
    private void fillDetails() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            startTime.setText(bundle.getString("start_time"));
            durationTime.setText(bundle.getString("duration"));
            depositPrice.setText(bundle.getString("price"));
            plateNumber.setText(bundle.getString("plateNumber"));
        }
    }

    @Override
    protected void initData() {
        setContentLayout(DepositIds.layout.activity_monthly_success);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(DepositIds.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(DepositIds.string.user_vip_payment));
        // Runs last, after the layout and title are set.
        fillDetails();
    }

    @OnClick(R2.id.commit)
    public void onViewClicked(View view) {
        // Announces success first, then opens the record list. finish() keeps this screen off the
        // back stack.
        if (view.getId() == DepositIds.id.commit) {
            BroadcastSender.getInstance().send("com.cb.notification.MONTHLY_PAYMENT_ADD_SUCCESS");
            Router.getInstance().navigate("/depositlibrary/MonthlyPaymentRecordActivity");
            finish();
        }
    }
}

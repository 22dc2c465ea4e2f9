/*
 * Confirms a finished monthly-rental payment by showing the start time, duration, plate number and
 * price taken from the launching intent's extras. initData sets the layout, status-bar color and
 * title, and fills the detail fields last. Pressing the commit button broadcasts a payment-added
 * notice, opens the payment record screen and closes this one.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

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

import org.notify.center.core.sender.BroadcastSender;

@Route(path = "/depositlibrary/MonthlyPaymentSuccessActivity", extras = 32)
public class MonthlySuccessActivity extends BaseActivity {

    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.duration_time)
    TextView durationTime;
    @BindView(R.id.plate_number)
    TextView plateNumber;
    @BindView(R.id.deposit_price)
    TextView depositPrice;

    private void fillDetails() {
        Intent intent = getIntent();
        // Only a null intent is skipped; each text view shows whatever string its extra key holds:
        // "start_time", "duration", "price" or "plateNumber".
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
        setContentLayout(R.layout.activity_monthly_success);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.user_vip_payment));
        fillDetails();
    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            BroadcastSender.getInstance().send("com.cb.notification.MONTHLY_PAYMENT_ADD_SUCCESS");
            Router.getInstance().navigate("/depositlibrary/MonthlyPaymentRecordActivity");
            // Finishing after navigation removes this confirmation from the back stack, so Back
            // from the record list does not return here.
            finish();
        }
    }
}

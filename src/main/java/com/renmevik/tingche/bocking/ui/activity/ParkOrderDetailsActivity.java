package com.renmevik.tingche.bocking.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;

/**
 * 车主订单详情
 */
public class ParkOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.garageName)
    TextView garageName;
    @BindView(R.id.parkNo)
    TextView parkNo;
    @BindView(R.id.releaseTime)
    TextView releaseTime;
    @BindView(R.id.parkprice)
    TextView parkprice;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.userphone)
    TextView userphone;
    @BindView(R.id.licensePlate)
    TextView licensePlate;
    @BindView(R.id.leaseTime)
    TextView leaseTime;
    @BindView(R.id.income)
    TextView income;


    private void showOrderDetails() {
        showNavigationBar(false);
        navigationBar.setTitle("订单详情");
        // The bean must be supplied under "parkdetailsBean"; every line below reads from it
        // without a null check.
        ParkdetailsBean parkdetailsBean=(ParkdetailsBean) IntentUtils.getExtra(getIntent(),"parkdetailsBean",null);
        garageName.setText(parkdetailsBean.getCname());
        parkNo.setText(parkdetailsBean.getParkingNumber());
        releaseTime.setText(parkdetailsBean.getIssueTime());
        parkprice.setText(parkdetailsBean.getPrice());
        username.setText(parkdetailsBean.getUsername());
        userphone.setText(parkdetailsBean.getPhonenum());
        licensePlate.setText(parkdetailsBean.getPlateNumber());
        leaseTime.setText(parkdetailsBean.getTcsc());
        // The revenue is shown with the R.string.element text appended as its suffix.
        income.setText(parkdetailsBean.getRevenue()+getString(R.string.element));
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_parkorder_details);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        showOrderDetails();
    }
}

/*
 * Shows the details of one deposit record passed in through the intent extra "depositRecord".
 * initData installs the layout, status bar colour and title, then calls showDepositRecord. That
 * method fills in the amount, card and creation time, and maps the status code to a label and a
 * colour. It shows an error line for some codes and hides the expiry row whenever that line is
 * visible. The view fields are filled by DepositRecordDetainActivity_ViewBinding and must be set
 * before showDepositRecord touches them.
 */
package com.drareNix.tingche.depositlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.bean.DepositRecordModel;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.PriceUtils;
import com.renmevik.tingche.R;

@Route(path = "/depositlibrary/DepositRecordDetainActivity")
public class DepositRecordDetainActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.vehicle_head)
    RelativeLayout vehicleHead;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.bankCard)
    TextView bankCard;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.expireTime)
    TextView expireTime;
    @BindView(R.id.errorMsg)
    TextView errorMsg;
    @BindView(R.id.linear_expireTime)
    LinearLayout expireLinear;

    /**
     * Null unless the intent carries a "depositRecord" parcelable; in that case every text view
     * keeps its layout default and only the header height is applied.
     */
    private DepositRecordModel depositRecord;

    @Override
    protected void initData() {
        // The layout is set before any bound view is used, since showDepositRecord below writes to
        // them.
        setContentLayout(R.layout.activity_deposit_record_detain);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));

        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.deposit_detain_title));
        showDepositRecord();

    }

    private void showDepositRecord(){
        Intent intentGet = getIntent();
        if(intentGet != null){
            Bundle bundle = intentGet.getExtras();
            if(bundle != null){
                // containsKey guards the lookup, so a bundle without the key leaves depositRecord
                // null rather than reading a missing entry.
                if(bundle.containsKey("depositRecord")){
                    depositRecord = bundle.getParcelable("depositRecord");
                }
            }
        }
        if(depositRecord != null){
            price.setText(PriceUtils.format(depositRecord.getMoney()));
            bankCard.setText(depositRecord.getBankcard());
            createTime.setText(depositRecord.getCreateTime());
            // errorMsg starts hidden for every record; only the status branches below make it
            // visible again, and the visibility test further down depends on this reset.
            errorMsg.setVisibility(View.GONE);

            // Codes "1" and "4" only set the label, "3" also colours it green, while "2" and any
            // other value (for example "0") show errorMsg and use the theme colour; equals is
            // called on getStatus, so the status must be non-null.
            if(depositRecord.getStatus().equals("1")){
                status.setText(getResources().getString(R.string.deposit_status_1));
            }else if(depositRecord.getStatus().equals("2")){
                status.setText(getResources().getString(R.string.deposit_status_2));
                errorMsg.setVisibility(View.VISIBLE);
                status.setTextColor(getResources().getColor(R.color.app_themeColor));
            }else if(depositRecord.getStatus().equals("3")){
                status.setText(getResources().getString(R.string.deposit_status_3));
                status.setTextColor(getResources().getColor(R.color.app_green));
            }else if(depositRecord.getStatus().equals("4")){
                status.setText(getResources().getString(R.string.deposit_status_4));
            }else{
                status.setText(getResources().getString(R.string.deposit_status_5));
                errorMsg.setVisibility(View.VISIBLE);
                status.setTextColor(getResources().getColor(R.color.app_themeColor));
            }

            // Remark text is set even when errorMsg stays hidden; for example, status "1" with
            // remarks fills the text but keeps it invisible.
            if(!StringUtils.isEmpty(depositRecord.getRemarks())){
                errorMsg.setText(getResources().getString(R.string.depoist_commit_errMsg)+depositRecord.getRemarks());
            }

            // For example, status "2" makes errorMsg visible, so the expiry row is hidden and the
            // two never appear together.
            if(errorMsg.getVisibility()==View.VISIBLE){
                expireLinear.setVisibility(View.GONE);
            }
        }
        // Runs whether or not a record was found, giving the header full width and a fixed height
        // of 150dp converted to pixels for this screen.
        LinearLayout.LayoutParams headerParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this,150.0F));
        vehicleHead.setLayoutParams(headerParam);
    }
}

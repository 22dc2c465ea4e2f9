/*
 * Car-owner service screen opened through the ARouter path "/app/CarOwnerServiceActivity". It
 * shows the current address taken from the cached location in AppContext, and four category
 * buttons. Each button puts a type number from 1 to 4 and a keyword string into a bundle and opens
 * "/app/ShareParkingActivity" with it.
 */
package com.drareNix.tingche.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

@Route(path = "/app/CarOwnerServiceActivity")
public class CarOwnerServiceActivity extends BaseActivity {
    @BindView(R.id.circum_location)
    TextView circumLocation;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_car_owner_service);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_themeColor));
        updateLocation();
    }

    /**
     * Sets up the navigation bar and the address line; when AppContext holds no location the
     * address text keeps its layout value.
     */
    public void updateLocation() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.car_circume));
        if (AppContext.getInstance().getLocation() != null) {
            AMapLocation mAmapLocation = AppContext.getInstance().getLocation();
            // A blank AOI name shows the generic location string; otherwise the full address is
            // shown, not the AOI name.
            if (StringUtils.isBlank(mAmapLocation.getAoiName())) {
                circumLocation.setText(getResources().getString(R.string.circum_location));
            } else {
                circumLocation.setText(mAmapLocation.getAddress());
            }
        }
    }

    @OnClick({R.id.circume_gas, R.id.circum_car, R.id.circume_charging, R.id.circum_wash})
    public void onViewClicked(View view) {
        // An unmatched id leaves the bundle empty, and navigation still happens with no type or
        // keywords.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.circume_gas:
                bundle.putInt("type",1);
                bundle.putString("keywords",getResources().getString(R.string.circum_gas_station));
                break;
            case R.id.circum_car:
                bundle.putInt("type",2);
                bundle.putString("keywords",getResources().getString(R.string.circum_four_car));
                break;
            case R.id.circume_charging:
                bundle.putInt("type",3);
                bundle.putString("keywords",getResources().getString(R.string.circum_charging_station));
                break;
            case R.id.circum_wash:
                bundle.putInt("type",4);
                bundle.putString("keywords",getResources().getString(R.string.circum_the_wash));
                break;
            default:
                break;
        }
        // greenChannel skips ARouter interceptors for this navigation.
        ARouter.getInstance().build("/app/ShareParkingActivity").greenChannel().with(bundle).navigation();
    }
}

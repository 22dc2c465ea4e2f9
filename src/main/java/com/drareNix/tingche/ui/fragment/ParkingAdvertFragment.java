/*
 * Shows the device's current address and the traffic restrictions for its city, and opens other
 * screens from four tiles. onViewCreated binds the views and creates the presenter, so location
 * updates must arrive only after that step. Each location update sets the address text and asks
 * the presenter for restrictions only when none have been shown yet or the city has changed. The
 * presenter answers through showTrafficRestriction, which records the city it covered and joins
 * the entries into one line.
 */
package com.drareNix.tingche.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.drareNix.tingche.bean.TrafficRestriction;
import com.drareNix.tingche.contract.ParkingAdvertContract;
import com.drareNix.tingche.presenter.ParkingAdvertPresenter;
import com.drareNix.tingche.ui.NavigationActivity;
import com.drareNix.tingche.ui.ParkingListActivity;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.renmevik.tingche.R;

public class ParkingAdvertFragment extends BaseMvpFragment<ParkingAdvertPresenter> implements ParkingAdvertContract.ParkingAdvertView {
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.trafficNumber)
    TextView trafficNumber;
    /**
     * Stays false until the first restriction result arrives, which forces the first location
     * update to query.
     */
    private boolean hasTrafficData = false;
    /**
     * Holds the city of the last shown result. It starts empty, so any real city differs from it.
     */
    private String lastCity = "";

    public void onLocationReceived(AMapLocation aMapLocation){
        address.setText(aMapLocation.getAddress());
        String currentCity = aMapLocation.getCity();
        // For example, a result for city A followed by a location in A skips the query. A later
        // location in city B queries again.
        if(!hasTrafficData || !currentCity.equals(lastCity)) {
            presenter.queryTrafficRestriction(currentCity);
        }
    }
    @Override
    public void showTrafficRestriction(TrafficRestriction trafficRestriction) {
        hasTrafficData = true;
        // The city is taken from the result rather than from the request. This value decides
        // whether later location updates skip the query.
        lastCity = trafficRestriction.getCity();
        StringBuilder sb = new StringBuilder();
        // A null or empty list falls back to a fixed placeholder text. This keeps sb non-empty for
        // the trim below.
        if(trafficRestriction.getRestrictions() != null && trafficRestriction.getRestrictions().size() > 0){
            for (String item : trafficRestriction.getRestrictions()){
                sb.append(item).append(",");
            }
        }else{
            sb.append("未限行").append(",");
        }
        // Drops the trailing comma that each item adds. For example, items "1" and "6" build
        // "1,6," and are shown as "1,6".
        String msg = sb.substring(0,sb.length() - 1);
        trafficNumber.setText(msg);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_advert,container,false);
    }

    @OnClick({R.id.parkList,R.id.destAddress,R.id.bikeSystem,R.id.ownerService})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.parkList:
                startActivity(ParkingListActivity.class);
                break;
            case R.id.destAddress:
                startActivity(NavigationActivity.class);
                break;
            case R.id.bikeSystem:
                // The ShareParkingActivity route receives the bike grid title as "keywords" and 0
                // as "type".
                Bundle bundle = new Bundle();
                bundle.putString("keywords", getResources().getString(R.string.home_grid_title_bike));
                bundle.putInt("type", 0);
                // greenChannel makes ARouter skip its interceptors for this navigation.
                ARouter.getInstance()
                        .build("/app/ShareParkingActivity")
                        .with(bundle)
                        .greenChannel()
                        .navigation();
                break;
            case R.id.ownerService:
                ARouter.getInstance().build("/app/CarOwnerServiceActivity").greenChannel().navigation();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached, so a callback from the presenter finds
        // trafficNumber already set.
        ButterKnife.bind(this,view);
        presenter = new ParkingAdvertPresenter();
        presenter.attachView(this);
    }
}

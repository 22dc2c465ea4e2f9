/*
 * Shows one parking place passed in the "mapPark" extra: its name, type, free spaces, address, and
 * straight-line distance from the location cached in AppContext. Tapping the main layout
 * broadcasts the park with the home refresh action and closes the screen.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.renmevik.tingche.R;
import org.notify.center.core.sender.BroadcastSender;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.cname)
    TextView cname;
    @BindView(R.id.parkAddress)
    TextView parkAddress;
    @BindView(R.id.parkType)
    TextView parkType;
    @BindView(R.id.surplus)
    TextView surplus;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.butLayout)
    LinearLayout butLayout;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    private MapPark park;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_searchresult);
        // Binding happens after setContentLayout, so the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle("搜索结果");
        bindPark();
    }

    /**
     * 绑定参数
     */
    private void bindPark() {
        park = (MapPark) IntentUtils.getExtra(this.getIntent(), "mapPark", null);
        // The coordinates are written back as strings and parsed as doubles below, so they must
        // hold numeric text.
        this.park.setLat(String.valueOf(park.getLat()));
        this.park.setLng(String.valueOf(park.getLng()));
        cname.setText(park.getCname());
        // calculateLineDistance returns metres as a float, and the cast drops the fraction, for
        // example 1234.7 becomes 1234.
        int distance = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getLatLng(), new LatLng(Double.parseDouble(park.getLat()), Double.parseDouble(park.getLng())));
        juli.setText(DistanceFormatter.format(distance));
        parkType.setText(park.getCtype());
        // Appending "" makes the value text, so a number is not passed to setText(int) as a
        // resource id.
        surplus.setText(park.getSycw() + "");
        // A missing, empty or literal "null" address shows the no_address_text string.
        if (park.getXxdz() == null || park.getXxdz().equals("") || park.getXxdz().equals("null")) {
            parkAddress.setText(getResources().getString(R.string.no_address_text));
        } else {
            parkAddress.setText(park.getXxdz() + "");
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The park goes out with the home refresh action before the screen closes.
                BroadcastSender.getInstance().send("com.cb.notification.SHUAXIN_HOME_PARK", park);
                finish();
            }
        });
    }
}

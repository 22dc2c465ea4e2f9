/*
 * Shows details of one parking lot: a map with a price marker at the lot, its name, distance,
 * type, free spaces, address and prices, and a grid of log entries. initData sets the layout,
 * binds the views, starts the map and presenter, and asks the presenter for the lot with 1.
 * onParkLoaded fills the page and asks again with 2, and onParkLogLoaded fills the grid. The map
 * view follows the activity lifecycle. The navigation and route buttons use the lot passed in
 * through the "mapPark" extra.
 */
package com.drareNix.tingche.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.contract.ParkingContentContract;
import com.drareNix.tingche.presenter.ParkingContentPresenter;
import com.drareNix.tingche.model.entity.mainEntity.MainParkLogEntity;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.CarTypeIcons;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.NaviHelper;
import com.drareNix.tingche.view.MapContainer;
import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;

import java.util.List;

/**
 * 停车场详情界面
 */
public class ParkingContentActivity extends BaseMvpActivity<ParkingContentPresenter> implements ParkingContentContract.View {

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.cname)
    TextView cname;
    @BindView(R.id.juli)
    TextView juli;
    @BindView(R.id.parkType)
    TextView parkType;
    @BindView(R.id.surplus)
    TextView surplus;
    @BindView(R.id.defaultText)
    TextView defaultText;
    @BindView(R.id.parkAddress)
    TextView parkAddress;
    @BindView(R.id.parkTotal)
    TextView parkTotal;
    @BindView(R.id.hightPrice)
    TextView hightPrice;
    @BindView(R.id.startprice)
    TextView startprice;
    @BindView(R.id.freetime)
    TextView freetime;
    @BindView(R.id.mapview)
    TextureMapView mapview;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.navlayout)
    LinearLayout navlayout;
    @BindView(R.id.routeLayout)
    LinearLayout routeLayout;
    @BindView(R.id.butLayout)
    LinearLayout butLayout;
    @BindView(R.id.detailsLayout)
    LinearLayout detailsLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.mapContainer)
    MapContainer mapContainer;
    /**
     * The map from mapview, taken in initMap.
     */
    private AMap aMap;
    /**
     * Lot read from the "mapPark" extra in initMap. fillParkInfo, the marker and the navigation
     * and route buttons read this field; only the lot type comes from the object passed to
     * onParkLoaded.
     */
    private MapPark mapPark;
    /**
     * One marker view shared by every createMarkerView call. Its PriceHolder is stored as the tag,
     * so later calls only restyle and refill it.
     */
    private View priceView;
    /**
     * Attached to this view in initData before any load request is made.
     */
    private ParkingContentPresenter parkingContentPresenter;
    /**
     * Target of the last navigation tap, kept so the permission result can start navigation to it.
     */
    private NaviLatLng naviLatLng;
    boolean mapReady = false;
    private boolean isFirst = true;

    /**
     * Animates the camera to the lot at zoom 17, tilt 3 and bearing 0. When both coordinate
     * strings are non-empty, it then adds a marker whose icon is drawn from the price view.
     */
    private void showPark(MapPark mapPark) {
        LatLng centerLatLng = new LatLng(Double.valueOf(mapPark.getLat()), Double.valueOf(mapPark.getLng()));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(centerLatLng, 17, 3, 0));
        aMap.animateCamera(cameraUpdate);
        ResponseParser.getInstance().toJson(mapPark);
        if (!StringUtils.isEmpty(mapPark.getLat()) && !StringUtils.isEmpty(mapPark.getLng())) {
            LatLng latLng = new LatLng(Double.valueOf(mapPark.getLat()), Double.valueOf(mapPark.getLng()));
            View markerView = createMarkerView(mapPark);
            MarkerOptions markerOptions = new MarkerOptions();
            // The icon is taken from the view as it is now, so restyling priceView for a later
            // call does not change this marker.
            markerOptions.position(latLng).icon(BitmapDescriptorFactory.fromView(markerView));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * The cwzt value "-1", "0" or "1" picks the bubble background and the color of the price and
     * currency text; any other value keeps the style the shared view already had. The count line
     * places sycw between a fixed prefix and suffix, so a sycw of 5 shows 5 in that line.
     */
    private View createMarkerView(MapPark mapPark) {
        PriceHolder viewHolder;
        if (priceView == null) {
            priceView = View.inflate(context, R.layout.share_item_park, null);
            viewHolder = new PriceHolder();
            viewHolder.priceText = (TextView) priceView.findViewById(R.id.priceText);
            viewHolder.totalText = (TextView) priceView.findViewById(R.id.total);
            viewHolder.rmbText = (TextView) priceView.findViewById(R.id.rmb);
            priceView.setTag(viewHolder);
        } else {
            viewHolder = (PriceHolder) priceView.getTag();
        }
        if ("-1".equals(mapPark.getCwzt())) {
            priceView.setBackgroundResource(R.drawable.amap_navi_tip_bg_red);
            viewHolder.priceText.setTextColor(Color.parseColor("#A7A7A7"));
            viewHolder.rmbText.setTextColor(Color.parseColor("#A7A7A7"));
        } else if ("0".equals(mapPark.getCwzt())) {
            priceView.setBackgroundResource(R.drawable.amap_navi_tip_bg_yellow);
            viewHolder.priceText.setTextColor(Color.parseColor("#FF4646"));
            viewHolder.rmbText.setTextColor(Color.parseColor("#FF4646"));
        } else if ("1".equals(mapPark.getCwzt())) {
            priceView.setBackgroundResource(R.drawable.amap_navi_tip_bg_white);
            viewHolder.priceText.setTextColor(Color.parseColor("#547CFE"));
            viewHolder.rmbText.setTextColor(Color.parseColor("#547CFE"));
        }
        viewHolder.priceText.setText(mapPark.getFist_price());
        viewHolder.totalText.setText("剩余" + mapPark.getSycw() + "个车位");
        return priceView;
    }

    /**
     * Holds the marker view's three text views so they are looked up only once.
     */
    private static class PriceHolder {
        public TextView priceText;
        public TextView totalText;
        public TextView rmbText;

    }

    /**
     * Must run after initMap has set aMap, because the style is applied to that map.
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(overlayColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(2.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(dimColor);// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Order matters. ButterKnife needs the layout set first, and mapview.onCreate must run before
     * getMap. initMap must fill mapPark before getCkid is read, so the caller must pass the
     * "mapPark" extra.
     */
    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_parking_details);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.black));
        ButterKnife.bind(this);
        mapview.onCreate(savedInstanceState);
        parkingContentPresenter = new ParkingContentPresenter();
        parkingContentPresenter.attachView(this);
        initMap();
        // This is the first of two loads; onParkLoaded makes the second with 2, using the loaded
        // lot's ckid.
        parkingContentPresenter.loadParkInfo(mapPark.getCkid(),1);
    }

    /**
     * The parameter hides the mapPark field, so the ckid for the follow-up request with 2 comes
     * from the loaded object.
     */
    @Override
    public void onParkLoaded(MapPark mapPark) {
        fillParkInfo(mapPark);
        parkingContentPresenter.loadParkInfo(mapPark.getCkid(), 2);
    }

    /**
     * Closes the progress dialog, then shows the grid when there is at least one entry and the
     * default text otherwise. A new adapter is set on each call; with a null list getCount returns
     * 0, so the grid stays empty.
     */
    @Override
    public void onParkLogLoaded(MainParkLogEntity info) {
        dismissProgressDialog();
        List<ParkLogBean> logBeans = info.getLogBeans();
        if (logBeans !=null&&logBeans.size()>0){
            defaultText.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }else {
            defaultText.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        MyGridViewAdapter adapter = new MyGridViewAdapter(logBeans);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 将停车场信息填到页面空间上
     */
    public void fillParkInfo(MapPark info) {
        // Except for the lot type, every value below is read from the mapPark field rather than
        // from info.
        cname.setText(mapPark.getCname());
        // Straight-line distance in meters from the app's current position, truncated to whole
        // meters before formatting: 1234.8 becomes 1234.
        int distance = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getCurrentLatLng(),
                new LatLng(Double.parseDouble(mapPark.getLat()), Double.parseDouble(mapPark.getLng())));
        juli.setText(DistanceFormatter.format(distance));
        int resId = CarTypeIcons.getInstance().getTypeRes(info.getCtype());
        // A result of 0 leaves the type text unchanged, 1 shows the raw ctype string, and any
        // other value is used as a string resource id.
        if (resId != 0) {//停车场车型
            if (resId == 1) {
                parkType.setText(info.getCtype());
            } else {
                parkType.setText(context.getResources().getString(resId));
            }

        }
        surplus.setText(mapPark.getSycw()+"");
        // The address counts as missing when it is null, empty or the literal text "null", and the
        // no-address string is shown instead.
        if (mapPark.getXxdz() != null && !mapPark.getXxdz().equals("null")&&!mapPark.getXxdz().equals("")) {
            parkAddress.setText(mapPark.getXxdz()+"");
        } else {
            parkAddress.setText(getResources().getString(R.string.no_address_text));
        }
        parkTotal.setText(mapPark.getTotalNumber());
        // The prices and the free time are set only when non-empty, so the layout's own text
        // remains for missing values.
        if (!StringUtils.isEmpty(mapPark.getMax_price())) {
            hightPrice.setText(mapPark.getMax_price());
        }
        if (!StringUtils.isEmpty(mapPark.getFist_price())) {
            startprice.setText(mapPark.getFist_price());
        }
        if (!StringUtils.isEmpty(mapPark.getFree_time())) {
            freetime.setText(mapPark.getFree_time());
        }
        showPark(mapPark);
    }

    /**
     * Reads the lot from the extras, then takes the map from mapview. Zoom is limited to the range
     * 3 to 20, the zoom buttons are hidden, and the my-location layer is on.
     */
    public void initMap() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mapPark = extras.getParcelable("mapPark");
        }
        aMap = mapview.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMaxZoomLevel(20f);
        aMap.setMinZoomLevel(3f);
        initLocationStyle();
        mapContainer.setScrollView(scroll_view);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super and then nulled, so later code must check mapview
        // before using it.
        if (mapview != null) {
            mapview.onDestroy();
            mapview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Map view pause and resume follow the activity's own calls; both expect mapview to still
        // be set.
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its state into the same bundle after the activity has written its
        // own.
        mapview.onSaveInstanceState(outState);
    }



    /**
     * Created on the first navigation tap and reused after that; the permission result also calls
     * it with the stored naviLatLng.
     */
    private NaviHelper naviHelper;

    /**
     * GridView的adapter
     */
    public class MyGridViewAdapter extends BaseAdapter {
        /**
         * Kept as given and may be null or empty; getCount reports 0 in both cases, so the grid
         * asks for no rows.
         */
        private List<ParkLogBean> logBeans;

        public MyGridViewAdapter(List<ParkLogBean> logBeans) {
            this.logBeans = logBeans;
        }

        @Override
        public int getCount() {
            int total = 0;
            if (logBeans != null && logBeans.size() > 0) {
                total = logBeans.size();
            }
            return total;
        }

        @Override
        public Object getItem(int i) {
            return logBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A row is inflated and bound only when no recycled view is given; otherwise its holder is
         * read from the tag. Each cell is one sixth of the screen width, for example 180 px on a
         * 1080 px screen. A flag of "1" picks one text color and icon, and any other flag picks
         * the other pair.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.park_details_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ParkLogBean logBean = logBeans.get(i);
            //这里是设置gridView子View的宽和高
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(context)/6,FrameLayout.LayoutParams.WRAP_CONTENT);
            holder.parentLayout.setLayoutParams(params);

            holder.carNo.setText(logBean.getCode());
            if ("1".equals(logBean.getFlag())) {
                holder.carNo.setTextColor(Color.parseColor("#979AAB"));
                holder.carImage.setImageResource(R.drawable.amap_navi_lbs_sou5);
            } else {
                holder.carNo.setTextColor(Color.parseColor("#EC4949"));
                holder.carImage.setImageResource(R.drawable.amap_navi_limit_turn_left_round);
            }

            return view;
        }

        /**
         * ButterKnife.bind fills these fields through the matching ViewHolder_ViewBinding class,
         * which needs every id to exist in the row layout.
         */
        class ViewHolder {
            @BindView(R.id.carImage)
            ImageView carImage;
            @BindView(R.id.carNo)
            TextView carNo;
            @BindView(R.id.charging)
            ImageView charging;
            @BindView(R.id.shared)
            ImageView shared;
            @BindView(R.id.geomagnetic)
            ImageView geomagnetic;
            @BindView(R.id.parentLayout)
            RelativeLayout parentLayout;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

    /**
     * Request code 2 starts navigation to the stored naviLatLng whatever the grant results are;
     * other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                for (int grantResult : grantResults) {
                }
                naviHelper.startNavi(naviLatLng);
                break;
            default:
                break;
        }
    }

    /**
     * Navigation needs mapPark; it creates the helper once, then navigates to the lot's parsed
     * coordinates. Route opens RouteActivity with the same lot under the "mapPark" extra, and back
     * finishes the screen.
     */
    @OnClick({R.id.backImage, R.id.navlayout, R.id.routeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navlayout://导航
                if (mapPark != null) {
                    if (naviHelper == null) {
                        naviHelper = new NaviHelper(ParkingContentActivity.this);
                    }
                    naviLatLng = new NaviLatLng(Double.parseDouble(mapPark.getLat()), Double.parseDouble(mapPark.getLng()));
                    naviHelper.startNavi(naviLatLng);
                }
                break;
            case R.id.routeLayout://路线
                Intent intent = new Intent(this, RouteActivity.class);
                IntentUtils.putExtra(intent, "mapPark", mapPark);
                startActivity(intent);
                break;
            case R.id.backImage://回退
                finish();
                break;

        }
    }

}

/*
 * Shows one parking lot on an AMap map with a sliding-up detail panel, and drives the header
 * style, camera and panel height from where that panel sits. onViewCreated binds views, creates
 * the presenter, starts the map view, then runs initMap before initView, because the listeners set
 * in initView need aMap. The public showPark places the marker, fills the text views through
 * bindParkInfo and asks the presenter for parking logs. Those logs return through showParkLogs
 * into parkLogs, the list the grid adapter was built on. anchorRatio is read by both the slide
 * listener and the map-center calculation, so setAnchorRatio keeps both in step with the panel.
 */
package com.drareNix.tingche.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.contract.parking.ParkingContentView;
import com.drareNix.tingche.presenter.ParkingContentPresenter;
import com.drareNix.tingche.model.entity.mainEntity.MainParkLogEntity;
import com.drareNix.tingche.ui.RouteActivity;
import com.drareNix.tingche.ui.adapter.ParkingSpaceFigureAdapter;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.CarTypeIcons;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.TextSpanUtils;
import com.drareNix.tingche.utils.maputils.DistanceFormatter;
import com.drareNix.tingche.utils.maputils.MapColors;
import com.drareNix.tingche.utils.maputils.MarkerViewFactory;
import com.drareNix.tingche.utils.maputils.NaviHelper;
import com.drareNix.tingche.utils.slidinglayout.SlidingUpPanelLayout;
import com.drareNix.tingche.view.MyGridView;
import com.drareNix.tingche.view.popupwindow.MoreActionPopup;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParkingContentFragment1 extends BaseMvpFragment<ParkingContentPresenter> implements ParkingContentView {
    @BindView(R.id.aMapView)
    TextureMapView aMapView;
    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.detailHead)
    LinearLayout detailHead;
    @BindView(R.id.showDetail)
    ConstraintLayout showDetail;
    @BindView(R.id.detail)
    ConstraintLayout detail;
    @BindView(R.id.parking_style)
    ConstraintLayout parkingStyle;
    @BindView(R.id.parkingName)
    TextView parkingName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.parkingType)
    TextView parkingType;
    @BindView(R.id.aMapLayout)
    RelativeLayout aMapLayout;
    @BindView(R.id.navigationLayout)
    ConstraintLayout navigationLayout;
    @BindView(R.id.up_more)
    TextView upMore;
    @BindView(R.id.parkTotal)
    TextView parkTotal;
    @BindView(R.id.startPrice)
    TextView startPrice;
    @BindView(R.id.highestPrice)
    TextView highestPrice;
    @BindView(R.id.freeCharge)
    TextView freeCharge;
    @BindView(R.id.parkTotal1)
    TextView parkTotal1;
    @BindView(R.id.startPrice1)
    TextView startPrice1;
    @BindView(R.id.highestPrice1)
    TextView highestPrice1;
    @BindView(R.id.freeCharge1)
    TextView freeCharge1;
    @BindView(R.id.progressLayout)
    LinearLayout progressLayout;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.defaultText)
    TextView defaultText;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    private boolean isExpanded = false;
    private ImageView backIcon;
    private ImageView rightIcon;
    private TextView titleText;
    private float offsetRatio = 0F;
    /**
     * Must match the panel's anchor point; it is used for the header thresholds in onPanelSlide
     * and for the map-center height in initView.
     */
    private float anchorRatio = 0.7F;
    private View rootView;
    private AMap aMap;
    private Marker positionMarker;
    private MoreActionPopup morePopup;
    private MapPark mapPark;
    /**
     * The adapter is built on this same list, so adding or clearing here followed by
     * notifyDataSetChanged is how the grid refreshes.
     */
    private List<ParkLogBean> parkLogs = new ArrayList<>();
    private ParkingSpaceFigureAdapter spaceAdapter;

    /**
     * 设置Title颜色
     */
    private void setHeaderStyle(boolean isTransparent) {
        // The header views are looked up on the first call only; later calls just swap
        // backgrounds. The first call comes from initView, after onViewCreated has set rootView.
        if (backIcon == null) {
            backIcon = (ImageView) rootView.findViewById(R.id.iconBack);
            titleText = (TextView) rootView.findViewById(R.id.titleTextView);
            rightIcon = (ImageView) rootView.findViewById(R.id.rightTextIv);
            detailHead.setVisibility(View.INVISIBLE);
            // The status bar height is applied as top padding once, after the first layout pass,
            // and the listener removes itself so it does not run again.
            detailHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    detailHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
                    detailHead.setPadding(0, statusBarHeight, 0, 0);
                }
            });
        }
        // Transparent is used while the panel sits between the anchor and full expansion; the
        // opaque primary color and the visible title are used once it is fully expanded.
        if (isTransparent) {
            rightIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_black);
            backIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_sou9);
            detailHead.setBackgroundResource(android.R.color.transparent);
            titleText.setVisibility(View.INVISIBLE);
        } else {
            rightIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_strategy_select_tab_bg_pressed);
            backIcon.setBackgroundResource(com.amap.api.navi.R.drawable.amap_navi_startpoint);
            detailHead.setBackgroundResource(R.color.colorPrimary);
            titleText.setVisibility(View.VISIBLE);
        }
    }

    private void bindParkInfo(MapPark mapPark) {
        // 停车场名称
        this.parkingName.setText(StringUtils.nullToEmpty(mapPark.getCname()));
        // 地址
        address.setText(StringUtils.defaultIfEmpty(mapPark.getXxdz(), context.getResources().getString(R.string.no_address_text)));

        //计算距离
        LatLng self = MapColors.toLatLng(mapPark.getLat(), mapPark.getLng());
        // Straight-line distance in meters from the current location to the lot, truncated to int
        // before DistanceFormatter formats it.
        int d = (int) AMapUtils.calculateLineDistance(AppContext.getInstance().getCurrentLatLng(), self);
        distance.setText(String.format(Locale.getDefault(), context.getResources().getString(R.string.parking_distance), DistanceFormatter.formatDistance(d)));

        //设置停车类型
        int resId = CarTypeIcons.getInstance().getTypeNameRes(mapPark.getCtype());
        // A result of 0 leaves parkingType unchanged. A result of 1 shows the raw ctype string.
        // Any other value is used as a string resource id.
        if (resId != 0) {
            if (resId == 1) {
                parkingType.setText(mapPark.getCtype());
            } else {
                parkingType.setText(context.getResources().getString(resId));
            }
        }
        parkTotal.setText(String.format(Locale.getDefault(), getString(R.string.unit_entries), StringUtils.defaultIfEmpty(mapPark.getTotalNumber(), "-")));
        startPrice.setText(String.format(Locale.getDefault(), getString(R.string.yuan_4), StringUtils.defaultIfEmpty(mapPark.getFist_price(), "-")));
        highestPrice.setText(String.format(Locale.getDefault(), getString(R.string.yuan_4), StringUtils.defaultIfEmpty(mapPark.getMax_price(), "-")));
        freeCharge.setText(String.format(Locale.getDefault(), getString(R.string.unit_minute), StringUtils.defaultIfEmpty(mapPark.getFree_time(), "-")));

        // The second set of views gets the same values as the first; the two sets differ only in
        // the size passed to TextSpanUtils below.
        parkTotal1.setText(String.format(Locale.getDefault(), getString(R.string.unit_entries), StringUtils.defaultIfEmpty(mapPark.getTotalNumber(), "-")));
        startPrice1.setText(String.format(Locale.getDefault(), getString(R.string.yuan_4), StringUtils.defaultIfEmpty(mapPark.getFist_price(), "-")));
        highestPrice1.setText(String.format(Locale.getDefault(), getString(R.string.yuan_4), StringUtils.defaultIfEmpty(mapPark.getMax_price(), "-")));
        freeCharge1.setText(String.format(Locale.getDefault(), getString(R.string.unit_minute), StringUtils.defaultIfEmpty(mapPark.getFree_time(), "-")));

        // The "1" views pass 18 where the first set passes 15. Both freeCharge views pass 2 where
        // the other views pass 1.
        TextSpanUtils.setSpanTextSize(context, parkTotal1, 1, 18, 12);
        TextSpanUtils.setSpanTextSize(context, startPrice1, 1, 18, 12);
        TextSpanUtils.setSpanTextSize(context, highestPrice1, 1, 18, 12);
        TextSpanUtils.setSpanTextSize(context, freeCharge1, 2, 18, 12);
        TextSpanUtils.setSpanTextSize(context, parkTotal, 1, 15, 12);
        TextSpanUtils.setSpanTextSize(context, startPrice, 1, 15, 12);
        TextSpanUtils.setSpanTextSize(context, highestPrice, 1, 15, 12);
        TextSpanUtils.setSpanTextSize(context, freeCharge, 2, 15, 12);

        // Shows the loading indicator until showParkLogs hides it and reveals the default text.
        defaultText.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void initMap() {
        aMap = aMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Turns on the location blue dot, whose look initLocationStyle sets below.
        aMap.setMyLocationEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // Zoom is bounded to 8 through 20, so the level 15 used by showPark and focusOnMarker
        // stays inside that range.
        aMap.setMaxZoomLevel(20F);
        aMap.setMinZoomLevel(8F);
        initLocationStyle();
    }

    private void initView() {
        // Calls initListeners before setHeaderStyle. initListeners registers a marker listener on
        // aMap, so initMap must already have run.
        slidingUpPanelLayout.setOverlayed(true);
        initListeners();
        setHeaderStyle(true);

        // The adapter holds parkLogs itself rather than a copy made here, which is why
        // showParkLogs only calls notifyDataSetChanged.
        spaceAdapter = new ParkingSpaceFigureAdapter(context, parkLogs);
        gridView.setAdapter(spaceAdapter);
        gridView.setFocusable(false);
        gridView.setFocusableInTouchMode(false);

        // 将停车场定位在中间偏上
        slidingUpPanelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = slidingUpPanelLayout.getHeight();
                // The listener is never removed, so the map center is recomputed on every layout
                // pass of the panel; a zero height means layout has not happened yet and is
                // skipped.
                if (height > 0) {
                    int x = DensityUtils.getScreenWidth(context) / 2;
                    // Map center y is half of the height left above the anchored panel and the
                    // navigation bar. With screen 1920, status bar 60, panel 1000 (1000 * 0.7 =
                    // 700) and navigation bar 150: (1920 + 60 - 700 - 150) / 2 = 565. The ratio
                    // is read from anchorRatio, so it follows setAnchorRatio.
                    int y = (int) (((DensityUtils.getScreenHeight(context)
                            + StatusBarUtils.getStatusBarHeight(context) - height * anchorRatio) - navigationLayout.getHeight()) / 2);
                    // Sets the screen pixel that the map treats as its center, so the markers and
                    // camera targets that follow sit above the anchored panel instead of behind
                    // it.
                    aMap.setPointToCenter(x, y);
                }
            }
        });
    }

    private void initListeners() {
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the collapsed detail strip raises the panel to its anchor; taps in
                // other states do nothing.
                if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
            }
        });

        /* panel状态监听 */
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float slideOffset) {
                // The 0.001 margin lets an offset that settles a hair under the anchor count as
                // anchored. With anchorRatio 0.7, an offset of 0.5 hides the header, 0.85 shows it
                // transparent, and 1.0 reaches the last branch and makes it opaque.
                if (slideOffset < anchorRatio - 0.001) {
                    detailHead.setVisibility(View.INVISIBLE);
                } else if (1F > slideOffset && slideOffset > anchorRatio - 0.001) {
                    setHeaderStyle(true);
                    if (detailHead.getVisibility() == View.INVISIBLE) {
                        detailHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Only a fully expanded panel gets here, or an offset equal to exactly
                    // anchorRatio minus 0.001, which neither comparison above matches.
                    setHeaderStyle(false);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Reaching the anchor re-centers the camera on the lot with an animation;
                // positionMarker must already be set by showPark.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    focusOnMarker();
                }
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click, so the map runs none of its own marker-click
                // behavior.
                return true;
            }
        });
    }


    /**
     * 高德地图的定位蓝点
     */
    private void initLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        //定位圈边框颜色
        locationStyle.strokeColor(MapColors.STROKE_COLOR);
        //定位圈边框宽度
        locationStyle.strokeWidth(2);
        //定位圈填充色
        locationStyle.radiusFillColor(MapColors.FILL_COLOR);
        //定位点依照设备方向旋转，视角不移动到地图中心
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(locationStyle);
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * panel默认高度 = showDetail + detail
     */
    public void adjustPanelHeight() {
        // Sets the collapsed panel height to the summary block plus the detail strip. The listener
        // stays registered until showDetail reports a non-zero height.
        showDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int headHeight = showDetail.getHeight();
                if (headHeight > 0) {
                    slidingUpPanelLayout.setPanelHeight(showDetail.getHeight() + detail.getHeight());
                    showDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * 根据屏幕高度设置panel的高度
     */
    public void setPanelHeightRatio(final float ratio) {
        // Gives the panel a fraction of the screen height left below the header and above the
        // navigation bar. With screen 1920, header 200, navigation bar 150 and ratio 0.5: (1920 -
        // 350) * 0.5 = 785.
        detailHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int headHeight = detailHead.getHeight();
                if (headHeight > 0) {
                    detailHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int panelHeight = DensityUtils.getScreenHeight(context) - (detailHead.getHeight()
                            + navigationLayout.getHeight());
                    slidingUpPanelLayout.setPanelHeight((int) (panelHeight * ratio));
                }
            }
        });
    }

    /**
     * 获得标记点坐标，并把地图移动到这个坐标
     */
    public void focusOnMarker() {
        // Needs a marker from showPark; calling this earlier dereferences a null positionMarker.
        LatLng markerLocation = positionMarker.getPosition();
        // Zoom 15, tilt 3 degrees, bearing 0: the same camera that showPark sets, but animated
        // here rather than jumped to.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(markerLocation, 15, 3F, 0));
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * 设置锚点比率
     */
    public void setAnchorRatio(float ratio) {
        // The field and the panel's anchor point are updated together, so the slide thresholds and
        // the map center follow the new anchor.
        anchorRatio = ratio;
        slidingUpPanelLayout.setAnchorPoint(ratio);
    }

    @Override
    public void onParkLoaded(MapPark data) {

    }

    @Override
    public void showParkLogs(MainParkLogEntity data) {
        // The loading indicator is hidden even when the result holds no logs.
        progressLayout.setVisibility(View.GONE);
        List<ParkLogBean> logBeans = data.getLogBeans();
        if (logBeans != null && logBeans.size() > 0) {
            // Logs are appended; showPark clears the list before each request, so logs from a
            // previously shown lot do not pile up here.
            parkLogs.addAll(data.getLogBeans());
            spaceAdapter.notifyDataSetChanged();
        }
        // Visibility depends on the whole list, not only this response: the grid appears when any
        // logs exist, and relativeLayout appears when none do.
        if (parkLogs.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
        defaultText.setVisibility(View.VISIBLE);
    }

    public void setExpandedState(boolean expanded) {
        // Expanded mode swaps the summary block for the parking-style block and hides the "more"
        // prompt.
        showDetail.setVisibility(expanded ? View.GONE : View.VISIBLE);
        parkingStyle.setVisibility(expanded ? View.VISIBLE : View.GONE);
        upMore.setVisibility((!expanded) ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示停车场
     */
    public void showPark(MapPark mapPark) {
        // Removes the previous lot's marker, and anything else drawn on the map, before the new
        // marker is added.
        aMap.clear();
        this.mapPark = mapPark;
        // Latitude and longitude arrive as strings; parseDouble throws if either is null or not
        // numeric, and in that case the marker, logs and text are not updated.
        LatLng position = new LatLng(Double.parseDouble(mapPark.getLat()), Double.parseDouble(mapPark.getLng()));
        // An anchor of (0.5, 1) puts the bottom center of the custom marker view on the
        // coordinate, so the marker appears to stand on the lot.
        MarkerOptions markerOption = new MarkerOptions().anchor(0.5F, 1F).icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(context, mapPark)))
                .position(position);
        positionMarker = aMap.addMarker(markerOption);
        // moveCamera jumps without animation for the first display; later re-centering from the
        // panel anchor uses animateCamera.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 15, 3F, 0));
        aMap.moveCamera(cameraUpdate);
        parkLogs.clear();
        // The request goes out before bindParkInfo shows the loading indicator, which works only
        // if showParkLogs is delivered after this method returns.
        presenter.loadParkLogs(mapPark.getCkid(), 2);
        bindParkInfo(mapPark);
    }

    public SlidingUpPanelLayout getSlidingUpPanelLayout() {
        return slidingUpPanelLayout;
    }

    public RelativeLayout getAMapLayout() {
        return aMapLayout;
    }

    public LinearLayout getDetailHead() {
        return detailHead;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is only inflated here; binding and all setup wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_parking_content_1, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // TextureMapView has no lifecycle of its own; each fragment callback is forwarded to it so
        // the map can create, pause, resume, save and release its resources.
        aMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The map view's state goes into the same bundle that onViewCreated later hands to
        // aMapView.onCreate.
        aMapView.onSaveInstanceState(savedInstanceState);
    }

    @OnClick({R.id.leftLinearLayout, R.id.routeDivide, R.id.navigation, R.id.rightTextIv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.leftLinearLayout:
                // Back first collapses an open panel; only a tap while already collapsed closes
                // the activity.
                if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.routeDivide:
                // Hands the current lot to RouteActivity; mapPark is still null if showPark has
                // not run.
                Intent intent = new Intent(context, RouteActivity.class);
                IntentUtils.putExtra(intent, "mapPark", mapPark);
                startActivity(intent);
                break;
            case R.id.navigation:
                // Same parsing as showPark: malformed coordinate strings throw here before
                // navigation starts.
                NaviLatLng naviLatLng = new NaviLatLng(Double.valueOf(mapPark.getLat()), Double.valueOf(mapPark.getLng()));
                NaviHelper naviHelper = new NaviHelper(getActivity());
                naviHelper.startNavi(naviLatLng);
                break;
            case R.id.rightTextIv:
                // The popup is created once and reused; its item listener is set again on every
                // tap, after show, replacing the previous one.
                if (morePopup == null) {
                    morePopup = new MoreActionPopup(context);
                }
                morePopup.show();
                morePopup.setOnItemClickListener(new MoreActionPopup.OnItemClickListener() {
                    @Override
                    public void setOnItemClick(View view) {
                        Bundle bundle;
                        switch (view.getId()) {
                            case R.id.photograph:
                                // Opens the evaluation screen by route path, passing only the lot
                                // id.
                                Router.getInstance().open("/app/ParkingEvaluateActivity", getActivity(), "ckid", mapPark.getCkid());
                                break;
                            case R.id.album:
                                // The report screen gets the mode string "2", the whole lot and
                                // the member id from AppContext.
                                bundle = new Bundle();
                                bundle.putString("model", "2");
                                bundle.putParcelable("mapPark", mapPark);
                                bundle.putString("hyid", AppContext.getInstance().getMemberId());
                                Router.getInstance().openWithBundle(context, "/app/ParkingReportDetainActivity", bundle);
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // rootView is stored before anything else, because setHeaderStyle looks up the header
        // views through it during initView.
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new ParkingContentPresenter();
        presenter.attachView(this);
        // The map view must be created before initMap calls getMap, and the saved bundle restores
        // its state.
        aMapView.onCreate(savedInstanceState);
        // initMap must come before initView: initListeners sets a marker listener on aMap, which
        // is null until initMap assigns it.
        initMap();
        initView();
    }
}

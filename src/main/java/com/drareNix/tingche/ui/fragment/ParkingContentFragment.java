/*
 * Shows a parking lot on a map with a sliding-up panel of detail rows over it. The presenter
 * pushes the lot and its parking logs into the list adapter. onViewCreated must run first: it
 * binds the views, forwards onCreate to the map view, builds the map and then the list, and wires
 * the listeners. The panel's slide offset is compared with anchorRatio, the share of the list
 * height taken by its first two rows. That comparison decides whether the header is shown and
 * which style it uses. Reaching the anchored state scrolls the map to the selected marker.
 * Lifecycle callbacks are forwarded to the TextureMapView.
 */
package com.drareNix.tingche.ui.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.drareNix.tingche.bean.MapPark;
import com.drareNix.tingche.bean.ParkLogBean;
import com.drareNix.tingche.bean.ParkingLayoutBean;
import com.drareNix.tingche.contract.ParkingContentContract;
import com.drareNix.tingche.presenter.ParkingContentPresenter;
import com.drareNix.tingche.model.entity.mainEntity.MainParkLogEntity;
import com.drareNix.tingche.ui.RouteActivity;
import com.drareNix.tingche.ui.adapter.BaseRecyclerAdapter;
import com.drareNix.tingche.ui.adapter.ParkingContentAdapter;
import com.drareNix.tingche.ui.base.BaseMvpFragment;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.maputils.MapColors;
import com.drareNix.tingche.utils.maputils.NaviHelper;
import com.drareNix.tingche.utils.slidinglayout.SlidingUpPanelLayout;
import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.tingche.R;

import java.util.ArrayList;
import java.util.List;

public class ParkingContentFragment extends BaseMvpFragment<ParkingContentPresenter> implements ParkingContentContract.ParkingContentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.aMapView)
    TextureMapView aMapView;
    @BindView(R.id.detailHead)
    LinearLayout detailHead;
    @BindView(R.id.aMapLayout)
    RelativeLayout aMapLayout;
    @BindView(R.id.navigationLayout)
    ConstraintLayout navigationLayout;
    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    /**
     * The root view is kept so that updateHeaderStyle can find the header views outside the bound
     * fields.
     */
    private View rootView;
    /**
     * These three header views are looked up once, on the first updateHeaderStyle call. backIcon
     * being null marks that this has not happened yet.
     */
    private IconfontTextView backIcon;
    private  TextView titleView;
    private TextView rightTextView;
    private AMap aMap;
    /**
     * scrollMarkerIntoView does nothing while this is null.
     */
    private Marker selectedMarker;
    private MapPark mapPark;
    private ParkingContentAdapter adapter;
    private boolean isSheetExpanded = false;

    /**
     * Holds the vertical scroll already applied in the zero-x case, so a later scroll moves only
     * by the difference.
     */
    private float scrollOffset = 0;

    /**
     * Holds the first two rows' height as a fraction of the list height. It stays 0 until the list
     * has been measured.
     */
    private float anchorRatio = 0;

    private List<ParkingLayoutBean> layoutBeans = new ArrayList<>();
    /**
     * Logs build up across showParkLogs calls and are not replaced.
     */
    private List<ParkLogBean> parkLogs = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_content, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new ParkingContentPresenter();
        presenter.attachView(this);
        // The map view gets onCreate before initMap calls getMap on it.
        aMapView.onCreate(savedInstanceState);

        // The map must exist before initRecyclerView runs, because setupListeners installs a
        // marker click listener on aMap.
        initMap();
        initRecyclerView();
    }

    @Override
    public void showMapPark(MapPark mapPark) {
        this.mapPark = mapPark;
        // adapter is created in initRecyclerView, so this callback relies on onViewCreated having
        // run.
        adapter.setMapPark(mapPark);
    }

    @Override
    public void showParkLogs(MainParkLogEntity entity) {
        parkLogs.addAll(entity.getLogBeans());
        // The whole accumulated list is passed each time, together with the flag true.
        adapter.updateParkLogs(parkLogs, true);
    }

    private void updateHeaderStyle(boolean isSheetExpanded) {
        // On the first call the header starts hidden. A one-shot layout listener then adds the
        // status bar height as top padding, once the header has been laid out, and removes itself
        // so the padding is not added again.
        if (backIcon == null) {
            backIcon = (IconfontTextView) rootView.findViewById(R.id.iconBack);
            titleView = (TextView) rootView.findViewById(R.id.titleTextView);
            rightTextView = (TextView) rootView.findViewById(R.id.rightTextIv);
            detailHead.setVisibility(View.INVISIBLE);
            detailHead.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    detailHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int statusBar = StatusBarUtils.getStatusBarHeight(context);
                    detailHead.setPadding(0, statusBar, 0, 0);
                }
            });
        }
        // In the expanded style the header is transparent, the two icons get a drawable behind
        // them and the title is hidden. Otherwise the header takes the primary colour and shows
        // the title. The text colour is white in both styles.
        if (isSheetExpanded == true) {
            backIcon.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setBackgroundResource(com.amap.api.navi.R.drawable.landfront_63);
            backIcon.setBackgroundResource(com.amap.api.navi.R.drawable.landfront_63);
            detailHead.setBackgroundResource(android.R.color.transparent);
            titleView.setVisibility(View.INVISIBLE);
        } else {
            backIcon.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setBackgroundResource(0);
            backIcon.setBackgroundResource(0);
            detailHead.setBackgroundResource(R.color.colorPrimary);
            titleView.setVisibility(View.VISIBLE);
        }
    }
    private void updateListExpanded(boolean isSheetExpanded) {
        adapter.setParkingStyleShown(isSheetExpanded);
        // Only position 1 is refreshed, which is the address row in the order set by
        // addLayoutBeans.
        adapter.notifyItemChanged(1);
    }
    /**
     * The style is applied once with type 5 and then again with type 4 when showAll is true, or
     * type 5 otherwise. The second call sets the final style.
     */
    private void updateLocationStyle(boolean showAll) {
        MyLocationStyle locationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        locationStyle.strokeColor(MapColors.STROKE_COLOR);// 设置定位蓝点精度圆圈的边框颜色的方法。
        locationStyle.strokeWidth(2);
        locationStyle.radiusFillColor(MapColors.FILL_COLOR);
        locationStyle.myLocationType(5);// 设置定位蓝点的Style
        aMap.setMyLocationStyle(locationStyle);
        if (showAll) {
            locationStyle.myLocationType(4);
        }else{
            locationStyle.myLocationType(5);
        }
        aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
    }
    private void initMap() {
        aMap = aMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        aMap.setMyLocationEnabled(true);// 显示定位蓝点
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        // Zoom is limited to the range 8 to 20.
        aMap.setMaxZoomLevel(20);
        aMap.setMinZoomLevel(8);
        updateLocationStyle(false);
    }
    private void initRecyclerView() {
        slidingUpPanelLayout.setOverlayed(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFocusable(false);
        adapter = new ParkingContentAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        addLayoutBeans();
        adapter.setItems(layoutBeans);
        // The listener waits until the list is taller than 10 px, then removes itself. For
        // example, rows of 120 and 200 px in a list 1600 px tall give an anchorRatio of 320/1600 =
        // 0.2.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (recyclerView.getMeasuredHeight() > 10) {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int anchor = recyclerView.findViewHolderForLayoutPosition(0).itemView.getHeight() + recyclerView.findViewHolderForLayoutPosition(1).itemView.getHeight();
                    anchorRatio = (float) anchor / recyclerView.getMeasuredHeight();
                }
            }
        });
        // Listeners are set after the adapter exists. The updateHeaderStyle call then looks up the
        // header views and applies the collapsed style.
        setupListeners();
        updateHeaderStyle(false);
    }

    private void addLayoutBeans() {
        // The order of adding fixes the adapter positions: top row 0, address 1, parking info 2,
        // notice 3. The click handler relies on row 0 and updateListExpanded on row 1.
        ParkingLayoutBean topBean = new ParkingLayoutBean(0, 0, 1,0);
        ParkingLayoutBean addressBean = new ParkingLayoutBean(0, 0, 2,1);
        ParkingLayoutBean parkingInfoBean = new ParkingLayoutBean(0, 0, 4,2);
        ParkingLayoutBean noticeBean = new ParkingLayoutBean(0, 0, 5,3);
        layoutBeans.add(topBean);
        layoutBeans.add(addressBean);
        layoutBeans.add(parkingInfoBean);
        layoutBeans.add(noticeBean);
    }
    private void setupListeners() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Tapping the top row raises a collapsed panel to its anchor. A tap in any other
                // panel state does nothing.
                if (position == 0) {
                    // 用户点击了顶部栏
                    if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                    }
                }
            }
        });

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // With anchorRatio 0.2, an offset of 0.1 hides the header. An offset of 0.5 shows
                // it in the expanded style. An offset of 1, which means fully open, uses the
                // collapsed style. The 0.001 margin lets an offset at the anchor count as above
                // it.
                if (slideOffset < anchorRatio - 0.001) {
                    detailHead.setVisibility(View.INVISIBLE);
                } else if (1f > slideOffset && slideOffset > anchorRatio - 0.001) {
                    updateHeaderStyle(true);
                    if (detailHead.getVisibility() == View.INVISIBLE) {
                        detailHead.setVisibility(View.VISIBLE);
                    }
                } else {
                    updateHeaderStyle(false);
                }
                // The parking row's extra content shows at any offset above 0 and is hidden only
                // when the panel is fully down.
                if (slideOffset <= 0.0f) {
                    updateListExpanded(false);
                } else {
                    updateListExpanded(true);
                }
            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Reaching the anchored state is the only trigger here for bringing the marker
                // into view.
                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    scrollMarkerIntoView();
                }
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes every marker click, so the map skips its default marker
                // handling.
                return true;
            }
        });
    }
    public void scrollMarkerIntoView() {
        if (selectedMarker == null) {
            return;
        }
        LatLng arrowPosition = selectedMarker.getPosition();
        // The marker's map position is converted to screen pixels to work out how far to scroll.
        Point screenPosition = aMap.getProjection().toScreenLocation(arrowPosition);
        Log.d("startLocal", "x: + "+screenPosition.x+": y:"+screenPosition.y);
        float detaX = 0, detaY = 0;
        CameraUpdate cameraUpdate;

        // For example, a 1920 px screen plus a 60 px status bar gives detaY = 1980 × 0.3 = 594.
        // The first anchor scrolls by 594 and a repeat scrolls by 0, because scrollOffset then
        // equals detaY.
        if (screenPosition.x == 0) {
            // 标记横坐标为0时，只在竖直方向移动地图
            detaY = (float) ((DensityUtils.getScreenHeight(context) + StatusBarUtils.getStatusBarHeight(context)) * 0.3);
            cameraUpdate = CameraUpdateFactory.scrollBy(0, detaY - scrollOffset);
            scrollOffset = detaY;

        } else {
            // This scroll centres the marker across the screen and moves it to 20% of the height
            // from the top. For example, a marker at x 700 on a 1080 px wide screen scrolls by 700
            // − 540 = 160. On a 1920 + 60 px screen, y 900 scrolls by 900 − 396 = 504.
            detaY = (float) ((DensityUtils.getScreenHeight(context) + StatusBarUtils.getStatusBarHeight(context)) * 0.2);
            detaX = screenPosition.x - DensityUtils.getScreenWidth(context) / 2;
            cameraUpdate = CameraUpdateFactory.scrollBy(detaX, screenPosition.y - detaY);
        }
        aMap.moveCamera(cameraUpdate);
    }

    @OnClick({R.id.leftLinearLayout, R.id.routeDivide, R.id.navigation})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.leftLinearLayout:
                // The back area first collapses an open panel. Only a press while it is already
                // collapsed closes the activity.
                if (slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }else{
                    getActivity().finish();
                }
                break;
            case R.id.routeDivide:
                Intent intent = new Intent(context, RouteActivity.class);
                // The route screen receives whatever showMapPark last stored, which is null if the
                // presenter has not delivered a lot yet.
                IntentUtils.putExtra(intent, "mapPark", mapPark);
                startActivity(intent);
                break;
            case R.id.navigation:
                // 导航到停车场位置
                NaviLatLng naviLatLng = new NaviLatLng(Double.valueOf(mapPark.getLat()), Double.valueOf(mapPark.getLng()));
                NaviHelper naviHelper = new NaviHelper(getActivity());
                naviHelper.navigateTo(naviLatLng);
                break;
        }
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the fragment's own view teardown, while aMapView is
        // still bound.
        aMapView.onDestroy();
        super.onDestroyView();
    }
}

// Stand-in for the AMap map SDK's MapView: a plain FrameLayout that owns an AMap and takes the host's lifecycle calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    /** Restores the camera that onSaveInstanceState stored. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        savedInstanceState.setClassLoader(CameraPosition.class.getClassLoader());
        CameraPosition camera = savedInstanceState.getParcelable(cameraKey());
        if (camera != null) getMap().moveCamera(CameraUpdateFactory.newCameraPosition(camera));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && map != null) outState.putParcelable(cameraKey(), map.getCameraPosition());
    }

    /** Each kind of map view keeps its camera under its own key. */
    private String cameraKey() {
        return getClass().getName() + ".camera";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return super.onTouchEvent(event);
        return getMap().onTouch(event);
    }
}

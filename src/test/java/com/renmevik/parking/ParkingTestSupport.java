package com.renmevik.parking;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.renmevik.tingche.AppTestSupport;
import backend.BackendServer;

/**
 * What the parking tests add to AppTestSupport: the AMap location stand-in placed at Tiananmen, every runtime
 * permission granted, a user logged in or not, and their own helpers.
 */
final class ParkingTestSupport extends AppTestSupport {
    static final double LAT = 39.9087;
    static final double LNG = 116.3975;

    ParkingTestSupport() {
        super(500);
    }

    BackendServer setUp(boolean login) {
        BackendServer s = begin(false);
        System.setProperty("amap.lat", String.valueOf(LAT));
        System.setProperty("amap.lng", String.valueOf(LNG));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.CALL_PHONE");
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", login ? "10001" : "");
        p.putString("sp_user_token", login ? "seed-token-10001" : "");
        return s;
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        layout(r);
        return r;
    }

    /** Measures and lays the list out at a fixed size, so that its rows exist. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The text of view id in row position of the list. */
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        h.itemView.performClick();
        idle(50);
    }

    static void clickInRow(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        h.itemView.findViewById(id).performClick();
        idle(50);
    }

    /** A tap (down and up at one point) on v, in its own coordinates. */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(50);
    }

    /** A pull past the end of the list: the refresh layout hands the screen its load-more call. */
    static void loadMore(android.app.Activity a) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout r = a.findViewById(R.id.refreshLayout);
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener l =
                org.robolectric.util.ReflectionHelpers.getField(r, "mLoadMoreListener");
        l.onLoadMore(r);
        idle(50);
    }

    /** A pull down on the list: the refresh layout hands the screen its refresh call. */
    static void refresh(android.app.Activity a) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout r = a.findViewById(R.id.refreshLayout);
        com.scwang.smart.refresh.layout.listener.OnRefreshListener l =
                org.robolectric.util.ReflectionHelpers.getField(r, "mRefreshListener");
        l.onRefresh(r);
        idle(50);
    }

    /** A finger drag on the whole screen (1080x1920) from (540, y) by dy pixels, in steps, then let go. */
    static void drag(android.app.Activity a, float y, float dy) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 16, action, 540, y + dy * Math.min(i, 20) / 20, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        idle(1000);
    }

    /** The body of the last request to path, or null when there was none. */
    static com.google.gson.JsonObject lastCall(String path) {
        List<com.google.gson.JsonObject> calls = requests(path);
        return calls.isEmpty() ? null
                : com.google.gson.JsonParser.parseString(calls.get(calls.size() - 1).get("body").getAsString()).getAsJsonObject();
    }

    /** Waits (up to 5 s) for work of real background threads (the map's cluster thread, the search stand-ins). */
    static void settle(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle(100);
    }
}

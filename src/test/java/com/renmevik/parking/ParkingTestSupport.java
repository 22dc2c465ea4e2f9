package com.renmevik.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the parking tests share: one backend stand-in per test JVM (RetrofitFactory reads backend.url once), the AMap
 * location stand-in placed at Tiananmen, every runtime permission granted, Rx on the calling thread, and the screens
 * destroyed after each test.
 */
final class ParkingTestSupport {
    static final double LAT = 39.9087;
    static final double LNG = 116.3975;

    private static BackendServer server;
    /** Requests before this index were made by earlier tests. */
    private static int firstCall;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", server.url());
        }
        return server;
    }

    BackendServer setUp(boolean login) {
        BackendServer s = server();
        System.setProperty("backend.url", s.url());
        s.store().reset();
        firstCall = s.calls().size();
        System.setProperty("amap.lat", String.valueOf(LAT));
        System.setProperty("amap.lng", String.valueOf(LNG));
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.CALL_PHONE");
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", login ? "10001" : "");
        p.putString("sp_user_token", login ? "seed-token-10001" : "");
        return s;
    }

    void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the screen itself
            }
        }
        controllers.clear();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        T a = c.setup().get();
        idle(500);
        return a;
    }

    <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The screen that from started last, which must be cls, started with the program's own intent. */
    <T extends Activity> T startNext(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        idle(50);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** Presses the confirm button of DialogUtils' two-button dialog shown last. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(com.renmevik.base.R.id.yes).performClick();
        idle(50);
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The body of the last request to path, or null when there was none. */
    static com.google.gson.JsonObject lastCall(String path) {
        com.google.gson.JsonObject found = null;
        List<com.google.gson.JsonObject> calls = server().calls();
        for (com.google.gson.JsonObject c : calls.subList(Math.min(firstCall, calls.size()), calls.size())) {
            if (path.equals(c.get("path").getAsString())) {
                found = com.google.gson.JsonParser.parseString(c.get("body").getAsString()).getAsJsonObject();
            }
        }
        return found;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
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

package com.renmevik.park.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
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
 * What the park.manager tests share: one backend stand-in per test JVM (set as backend.url before each test), the
 * seed's user 10001 logged in, requests run on the calling thread with their replies posted to the main looper (as on
 * a device, so a screen's onCreate ends before its first reply), and the screens destroyed after each test.
 */
final class ParkTestSupport {
    private static BackendServer server;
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

    BackendServer setUp() {
        BackendServer s = server();
        System.setProperty("backend.url", s.url());
        s.store().reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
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
        idle(300);
        return a;
    }

    <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The screen that from started last, which must be cls, started with the program's own intent. */
    <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    static JsonObject row(String table, String field, String value) {
        return server().store().find(table, field, value);
    }

    static int rows(String table, String field, String value) {
        return server().store().where(table, field, value).size();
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
        return (RecyclerView) a.findViewById(id);
    }

    /** Row position of the list, scrolled into view. */
    static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(50);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The text of view id in row position of the list (the row is laid out by then). */
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = shown(list, position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    static void clickInRow(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = shown(list, position);
        assertNotNull("row " + position + " not shown", h);
        h.itemView.findViewById(id).performClick();
        idle(50);
    }

    /** Presses the confirm button of DialogUtils' two-button dialog shown last. */
    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(com.renmevik.base.R.id.yes).performClick();
        idle(50);
    }

    /** Presses the confirm button of the bottom picker (PopWdSelectContent) shown last: its first item. */
    static void pickFirst() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no picker", p);
        p.getContentView().findViewById(com.renmevik.base.R.id.right).performClick();
        idle(50);
    }

    /** The fragment of type cls that a is showing, or null. */
    static <F> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

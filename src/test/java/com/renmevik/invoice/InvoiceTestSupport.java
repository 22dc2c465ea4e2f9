package com.renmevik.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
 * What the invoice tests share: one backend stand-in per test JVM (RetrofitFactory reads backend.url once), the
 * seed's user 10001 logged in, Rx on the calling thread, and the screens destroyed after each test.
 */
final class InvoiceTestSupport {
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
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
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

    private static final java.util.Map<View, Long> lastClick = new java.util.WeakHashMap<>();

    /** Clicks a view; a view clicked again waits out PreventRepeatedClick's second (wall clock). */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        Long last = lastClick.get(v);
        long wait = last == null ? 0 : last + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        v.performClick();
        lastClick.put(v, System.currentTimeMillis());
        idle(50);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(com.renmevik.base.R.id.recyclerView);
    }

    static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        h.itemView.performClick();
        idle(50);
    }

    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    /** Requests to path received so far. */
    static int calls(String path) {
        int n = 0;
        for (com.google.gson.JsonObject c : server().calls()) if (path.equals(c.get("path").getAsString())) n++;
        return n;
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

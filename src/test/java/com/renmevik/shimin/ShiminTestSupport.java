package com.renmevik.shimin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the shimin and tingche (subjoin, wxapi) tests share: one backend stand-in per test JVM (RetrofitFactory reads
 * backend.url once), the seed's user 10001 logged in, Rx on the calling thread, and the screens destroyed after each
 * test.
 */
public final class ShiminTestSupport {
    private static BackendServer server;
    private static int callsBefore;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public static synchronized BackendServer server() {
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

    public BackendServer setUp() {
        BackendServer s = server();
        System.setProperty("backend.url", s.url());
        s.store().reset();
        callsBefore = s.calls().size();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
        return s;
    }

    public void tearDown() {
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

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        return c.setup().get();
    }

    /** The screen that from started last, which must be cls, started with the program's own intent. */
    public <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** Requests on path the backend received in this test: {path, token, body}. */
    public static List<JsonObject> requests(String path) {
        List<JsonObject> all = server().calls(), out = new ArrayList<>();
        for (JsonObject c : all.subList(callsBefore, all.size())) if (path.equals(c.get("path").getAsString())) out.add(c);
        return out;
    }

    /** Every request the backend received in this test. */
    public static int calls() {
        return server().calls().size() - callsBefore;
    }

    public static int calls(String path) {
        return requests(path).size();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

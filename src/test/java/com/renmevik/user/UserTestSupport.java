package com.renmevik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.user.utils.UserPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Call;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the user tests share: one backend stand-in per test JVM (RetrofitFactory reads backend.url once), Rx run on the
 * calling thread so a click runs its request and its callback before it returns, and screens destroyed after each test
 * so their Bus subscriptions do not outlive it.
 */
final class UserTestSupport {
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
        UserPrefsUtils.Companion.getUserPrefsUtils().putUserInfo(null);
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
        return c.setup().get();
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

    /** The user 10001 of the seed, logged in with its seeded token. */
    static void loginAs10001() {
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
        p.putString("sp_user_mobile", "13800000001");
        p.putString("sp_user_name", "张伟");
    }

    static String prefs(String key) {
        return AppPrefsUtils.Companion.getAppPrefsUtils().getString(key, "");
    }

    /** The userid the backend holds for token, or null. */
    static String userOfToken(String token) {
        return new Call("/", new JsonObject(), token, server().store()).userOrNull();
    }

    static JsonObject user(String id) {
        return server().store().find("users", "id", id);
    }

    /** The live SMS code the backend issued for phone and type (what the text message would carry). */
    static String smsCode(String phone, String type) {
        for (JsonObject r : server().store().where("smscodes", "phonenum", phone))
            if (type.equals(r.get("msgtype").getAsString())) return r.get("code").getAsString();
        throw new AssertionError("no " + type + " code sent to " + phone);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

package com.renmevik.tingche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the parts' tests share: one backend stand-in per test JVM, set as backend.url before each test (tests share
 * one JVM, and RetrofitFactory reads the property per request), its store reset, Rx on the calling thread, and the
 * screens destroyed after each test so their Bus subscriptions do not outlive it. Each part's support adds its own.
 */
public class AppTestSupport {
    private static BackendServer server;
    /** Requests before this index were made by earlier tests. */
    protected static int callsBefore;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** How long a started screen is left to settle (its first replies and posted work). */
    private final long settleMillis;

    protected AppTestSupport(long settleMillis) {
        this.settleMillis = settleMillis;
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Sets backend.url to the backend, resets its store and starts this test's count of requests. */
    public static BackendServer resetBackend() {
        BackendServer s = server();
        System.setProperty("backend.url", s.url());
        s.store().reset();
        callsBefore = s.calls().size();
        try {
            // FileProvider keeps each authority's roots for the JVM's life; they name one test's own files folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    /** Readies the backend and Rx; replies reach the main thread at once unless postReplies asks them posted. */
    protected BackendServer begin(boolean postReplies) {
        BackendServer s = resetBackend();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        if (!postReplies) RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        return s;
    }

    /** The seed's user 10001, logged in with its seeded token. */
    public static void loginAs10001() {
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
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
        T a = c.setup().get();
        if (settleMillis > 0) idle(settleMillis);
        return a;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The screen that from started last, which must be cls, started with the program's own intent. */
    public <T extends Activity> T startNext(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    public static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Requests on path the backend received in this test: {path, token, body}. */
    public static List<JsonObject> requests(String path) {
        List<JsonObject> all = server().calls(), out = new ArrayList<>();
        for (JsonObject c : all.subList(Math.min(callsBefore, all.size()), all.size()))
            if (path.equals(c.get("path").getAsString())) out.add(c);
        return out;
    }

    public static int calls(String path) {
        return requests(path).size();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle(50);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the confirm button of DialogUtils' two-button dialog shown last. */
    public static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(com.renmevik.base.R.id.yes).performClick();
        idle(50);
    }

    /** The fragment of type cls that a is showing, or null. */
    public static <F> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** The first view of type under root (root itself included), depth first, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first TextView under root (root itself included) that shows exactly text, depth first, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the keys of the pay password keypad under root, each shown whole on the screen: each digit, or 'x' for delete. */
    public static void tapPayKeys(View root, String keys) {
        int[] at = new int[2];
        for (char c : keys.toCharArray()) {
            View key = root.findViewWithTag(c == 'x' ? "delete" : String.valueOf(c));
            assertTrue("key " + c + " not shown", key != null && key.isShown());
            key.getLocationOnScreen(at);
            assertTrue("key " + c + " is off the screen", key.getHeight() > 0
                    && at[1] + key.getHeight() <= key.getResources().getDisplayMetrics().heightPixels);
            key.performClick();
        }
        idle(50);
    }

    /** Types text on a plate keyboard as a finger does: down and up at the centre of each key, found by label. */
    public static void typeOnKeyboard(KeyboardView keyboard, String text) {
        for (char c : text.toCharArray()) {
            Keyboard.Key key = null;
            for (Keyboard.Key k : keyboard.getKeyboard().getKeys()) if (String.valueOf(c).equals(String.valueOf(k.label))) key = k;
            assertNotNull("no key " + c, key);
            float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            idle(50);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

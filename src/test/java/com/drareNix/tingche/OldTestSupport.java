package com.drareNix.tingche;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.okhttp.ApiConfig;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;
import com.renmevik.user.ui.activity.LoginActivity;
import com.renmevik.user.utils.UserPrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * What the older generation's tests share: the one backend stand-in of {@link AppTestSupport} with its store reset,
 * the seed's user 10001 signed in (by hand, or through the app's login screen), screens started as the program starts
 * them, and waiting for replies.
 */
public final class OldTestSupport {

    private OldTestSupport() {
    }

    /**
     * Readies each test: backend.url (also in ApiConfig, which read it when the app started) points at the backend,
     * its store is reset and its requests counted from here ({@link AppTestSupport#requests}), and user 10001 is in.
     */
    public static BackendServer signIn() {
        BackendServer server = signedOut();
        AppContext.getInstance().setUserId("10001");
        return server;
    }

    /** Readies each test as {@link #signIn} does, with nobody signed in (the app's login keeps its user across tests). */
    public static BackendServer signedOut() {
        BackendServer server = AppTestSupport.resetBackend();
        ApiConfig.reload();
        UserPrefsUtils.Companion.getUserPrefsUtils().putUserInfo(null);
        try {
            // ARouter keeps the Application it was first initialised with; each test has a new one.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // ButterKnife's click guard is static; a test that ended between a tap and the looper run leaves it shut.
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Readies the test signed out, then logs in as a user does: user 10001's phone and password on the app's login screen. */
    public static void logIn() throws Exception {
        signedOut();
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.agreement).performClick();
        login.findViewById(R.id.loginBt).performClick();
        waitUntil("logged in", login::isFinishing);
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Starts the screen (created, started, resumed and visible), which must not finish at once. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, intent(screen));
    }

    /**
     * Runs the main looper, moving its clock on (delayed posts such as pull-to-refresh animations run), until the
     * condition holds; replies arrive on OkHttp's thread.
     */
    public static void waitUntil(String what, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out: " + what, done.call());
    }

    public static void waitUntil(Callable<Boolean> done) throws Exception {
        waitUntil("condition", done);
    }

    /** The list laid out 1080 px wide (up to 1920 high), so that its rows exist: the row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many camera captures the screen started since last asked (other started screens are dropped). */
    public static int cameraStarts(Activity screen) {
        int n = 0;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; )
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) n++;
        return n;
    }
}

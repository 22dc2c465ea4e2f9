package com.renmevik.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.base.widgets.PayPwdView;
import com.renmevik.parking.utils.arouter.UserServiceImpl;

import org.robolectric.Robolectric;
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
import kotlin.Unit;

/**
 * What the pay and payment tests share: one backend stand-in per test JVM (RetrofitFactory reads backend.url once),
 * the seed's user 10001 logged in with its profile loaded the way the program loads it (IUserService.updateUser),
 * Rx on the calling thread, and the screens destroyed after each test.
 */
public final class PaymentTestSupport {
    private static BackendServer server;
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppPrefsUtils p = AppPrefsUtils.Companion.getAppPrefsUtils();
        p.putString("sp_user_id", "10001");
        p.putString("sp_user_token", "seed-token-10001");
        new UserServiceImpl().updateUser(() -> Unit.INSTANCE);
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
        T a = c.setup().get();
        idle(300);
        return a;
    }

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The screen that from started last, which must be cls, started with the program's own intent. */
    public <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    public static JsonObject row(String table, String field, String value) {
        return server().store().find(table, field, value);
    }

    public static List<JsonObject> rows(String table, String field, String value) {
        return server().store().where(table, field, value);
    }

    public static double money(String userid) {
        return row("users", "id", userid).get("money").getAsDouble();
    }

    public static float prefMoney() {
        return AppPrefsUtils.Companion.getAppPrefsUtils().getFloat("sp_user_money", 0f);
    }

    public static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle(50);
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(10);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(com.renmevik.base.R.id.recyclerView);
    }

    /** The text of view id in row position of the list (the row is laid out by then). */
    public static String rowText(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    public static void clickRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        idle(50);
    }

    /** Types digits on the pay password pad of the PayFragment shown on a. */
    public static void enterPayPassword(FragmentActivity a, String digits) {
        PayPwdView v = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(com.renmevik.pay.R.id.payPwdView) != null)
                v = f.getView().findViewById(com.renmevik.pay.R.id.payPwdView);
        if (v == null && ShadowDialog.getLatestDialog() != null)
            v = ShadowDialog.getLatestDialog().findViewById(com.renmevik.pay.R.id.payPwdView);
        assertNotNull("no pay password pad", v);
        for (char c : digits.toCharArray()) v.receive(String.valueOf(c));
        idle(50);
    }

    /** Presses a button of DialogUtils' two-button dialog shown last: yes (confirm) or no. */
    public static void answerDialog(boolean yes) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(yes ? com.renmevik.base.R.id.yes : com.renmevik.base.R.id.no).performClick();
        idle(50);
    }

    /** The fragment of type cls that a is showing, or null. */
    public static <F> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

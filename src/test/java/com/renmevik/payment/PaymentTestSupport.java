/*
 * Extends AppTestSupport for the payment tests. setUp readies the backend with replies delivered
 * on the calling thread, logs in user 10001 and loads its profile through
 * UserServiceImpl.updateUser. The static helpers read the backend's store or drive views. Each
 * click and typing helper idles the main looper afterwards, so posted work and replies land before
 * the next assertion.
 */
package com.renmevik.payment;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.parking.utils.arouter.UserServiceImpl;
import com.renmevik.tingche.AppTestSupport;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;
import kotlin.Unit;

/**
 * What the pay and payment tests add to AppTestSupport: the seed's user 10001 logged in with its profile loaded the
 * way the program loads it (IUserService.updateUser), and their own helpers.
 */
public final class PaymentTestSupport extends AppTestSupport {
    public PaymentTestSupport() {
        // Each started screen gets 300 ms of main-looper time to load its first replies.
        super(300);
    }

    public BackendServer setUp() {
        // false makes both Rx schedulers run on the calling thread (see begin), so the profile
        // request below finishes before setUp returns.
        BackendServer s = begin(false);
        loginAs10001();
        // Runs after the login above so the profile loaded is that of 10001; the callback only
        // returns Unit.
        new UserServiceImpl().updateUser(() -> Unit.INSTANCE);
        return s;
    }

    public static JsonObject row(String table, String field, String value) {
        // First row of table whose field equals value; rows below returns all matching rows
        // instead.
        return server().store().find(table, field, value);
    }

    public static List<JsonObject> rows(String table, String field, String value) {
        return server().store().where(table, field, value);
    }

    /**
     * The balance the server holds, unlike prefMoney, which reads the copy cached in preferences.
     */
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

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(10);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static RecyclerView list(View root) {
        return root.findViewById(com.renmevik.base.R.id.recyclerView);
    }

    /** The text of view id in row position of the list (the row is laid out by then). */
    public static String rowText(RecyclerView list, int position, int id) {
        // Measuring and laying the list out at 1080 by 5000 makes it bind the rows that fit in
        // that height. A row beyond it has no holder and fails the assertion.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    public static void clickRow(RecyclerView list, int position, int id) {
        // Same layout step as rowText; id 0 clicks the whole row instead of a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        idle(50);
    }

    /** Taps digits on the pay password pad of the PayFragment shown on a. */
    public static void enterPayPassword(FragmentActivity a, String digits) {
        // Fragments are searched first, and the last one holding payPwdView wins. If none has it,
        // the latest dialog's window is searched instead, covering a pad shown as a plain dialog.
        View pad = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(com.renmevik.pay.R.id.payPwdView) != null)
                pad = f.getView();
        if (pad == null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.renmevik.pay.R.id.payPwdView) != null)
            pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("no pay password pad", pad);
        tapPayKeys(pad, digits);
    }

    /** Presses a button of DialogUtils' two-button dialog shown last: yes (confirm) or no. */
    public static void answerDialog(boolean yes) {
        // Only the most recently shown dialog is answered, so it must be the one on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(yes ? com.renmevik.base.R.id.yes : com.renmevik.base.R.id.no).performClick();
        idle(50);
    }
}

package com.renmevik.park.manager;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import com.renmevik.tingche.AppTestSupport;
import backend.BackendServer;

/**
 * What the park.manager tests add to AppTestSupport: the seed's user 10001 logged in, requests run on the calling
 * thread with their replies posted to the main looper (as on a device, so a screen's onCreate ends before its first
 * reply), and their own helpers.
 */
final class ParkTestSupport extends AppTestSupport {
    ParkTestSupport() {
        super(300);
    }

    BackendServer setUp() {
        BackendServer s = begin(true);
        loginAs10001();
        return s;
    }

    static JsonObject row(String table, String field, String value) {
        return server().store().find(table, field, value);
    }

    static int rows(String table, String field, String value) {
        return server().store().where(table, field, value).size();
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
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

    /** Taps the plate field id, which opens the plate keyboard popup, and types plate on its keys. */
    static void typePlate(Activity a, int id, String plate) {
        click(a, id);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no plate keyboard", p);
        typeOnKeyboard(p.getContentView().findViewById(com.renmevik.base.R.id.keyboardView), plate);
    }

    /** Presses the confirm button of the bottom picker (PopWdSelectContent) shown last: its first item. */
    static void pickFirst() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no picker", p);
        p.getContentView().findViewById(com.renmevik.base.R.id.right).performClick();
        idle(50);
    }
}

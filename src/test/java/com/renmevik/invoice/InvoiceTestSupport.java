/*
 * Gives the invoice tests a backend started through AppTestSupport.begin with the seed's user
 * 10001 logged in. It also supplies static helpers that find views by id, set text, click views or
 * RecyclerView rows, and read a row's text. A click on a view that was clicked before first sleeps
 * until just over a second has passed since that view's last click.
 */
package com.renmevik.invoice;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.tingche.AppTestSupport;
import backend.BackendServer;

/**
 * What the invoice tests add to AppTestSupport: the seed's user 10001 logged in, and their own helpers.
 */
final class InvoiceTestSupport extends AppTestSupport {
    InvoiceTestSupport() {
        super(300);
    }

    /**
     * The backend is started before the login, and it is returned so a test can reach its store.
     */
    BackendServer setUp() {
        BackendServer s = begin(false);
        loginAs10001();
        return s;
    }

    /**
     * Holds the time of each view's last click. The weak keys let views of finished activities be
     * collected, even though this static map outlives every test.
     */
    private static final java.util.Map<View, Long> lastClick = new java.util.WeakHashMap<>();

    /** Clicks a view; a view clicked again waits out PreventRepeatedClick's second (wall clock). */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        Long last = lastClick.get(v);
        // If the view was last clicked 200 ms ago, the wait is 1050 - 200 = 850 ms. A view never
        // clicked before, or one clicked more than 1050 ms ago, gives a wait of zero or less, and
        // no sleep follows.
        long wait = last == null ? 0 : last + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        v.performClick();
        // The time is stored after performClick, so the next wait is measured from the end of this
        // click.
        lastClick.put(v, System.currentTimeMillis());
        idle(50);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(com.renmevik.base.R.id.recyclerView);
    }

    /**
     * Unlike ParkTestSupport's helpers, this one does not scroll, so the row must already be laid
     * out. Otherwise the assertion fails and names the row.
     */
    static void clickRow(RecyclerView list, int position) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        h.itemView.performClick();
        idle(50);
    }

    /**
     * Like clickRow, this neither scrolls nor waits, so it can read only a row that is already on
     * screen.
     */
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", h);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }
}

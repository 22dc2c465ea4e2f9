/*
 * Drives the three-tab order pager of ParkingOrderActivity against the seeded backend. The listOf
 * helper switches to a tab and returns the RecyclerView inside that tab's fragment. Deleting a
 * finished record, from its detail screen's menu or from its row menu, writes a hiddenRecords row
 * for the user, and the order row stays in place. Other tests reload the finished tab by posting a
 * ParkingEvaluateEvent on the bus. They also check that a retry from the error view works after a
 * bad URL or with no network, and that the open tab pages and is rebuilt from its first page.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.clickInRow;
import static com.renmevik.park.manager.ParkTestSupport.confirmDialog;
import static com.renmevik.park.manager.ParkTestSupport.idle;
import static com.renmevik.park.manager.ParkTestSupport.row;
import static com.renmevik.park.manager.ParkTestSupport.rowText;
import static com.renmevik.park.manager.ParkTestSupport.rows;
import static com.renmevik.park.manager.ParkTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renmevik.base.widgets.HeaderBar;
import com.renmevik.park.manager.event.ParkingEvaluateEvent;
import com.renmevik.park.manager.ui.activity.ParkingOrderActivity;
import com.renmevik.park.manager.ui.activity.VehiclePaymentResultActivity;
import com.renmevik.rxbus.Bus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

/** Parking orders (open, finished, space orders), the paid record's detail and its deletion. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private final ParkTestSupport t = new ParkTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /**
     * The idle lets the pager lay out the chosen tab. getItem must return the fragment the pager
     * already shows, because a newly made fragment would have no view yet.
     */
    private static RecyclerView listOf(ParkingOrderActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewPage);
        pager.setCurrentItem(tab);
        idle(300);
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void ordersByStateThenThePaidRecordIsShownAndDeleted() {
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        // There are three tabs, so listOf takes indexes 0 to 2.
        assertEquals(3, ((ViewPager) a.findViewById(R.id.viewPage)).getAdapter().getCount());

        RecyclerView open = listOf(a, 0);
        assertEquals(2, open.getAdapter().getItemCount());
        // Open orders hide their evaluate action.
        assertEquals(View.GONE, ParkTestSupport.shown(open, 0).itemView.findViewById(R.id.tvEvaluate).getVisibility());
        RecyclerView done = listOf(a, 1);
        assertEquals(2, done.getAdapter().getItemCount());
        // The finished tab lists SN100009 in row 0 and SN100008 in row 1. Row 1 is the one opened
        // and deleted below.
        assertEquals("SN100009", rowText(done, 0, R.id.tvOrderCode));

        clickInRow(done, 1, R.id.tvSearchDetail);
        VehiclePaymentResultActivity r = t.startNext(a, VehiclePaymentResultActivity.class);
        assertEquals("王府井大街地下停车场", text(r, R.id.parking_name));
        assertEquals("PO100008", rowText((RecyclerView) r.findViewById(R.id.recyclerView), 0, R.id.tvOrderCode));

        ((HeaderBar) r.findViewById(R.id.headerBar)).getRightLinearLayout().performClick();
        // The menu entry with id album is the one that deletes the record. Confirming it writes
        // the hiddenRecords row checked next.
        r.getMenuPop().getContentView().findViewById(R.id.album).performClick();
        confirmDialog();
        assertEquals(1, rows("hiddenRecords", "serialno", "SN100008"));
        // The result screen is finishing only after this longer idle.
        idle(600);
        assertTrue(r.isFinishing());
        // The hidden record belongs to user 10001, who was logged in during setUp.
        assertEquals("10001", row("hiddenRecords", "serialno", "SN100008").get("userid").getAsString());
    }

    @Test
    public void aFinishedRecordDeletedFromItsRowMenuLeavesTheList() {
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        RecyclerView done = listOf(a, 1);
        assertEquals(2, done.getAdapter().getItemCount());
        clickInRow(done, 0, R.id.menu);
        // The row menu just opened is the latest popup window Robolectric recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tvDelete).performClick();
        confirmDialog();
        idle(300);
        assertEquals(1, rows("hiddenRecords", "serialno", "SN100009"));
        // Hiding SN100009 leaves only SN100008, now in row 0.
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("SN100008", rowText(done, 0, R.id.tvOrderCode));
    }

    @Test
    public void aFinishedListEmptiedASecondTimeShowsItsEmptyViewAgain() {
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        // When both finished records are hidden, the finished list is empty. The list's parent
        // then turns GONE, and it turns VISIBLE again once the records return. The loop checks
        // that a second emptying hides the parent again.
        View list = (View) listOf(a, 1).getParent();
        for (int i = 0; i < 2; i++) {
            for (String sn : new String[] {"SN100009", "SN100008"}) {
                JsonObject h = new JsonObject();
                h.addProperty("userid", "10001");
                h.addProperty("serialno", sn);
                ParkTestSupport.server().store().insert("hiddenRecords", h);
            }
            // This event makes the tab reload, so the store change above becomes visible.
            Bus.INSTANCE.send(new ParkingEvaluateEvent());
            idle(300);
            assertEquals("reload " + i, View.GONE, list.getVisibility());
            // Clearing hiddenRecords brings both finished records back for the next reload.
            ParkTestSupport.server().store().delete("hiddenRecords", r -> true);
            Bus.INSTANCE.send(new ParkingEvaluateEvent());
            idle(300);
            assertEquals(View.VISIBLE, list.getVisibility());
        }
    }

    @Test
    public void aFinishedListThatFailedLoadsAgainWhenItsErrorViewIsTapped() {
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        RecyclerView done = listOf(a, 1);
        System.setProperty("backend.url", ParkTestSupport.server().url());
        ((View) done.getParent().getParent()).findViewById(R.id.errorView).performClick();
        idle(300);
        // After the retry, the list's parent is visible again with both finished records.
        assertEquals(View.VISIBLE, ((View) done.getParent()).getVisibility());
        assertEquals(2, done.getAdapter().getItemCount());
    }

    @Test
    public void anOpenListOfTwoPagesShowsItsFirstPageAgainWhenTheUserComesBackToItsTab() {
        // The nine copies get serials SN200000 to SN200008. With the seed's two open orders that
        // makes 11, and the first load shows 10 of them.
        for (int i = 0; i < 9; i++) {
            JsonObject o = row("orders", "serialno", "SN100007").deepCopy();
            o.addProperty("serialno", "SN20000" + i);
            ParkTestSupport.server().store().insert("orders", o);
        }
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        RecyclerView open = listOf(a, 0);
        assertEquals(10, open.getAdapter().getItemCount());
        SmartRefreshLayout pull = (SmartRefreshLayout) open.getParent();
        ((OnLoadMoreListener) ReflectionHelpers.getField(pull, "mLoadMoreListener")).onLoadMore(pull);
        idle(300);
        assertEquals(11, open.getAdapter().getItemCount());
        // Swiped two tabs away, the pager drops the open list's view; swiped back, it is built and loaded anew.
        listOf(a, 1);
        // Tab 2 is two tabs away from tab 0, the distance the comment above needs.
        listOf(a, 2);
        listOf(a, 1);
        open = listOf(a, 0);
        assertEquals(10, open.getAdapter().getItemCount());
    }

    @Test
    public void anOpenListFirstLoadedOfflineShowsItsErrorViewWhichLoadsItOnceOnline() {
        ConnectivityManager net = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be put back after the offline start.
        NetworkInfo online = net.getActiveNetworkInfo();
        ShadowConnectivityManager cm = shadowOf(net);
        // A null active network makes the open tab's first load fail, which brings up its error
        // view.
        cm.setActiveNetworkInfo(null);
        ParkingOrderActivity a = t.start(ParkingOrderActivity.class);
        RecyclerView open = listOf(a, 0);
        cm.setActiveNetworkInfo(online);
        ((View) open.getParent().getParent()).findViewById(R.id.errorView).performClick();
        idle(300);
        assertEquals(View.VISIBLE, ((View) open.getParent()).getVisibility());
        assertEquals(2, open.getAdapter().getItemCount());
    }
}

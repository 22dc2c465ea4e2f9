/*
 * Drives the older order centre screens under Robolectric against a local BackendServer. Each test
 * signs in and starts an activity through OldTestSupport. It then waits for the asynchronous
 * backend reply and checks views, started intents, toasts or dialogs. tab() reaches through the
 * ViewPager adapter to a page's RecyclerView, details() opens OrderDetailsActivity from a
 * hand-made RecoCenterModel, and cancel() runs the delete-then-confirm sequence. Backend effects
 * are read back through the request log that called() scans and through server.store() tables such
 * as hiddenRecords.
 */
package com.drareNix.tingche.yijian;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.logIn;
import static com.drareNix.tingche.OldTestSupport.row;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.confirmDialog;
import static com.renmevik.tingche.AppTestSupport.requests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.payment.ui.activity.VehicleDetailsActivity;
import com.drareNix.tingche.ui.adapter.TabPagerAdapter;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.drareNix.tingche.yijian.ui.OrderCenterActivity;
import com.drareNix.tingche.yijian.ui.OrderDetailsActivity;
import com.google.gson.JsonObject;
import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The older order centre (yijian): its two tabs, and a finished order's details, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YijianTest {

    /**
     * Static, so every test in the class shares it. The assertions rely on its data: one current
     * parked car with arrears of 16.00 and three finished history orders.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        signIn();
        // setUp writes the user id under the sp_user_id preference key after signIn(); the
        // hidden-record check later expects this same 10001.
        AppPrefsUtils.Companion.getAppPrefsUtils().putString("sp_user_id", "10001");
    }

    /**
     * Returns the list inside pager page index; the tests treat 0 as current and 1 as history.
     * getItem must hand back a fragment whose view already exists, because Fragment.getView()
     * yields null otherwise, so this is only called once the activity has started.
     */
    private static RecyclerView tab(OrderCenterActivity centre, int index) {
        ViewPager pager = centre.findViewById(R.id.viewPager);
        Fragment page = ((TabPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static String text(View row, int id) {
        // The cast is unchecked, so id must name a TextView inside row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the backend got a call of path in this test whose raw body holds text. */
    private static boolean called(String path, String text) {
        // requests(path) gives each recorded call as JSON. The match is a plain substring test on
        // the raw body field, so a plate number anywhere in the body counts.
        for (JsonObject c : requests(path)) {
            if (c.get("body").getAsString().contains(text)) return true;
        }
        return false;
    }

    /**
     * Opens order details without going through the list. The model carries only id, accid and
     * payStatus, passed as the centerModel extra; the tests use payStatus 1 for a paid order and 0
     * for an unpaid one.
     */
    private static OrderDetailsActivity details(int id, String accid, int payStatus) {
        RecoCenterModel model = new RecoCenterModel();
        model.setId(id);
        model.setAccid(accid);
        model.setPayStatus(payStatus);
        Intent intent = intent(OrderDetailsActivity.class);
        intent.putExtra("centerModel", model);
        return start(OrderDetailsActivity.class, intent);
    }

    /** Clicks the title bar's delete and the confirm dialog's yes. */
    private static void cancel(OrderDetailsActivity a) {
        // The delete button is taken to be the last child of the title bar's right-hand layout.
        ViewGroup bar = a.findViewById(R.id.rightLinearLayout);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Idling the main looper lets the click's dialog show before confirmDialog() answers it.
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
    }

    @Test
    public void currentTabListsTheParkedCarWhoseDetailsAskForItsArrears() throws Exception {
        OrderCenterActivity centre = start(OrderCenterActivity.class);
        final RecyclerView current = tab(centre, 0);
        // The current tab fills asynchronously, so the test waits for exactly one row before
        // reading it.
        waitUntil(() -> current.getAdapter().getItemCount() == 1);
        View row = row(current, 0);
        assertEquals("京A12345", text(row, R.id.state));
        assertEquals("南池子大街路侧停车位", text(row, R.id.title));

        row.performClick();
        // Clicking the row first asks the backend to price the plate; the test waits for a
        // CalculatedPrice call whose body holds the plate before it looks for the next screen.
        waitUntil(() -> called("/mobile/paymentorder/CalculatedPrice", "京A12345"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Robolectric only records the started intent, so the test launches VehicleDetailsActivity
        // from it itself; the arrears dialog asserted next is shown by that screen.
        start(VehicleDetailsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(AppTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "该车辆有1笔欠费订单，共16.00元，是否立即补缴？"));
    }

    @Test
    public void historyTabListsFinishedOrdersAndOpensOne() throws Exception {
        OrderCenterActivity centre = start(OrderCenterActivity.class);
        final RecyclerView history = tab(centre, 1);
        // Three finished orders are expected, and row 0 is the one whose details are opened.
        waitUntil(() -> history.getAdapter().getItemCount() == 3);
        View newest = row(history, 0);
        assertEquals("京A12345", text(newest, R.id.state));

        newest.performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsActivity shown = start(OrderDetailsActivity.class, next);
        assertEquals("SN100007", ((TextView) shown.findViewById(R.id.orderNo)).getText().toString());
        assertEquals("欠费", ((TextView) shown.findViewById(R.id.orderState)).getText().toString());
        assertEquals("16.00元", ((TextView) shown.findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void evaluatingAnOrderOpensTheEvaluationScreenForIt() throws Exception {
        // logIn() is called here as well as setUp's signIn(), before the evaluate button is used.
        logIn();
        OrderCenterActivity centre = start(OrderCenterActivity.class);
        final RecyclerView history = tab(centre, 1);
        waitUntil(() -> history.getAdapter().getItemCount() == 3);
        row(history, 0).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        final OrderDetailsActivity details = start(OrderDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        details.findViewById(R.id.evaluate_parking).performClick();
        // The evaluate screen is started from the details activity, so the intent is held by that
        // activity's shadow rather than the application's. Its serialno extra must equal the order
        // number the details showed.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(ParkingEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN100007", next.getStringExtra("serialno"));
        ParkingEvaluateActivity evaluate = start(ParkingEvaluateActivity.class, next);
        assertEquals("前门大街东侧停车场", ((TextView) evaluate.findViewById(R.id.parking_name)).getText().toString());
    }

    @Test
    public void cancellingAPaidOrderTakesItOffTheHistory() throws Exception {
        // details() skips the list; payStatus 1 renders as the completed state.
        final OrderDetailsActivity a = details(8, "SN100008", 1);
        assertEquals("完成", ((TextView) a.findViewById(R.id.orderState)).getText().toString());

        cancel(a);
        // The activity finishes only after the cancel succeeds. The store then holds a
        // hiddenRecords row for the serial number, carrying the user id set in setUp.
        waitUntil(a::isFinishing);
        JsonObject hidden = server.store().find("hiddenRecords", "serialno", "SN100008");
        assertNotNull(hidden);
        assertEquals("10001", hidden.get("userid").getAsString());
    }

    @Test
    public void anUnpaidOrderCannotBeCancelled() throws Exception {
        final OrderDetailsActivity a = details(7, "SN100007", 0);

        cancel(a);
        // With payStatus 0 the cancel is refused with a toast. The activity stays open and
        // hiddenRecords stays empty, so no hide reached the backend.
        waitUntil(() -> "订单未支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertTrue(server.store().table("hiddenRecords").isEmpty());
    }

    @Test
    public void aSignedOutMemberSeesWhyTheListIsEmpty() throws Exception {
        // An empty user id counts as signed out. The centre toasts a login prompt, loads no rows
        // and keeps its defaultText view.
        AppContext.getInstance().setUserId("");
        OrderCenterActivity centre = start(OrderCenterActivity.class);
        final RecyclerView current = tab(centre, 0);
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, current.getAdapter().getItemCount());
        assertNotNull(centre.findViewById(R.id.defaultText));
    }
}

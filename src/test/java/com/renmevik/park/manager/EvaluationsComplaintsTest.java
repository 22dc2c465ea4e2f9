/*
 * Drives the evaluation and complaint screens under Robolectric against the backend set up by
 * ParkTestSupport. After each action, the tests check both what the screens show and the rows in
 * the backend's store. Each test sets up its own ParkTestSupport before it runs and tears it down
 * afterwards. Two tests show what a screen does when its backend cannot be reached or its data has
 * been removed. To do this, one sets backend.url to an unreachable address only while a screen
 * starts, and the other changes the store behind a list's back and then refreshes it.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.clickInRow;
import static com.renmevik.park.manager.ParkTestSupport.confirmDialog;
import static com.renmevik.park.manager.ParkTestSupport.idle;
import static com.renmevik.park.manager.ParkTestSupport.list;
import static com.renmevik.park.manager.ParkTestSupport.pickFirst;
import static com.renmevik.park.manager.ParkTestSupport.row;
import static com.renmevik.park.manager.ParkTestSupport.rowText;
import static com.renmevik.park.manager.ParkTestSupport.rows;
import static com.renmevik.park.manager.ParkTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.park.manager.bean.ParkingBean;
import com.renmevik.park.manager.ui.activity.ParkingComplaintActivity;
import com.renmevik.park.manager.ui.activity.ParkingComplaintDetailActivity;
import com.renmevik.park.manager.ui.activity.ParkingComplaintListActivity;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateActivity;
import com.renmevik.park.manager.ui.activity.ParkingEvaluateListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/** Evaluate a paid stay, list and delete evaluations; a complaint with the park picker, its list and detail. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationsComplaintsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own support object
     * and backend.
     */
    private final ParkTestSupport t = new ParkTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void evaluateAStayThenDeleteTheEvaluation() {
        // The extras carry the stay being rated: park P1005 and serial SN100009. The store row is
        // later looked up by that serial.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingEvaluateActivity.class)
                .putExtra("parkingBean", new ParkingBean("P1005", "国家大剧院地下停车场", "北京市西城区西长安街2号"))
                .putExtra("serialno", "SN100009");
        ParkingEvaluateActivity a = t.start(ParkingEvaluateActivity.class, i);
        ((ViewGroup) a.findViewById(R.id.ratingBar)).getChildAt(3).performClick();
        assertEquals(a.getString(R.string.evaluate_good), text(a, R.id.tvScope));
        ((EditText) a.findViewById(R.id.parking_report_message)).setText("车位宽敞");
        click(a, R.id.submit);

        JsonObject e = row("evaluations", "serialno", "SN100009");
        assertEquals(4, e.get("level").getAsInt());
        assertEquals("车位宽敞", e.get("note").getAsString());

        // The list holds two evaluations: the one just submitted, which is row 0 because its park
        // name matches, and one more that was already in the store.
        ParkingEvaluateListActivity l = t.start(ParkingEvaluateListActivity.class);
        RecyclerView evaluations = list(l, R.id.recyclerView);
        assertEquals(2, evaluations.getAdapter().getItemCount());
        assertEquals("国家大剧院地下停车场", rowText(evaluations, 0, R.id.parkingName));
        // Delete asks for confirmation first. Only after confirmDialog does the store lose the row
        // and the adapter drop to one item.
        clickInRow(evaluations, 0, R.id.tvDelete);
        confirmDialog();
        assertEquals(0, rows("evaluations", "serialno", "SN100009"));
        assertEquals(1, evaluations.getAdapter().getItemCount());
    }

    @Test
    public void complainAboutAParkThenReadIt() throws IOException {
        // The store starts with one complaint. Submitting a new one should raise this list to two.
        ParkingComplaintListActivity l = t.start(ParkingComplaintListActivity.class);
        RecyclerView complaints = list(l, R.id.recyclerView);
        assertEquals(1, complaints.getAdapter().getItemCount());

        click(l, R.id.tvAddComplaint);
        ParkingComplaintActivity a = t.startNext(l, ParkingComplaintActivity.class);
        click(a, R.id.tvParkingName);
        // pickFirst confirms the picker's first entry. For this user that is the park whose
        // complaints are counted under P1001 below.
        pickFirst();
        assertEquals("王府井大街地下停车场", text(a, R.id.tvParkingName));
        click(a, R.id.tvComplaintType);
        pickFirst();
        ((EditText) a.findViewById(R.id.etContent)).setText("出口抬杆太慢");
        // The photo is attached by calling onImagePath directly, instead of going through an image
        // chooser.
        a.onImagePath(new ArrayList<>(Arrays.asList(VehiclesTest.photo("complaint"))));
        click(a, R.id.commit);

        // A successful commit closes the complaint screen.
        assertTrue(a.isFinishing());
        assertEquals(2, rows("complaints", "parkid", "P1001"));
        // The list shows the second complaint only after idle, because the refreshed reply is
        // posted to the main looper.
        idle(300);
        assertEquals(2, complaints.getAdapter().getItemCount());
        // Row 0 is the new complaint, because its detail shows the text typed above.
        clickInRow(complaints, 0, R.id.seeDetail);
        ParkingComplaintDetailActivity d = t.startNext(l, ParkingComplaintDetailActivity.class);
        assertEquals("出口抬杆太慢", text(d, R.id.tvComplaintContent));
        assertTrue(d.findViewById(R.id.tvComplaintContent).isShown());
    }

    @Test
    public void aRefreshAfterTheComplaintsWereRemovedEmptiesTheList() {
        ParkingComplaintListActivity l = t.start(ParkingComplaintListActivity.class);
        RecyclerView complaints = list(l, R.id.recyclerView);
        assertEquals(1, complaints.getAdapter().getItemCount());

        // The predicate is always true, so every complaint row is removed straight from the store
        // and the screen is not told. Only the refresh can reveal the change.
        ParkTestSupport.server().store().delete("complaints", k -> true);
        l.getRefreshLayout().autoRefresh();
        idle(300);
        assertEquals(0, complaints.getAdapter().getItemCount());
    }

    @Test
    public void aComplaintThatFailedToLoadShowsTheErrorView() {
        // Nothing listens on port 1 of the loopback address, so the detail's first load fails. The
        // real URL is restored right after start, so later requests reach the backend.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingComplaintDetailActivity.class).putExtra("complaintId", 1);
        ParkingComplaintDetailActivity d = t.start(ParkingComplaintDetailActivity.class, i);
        System.setProperty("backend.url", ParkTestSupport.server().url());
        idle(300);
        // Once the failure has arrived, the error view is showing and the loading view is gone.
        assertTrue(d.findViewById(R.id.errorView).isShown());
        assertFalse(d.findViewById(R.id.loadingView).isShown());
    }
}

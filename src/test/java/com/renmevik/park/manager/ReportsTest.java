/*
 * Drives one illegal-parking report through the UI under Robolectric. It checks the result in the
 * backend store, in the list of reports and on the report's detail screen. A ParkTestSupport
 * instance is set up before each test and torn down after it. The test starts the report screen
 * with a parking bean in its intent, fills the form, commits, reads the stored row back by plate,
 * and then follows the list into the detail screen.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.clickInRow;
import static com.renmevik.park.manager.ParkTestSupport.list;
import static com.renmevik.park.manager.ParkTestSupport.rowText;
import static com.renmevik.park.manager.ParkTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.park.manager.bean.ParkingBean;
import com.renmevik.park.manager.ui.activity.ParkingReportActivity;
import com.renmevik.park.manager.ui.activity.ParkingReportDetailActivity;
import com.renmevik.park.manager.ui.activity.ParkingReportListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An illegal-parking report, then the list of my reports and a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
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
    public void reportACarThenSeeItInMyReports() throws IOException {
        // The report screen reads its park from the "parking_detail" extra, and the park name
        // asserted next comes from this bean.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ParkingReportActivity.class)
                .putExtra("parking_detail", new ParkingBean("P1007", "东单北大街路侧停车位", "北京市东城区东单北大街"));
        ParkingReportActivity a = t.start(ParkingReportActivity.class, i);
        assertEquals("东单北大街路侧停车位", text(a, R.id.parkingName));
        // The plate goes in through the support helper, while the space code and the message are
        // set as plain EditText text.
        ParkTestSupport.typePlate(a, R.id.parkingNumber, "京HD7732");
        ((EditText) a.findViewById(R.id.plateNo)).setText("X02");
        ((EditText) a.findViewById(R.id.reportMsg)).setText("占用消防通道");
        // Hands the screen one temporary .jpg path as if it had been picked, so the commit carries
        // a photo.
        a.onImagePath(new ArrayList<>(Arrays.asList(VehiclesTest.photo("report"))));
        click(a, R.id.commit);

        // The store is queried by the typed plate: exactly one row means a single commit, and its
        // carportcode holds the text typed into plateNo.
        List<JsonObject> mine = ParkTestSupport.server().store().where("reports", "carno", "京HD7732");
        assertEquals(1, mine.size());
        assertEquals("X02", mine.get(0).get("carportcode").getAsString());
        // A successful commit finishes the report screen.
        assertTrue(a.isFinishing());

        ParkingReportListActivity l = t.start(ParkingReportListActivity.class);
        RecyclerView reports = list(l, R.id.recyclerView);
        // Three reports are listed, and the one just filed is the first row.
        assertEquals(3, reports.getAdapter().getItemCount());
        assertEquals("东单北大街路侧停车位", rowText(reports, 0, R.id.parkingName));
        clickInRow(reports, 0, R.id.seeDetail);
        // startNext picks up the activity that the row's seeDetail click launched, which must be
        // the detail screen for that report.
        ParkingReportDetailActivity d = t.startNext(l, ParkingReportDetailActivity.class);
        assertEquals("京HD7732", text(d, R.id.parkingNumber));
        assertEquals("占用消防通道", text(d, R.id.reportMsg));
    }
}

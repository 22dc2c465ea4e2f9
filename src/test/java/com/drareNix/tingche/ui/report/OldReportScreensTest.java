/*
 * Drives the older parking-report, complaint, city-list and map-point screens under Robolectric.
 * Each test starts signed in with no stored location fix. Helpers work through the dialog shown
 * last, finding its wheel or first button, and wait out backend replies on screens that stay open.
 * Results are checked in the store's reports and complaints tables, in toasts and in the activity
 * results the screens set.
 */
package com.drareNix.tingche.ui.report;

import static com.drareNix.tingche.OldTestSupport.cameraStarts;
import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.calls;
import static com.renmevik.tingche.AppTestSupport.click;
import static com.renmevik.tingche.AppTestSupport.find;
import static com.renmevik.tingche.AppTestSupport.text;
import static com.renmevik.tingche.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.CityInfoBean;
import com.drareNix.tingche.common.AppPaths;
import com.drareNix.tingche.ui.CityListSelectActivity;
import com.drareNix.tingche.ui.ComplaintAdviceActivity;
import com.drareNix.tingche.ui.ParkingReportDetainActivity;
import com.drareNix.tingche.ui.SettingPointAddressActivity;
import com.drareNix.tingche.view.WheelChoiceView;
import com.drareNix.tingche.yijian.model.entity.RecoCenterModel;
import com.google.gson.JsonObject;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.notify.center.core.sender.BroadcastSender;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import backend.BackendServer;

/** The older report, complaint, city and map-point screens do their jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldReportScreensTest {

    /**
     * Shared across the class; tests read the reports and complaints tables after submitting.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        signIn();
        // Each test starts without a stored fix.
        AppContext.getInstance().setLocation(null);
    }

    /** The wheel of the dialog shown last, or null while that is another dialog (the loading one). */
    private static WheelChoiceView latestWheel() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Callers wait on this until the yard wheel dialog has replaced the loading dialog.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), WheelChoiceView.class);
    }

    /** Presses the confirm button of the dialog shown last (the area picker's or the wheel's). */
    private static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Takes the first Button found in the dialog's views as its confirm button.
        Button ok = find(dialog.getWindow().getDecorView(), Button.class);
        assertNotNull(ok);
        ok.performClick();
        // Idling runs the work posted by the click, so the chosen value is in the form before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the backend to receive path in this test, then lets the reply reach the screen. */
    private static void settleAfterCall(final String path) throws Exception {
        // Used where the screen stays open, so there is no finish to wait on. After the call
        // arrives, ten rounds of 20 ms sleep plus a main-looper idle, about 200 ms in all, let the
        // reply's toast reach the screen.
        waitUntil(() -> calls(path) > 0);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A new report: area from the picker (shipped area data), yard from the backend, then submitted. */
    @Test
    public void reportIsSubmittedForThePickedAreaAndYard() throws Exception {
        final ParkingReportDetainActivity report = start(ParkingReportDetainActivity.class);
        click(report, R.id.parking_area);
        // Confirming without turning the wheels keeps the first province and district.
        confirmLatestDialog();
        assertEquals("北京市 东城区", text(report, R.id.parking_area));

        click(report, R.id.parking_name);
        // The yard list is fetched from the backend, so the wheel appears only after the reply.
        waitUntil(() -> latestWheel() != null);
        // Confirming without turning the wheel keeps the first yard, P1001.
        confirmLatestDialog();
        String yard = text(report, R.id.parking_name);
        assertEquals("王府井大街地下停车场", yard);

        ((TextView) report.findViewById(R.id.parking_plate_number)).setText("A05");
        // The plate keyboard's key layouts are masked resources; the plate is put where it writes it.
        ((TextView) report.findViewById(R.id.parking_number)).setText("京B12345");
        ((TextView) report.findViewById(R.id.parking_report_message)).setText("压线停放");
        click(report, R.id.submit);
        waitUntil(report::isFinishing);

        // Exactly one report is stored for the plate. Its space code comes from
        // parking_plate_number, its user is the signed-in member and its note is the message.
        List<JsonObject> mine = server.store().where("reports", "carno", "京B12345");
        assertEquals(1, mine.size());
        assertEquals("P1001", mine.get(0).get("parkid").getAsString());
        assertEquals("A05", mine.get(0).get("carportcode").getAsString());
        assertEquals("10001", mine.get(0).get("userid").getAsString());
        assertEquals("压线停放", mine.get(0).get("note").getAsString());
    }

    /** A space with an open report is not reported again ("data" -1): the screen stays with the form. */
    @Test
    public void aSpaceUnderReviewIsNotReportedTwice() throws Exception {
        JsonObject open = server.store().find("reports", "id", "1");
        // Status 0 marks report 1 as still open before the screen starts.
        open.addProperty("status", 0);
        Intent intent = intent(ParkingReportDetainActivity.class);
        ParkingReportDetainActivity report = start(ParkingReportDetainActivity.class, intent);
        click(report, R.id.parking_area);
        confirmLatestDialog();
        click(report, R.id.parking_name);
        waitUntil(() -> latestWheel() != null);
        // The second yard of 东城区 is P1002, where report 1 (space B02) is open.
        latestWheel().setValue(1);
        confirmLatestDialog();
        assertEquals("南池子大街路侧停车位", text(report, R.id.parking_name));
        ((TextView) report.findViewById(R.id.parking_plate_number)).setText("B02");
        ((TextView) report.findViewById(R.id.parking_number)).setText("京B12345");
        // The row count before submitting lets the test show that no report was added.
        final int before = server.store().table("reports").size();
        click(report, R.id.submit);
        settleAfterCall("/mobile/ratecod/insertIllegalCarToParking");
        assertEquals(before, server.store().table("reports").size());
        assertEquals("该车位已提交审核", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    /** A stored report opens read-only with what the backend holds (model "1", reportId). */
    @Test
    public void storedReportIsShownReadOnly() throws Exception {
        Intent intent = intent(ParkingReportDetainActivity.class);
        // model "1" together with a reportId makes the screen load that report and hide submit.
        intent.putExtra("model", "1");
        intent.putExtra("reportId", "1");
        final ParkingReportDetainActivity report = start(ParkingReportDetainActivity.class, intent);
        // The fields fill from the backend reply, so the test waits until the stored plate shows.
        waitUntil(() -> "京E3H915".equals(text(report, R.id.parking_number)));
        assertEquals("南池子大街路侧停车位", text(report, R.id.parking_name));
        assertEquals("B02", text(report, R.id.parking_plate_number));
        assertEquals(View.GONE, report.findViewById(R.id.submit).getVisibility());
    }

    /** Choosing 拍照 before the camera is allowed asks first; the camera opens once, on the grant. */
    @Test
    public void reportOpensTheCameraOnceOnlyAfterTheCameraIsAllowed() {
        ParkingReportDetainActivity report = start(ParkingReportDetainActivity.class);
        RecyclerView photos = report.findViewById(R.id.recyclerView);
        // The first photo tile opens the media chooser, and its item 0 is the camera. The
        // permission steps match those of the plate-binding camera test.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mediaView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, cameraStarts(report));
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        // A zero-filled int array grants every requested permission.
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(1, cameraStarts(report));
    }

    /**
     * Builds the order the complaint screen reads from "orderCenter". Its accid is the serial the
     * backend checks against the member's orders.
     */
    private static Intent complaintAbout(String serialno) {
        RecoCenterModel order = new RecoCenterModel();
        order.setAccid(serialno);
        order.setCname("南池子大街路侧停车位");
        order.setAddress("北京市东城区南池子大街");
        Intent intent = intent(ComplaintAdviceActivity.class);
        intent.putExtra("orderCenter", order);
        return intent;
    }

    /** A complaint about one of the member's orders is stored against that order's park. */
    @Test
    public void complaintAboutAnOrderIsSubmitted() throws Exception {
        final ComplaintAdviceActivity complaint = start(ComplaintAdviceActivity.class, complaintAbout("SN100001"));
        ((TextView) complaint.findViewById(R.id.parking_report_message)).setText("收费员态度差");
        // 拍照: the camera writes the photo where the FileProvider's uri points
        final RecyclerView photos = complaint.findViewById(R.id.recyclerView);
        View addTile = photos.findViewHolderForAdapterPosition(0).itemView;
        // Before any photo, the only tile is the add tile.
        assertTrue(withText(addTile, "添加照片").isShown());
        addTile.findViewById(R.id.mediaView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(complaint).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is asked to write to a content uri whose path starts with /photo/.
        assertEquals("/photo/", photo.getPath().substring(0, 7));
        // Writes a JPEG into the photo directory under the uri's last segment, where the camera
        // would have saved it, so the screen finds a file on its return.
        try (OutputStream out = new FileOutputStream(new File(AppPaths.PHOTO_DIR, photo.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(complaint).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Two items: the new photo plus the add tile.
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        click(complaint, R.id.submit);
        waitUntil(complaint::isFinishing);

        // One complaint for the order. Its park, P1002, comes from the backend's order record, and
        // its img is not empty because the photo was uploaded.
        List<JsonObject> rows = server.store().where("complaints", "serialno", "SN100001");
        assertEquals(1, rows.size());
        assertEquals("10001", rows.get(0).get("userid").getAsString());
        assertEquals("P1002", rows.get(0).get("parkid").getAsString());
        assertEquals("收费员态度差", rows.get(0).get("complaintcontent").getAsString());
        assertFalse(rows.get(0).get("img").getAsString().isEmpty());
    }

    /** Another member's order is refused; the screen stays and nothing is stored. */
    @Test
    public void complaintAboutSomeoneElsesOrderIsRefused() throws Exception {
        // SN100002 is an order of another member.
        final ComplaintAdviceActivity complaint = start(ComplaintAdviceActivity.class, complaintAbout("SN100002"));
        ((TextView) complaint.findViewById(R.id.parking_report_message)).setText("收费高");
        click(complaint, R.id.submit);
        // The screen stays open, so the test waits for the call and its reply rather than for a
        // finish.
        settleAfterCall("/mobile/user/insertUserComplainRecord");
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());
        assertTrue(server.store().where("complaints", "serialno", "SN100002").isEmpty());
    }

    /** Typing pinyin filters the shipped city list; tapping a city sends it and closes the screen. */
    @Test
    public void cityIsPickedByPinyin() {
        // A one-slot array lets the observer's callback hand the picked city back to the test.
        final CityInfoBean[] picked = new CityInfoBean[1];
        BroadcastSender.getInstance().register(new BroadcastSender.NotificationObserver("oldreport-test",
                new String[]{"com.cb.notification.SELECT_CITY_SUCCESS"}) {
            @Override
            public void onReceive(BroadcastSender.Notification notification) {
                picked[0] = (CityInfoBean) notification.getValue();
            }
        });
        // The observer is unregistered in finally, so a failed check does not leave it registered
        // for later tests.
        try {
            CityListSelectActivity cities = start(CityListSelectActivity.class);
            ListView list = cities.findViewById(R.id.country_lvcountry);
            // The full shipped list holds more than 300 cities before any filter.
            assertTrue(list.getAdapter().getCount() > 300);
            ((TextView) cities.findViewById(R.id.cityInputText)).setText("guangzhou");
            // The filter applies as soon as the text is set, and guangzhou leaves one city.
            assertEquals(1, list.getAdapter().getCount());
            // A null view is enough here; the click goes to the item listener at position 0.
            list.performItemClick(null, 0, 0);
            assertNotNull(picked[0]);
            assertEquals("广州市", picked[0].getName());
            assertTrue(cities.isFinishing());
        } finally {
            BroadcastSender.getInstance().unregister("oldreport-test");
        }
    }

    /** The map centres on the located point, names it by reverse geocoding and hands it back. */
    @Test
    public void mapPointIsSetAndReturned() throws Exception {
        final SettingPointAddressActivity point = start(SettingPointAddressActivity.class);
        // The panel shows and the name fills only after the reverse-geocoding reply.
        waitUntil(() -> point.findViewById(R.id.relative).getVisibility() == View.VISIBLE
                && !text(point, R.id.addressName).isEmpty());
        String name = text(point, R.id.addressName);

        click(point, R.id.text_there);
        assertTrue(point.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(point).getResultCode());
        // The result's poiItem is titled with the name shown on screen.
        PoiItem item = shadowOf(point).getResultIntent().getParcelableExtra("poiItem");
        assertEquals(name, item.getTitle());
    }

    /** A point with no park or road nearby is still reverse geocoded and can be handed back. */
    @Test
    public void mapPointAwayFromAnyRoadIsSetAndReturned() throws Exception {
        // These properties set the map's location for this test. They are cleared in finally so
        // other tests keep their default point.
        System.setProperty("amap.lat", "31.230400");
        System.setProperty("amap.lng", "121.473700");
        try {
            final SettingPointAddressActivity point = start(SettingPointAddressActivity.class);
            // The loading text hides once geocoding finishes, even with no road or park nearby.
            waitUntil(() -> point.findViewById(R.id.loading_text).getVisibility() == View.GONE);

            click(point, R.id.text_there);
            assertTrue(point.isFinishing());
            PoiItem item = shadowOf(point).getResultIntent().getParcelableExtra("poiItem");
            // The returned point keeps the set latitude, 31.2304, to within 1e-6.
            assertEquals(31.2304, item.getLatLonPoint().getLatitude(), 1e-6);
        } finally {
            System.clearProperty("amap.lat");
            System.clearProperty("amap.lng");
        }
    }
}

/*
 * Drives the older invoice-history screens, the splash and guide, the arrival notification
 * service, the photo picker and plate binding under Robolectric. Every test starts signed in as
 * the member whose rows the backend store holds. Most tests start a screen, wait for its
 * asynchronous load to fill a list or finish the screen, then check the intent it started or the
 * rows written to the shared server's store. Tests that seed the store insert their rows before
 * starting the screen, because the screen reads them on start.
 */
package com.drareNix.tingche.ui.invoice;

import static com.drareNix.tingche.OldTestSupport.cameraStarts;
import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.click;
import static com.renmevik.tingche.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.Invoice;
import com.drareNix.tingche.service.NotificationService;
import com.drareNix.tingche.ui.BindParkActivity;
import com.drareNix.tingche.ui.InvoiceHisDetailActivity;
import com.drareNix.tingche.ui.InvoiceHistoryActivity;
import com.drareNix.tingche.ui.InvoiceHistoryDetailsActivity;
import com.drareNix.tingche.ui.InvoiceHistoryRecordActivity;
import com.drareNix.tingche.ui.InvoiceRecordListActivity;
import com.drareNix.tingche.ui.MJAPPActivity;
import com.drareNix.tingche.ui.WelcomeActivity;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.choiceImg.PhotoListActivity;
import com.drareNix.tingche.utils.choiceImg.ShowPhotoImageActivity;
import com.google.gson.JsonObject;
import com.renmevik.base.widgets.XKeyboardView;
import com.renmevik.parking.ui.activity.MainActivity;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The older invoice-history chain, the splash and guide, and plate binding, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldInvoiceScreensTest {

    /**
     * One server for the whole class, read through its store: tests insert rows into tables such
     * as oldInvoices and oldCars, then look up what the screens wrote.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        // Signing in before each test makes the member the one whose invoices, cars and uploads
        // the assertions expect, for example hyid 10001 on a newly bound car.
        signIn();
    }

    /** Rows of a pull-to-refresh list, without its load-more footer. */
    private static int rows(ListView list) {
        // Example: a first page of 10 invoices with one load-more footer gives an adapter count of
        // 11, and this returns 10. Header views are not subtracted.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /**
     * Matches the store's seeded invoice F20180001. Its accid joins two order serials with a
     * comma, and the record list turns each serial into one row.
     */
    private static Invoice seededInvoice() {
        Invoice invoice = new Invoice();
        invoice.setId("F20180001");
        invoice.setTitle("Seed Co. Ltd");
        invoice.setPayment("36.00");
        invoice.setAccid("SN100008,SN100009");
        return invoice;
    }

    @Test
    public void historyListsTheMembersInvoicesAndOpensOne() throws Exception {
        InvoiceHistoryActivity screen = start(InvoiceHistoryActivity.class);
        ListView list = ((com.drareNix.tingche.view.refresh.PullToRefreshListView) screen.findViewById(R.id.refreshListView)).getRefreshableView();
        // The list fills only after the backend reply arrives, so the test waits for the single
        // invoice the signed-in member has.
        waitUntil(() -> rows(list) == 1);
        // Passing a null convertView makes the adapter build a fresh row bound to item 0, so its
        // texts can be read without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.price)).getText().toString().endsWith("36.00"));
        assertEquals("2018-06-01", ((TextView) row.findViewById(R.id.time)).getText().toString());

        // The click goes through the list's item listener at position 0. next returns the intent
        // the screen started, and the parcelled invoice keeps its accid.
        list.performItemClick(row, 0, 0);
        Intent next = next(screen, InvoiceHistoryDetailsActivity.class);
        assertEquals("SN100008,SN100009", ((Invoice) next.getParcelableExtra("invoice")).getAccid());
    }

    @Test
    public void historyScrolledPastAFullPageAppendsTheNextPage() throws Exception {
        // Copies the seeded invoice 11 times under new ids F20180100 to F201801010. The member
        // then has 12 invoices, more than a first page of 10.
        JsonObject seed = server.store().find("oldInvoices", "id", "F20180001");
        for (int i = 0; i < 11; i++) {
            JsonObject more = seed.deepCopy();
            more.addProperty("id", "F2018010" + i);
            server.store().insert("oldInvoices", more);
        }
        InvoiceHistoryActivity screen = start(InvoiceHistoryActivity.class);
        ListView list = ((com.drareNix.tingche.view.refresh.PullToRefreshListView) screen.findViewById(R.id.refreshListView)).getRefreshableView();
        // A full first page of 10 rows means there is a second page to request.
        waitUntil(() -> rows(list) == 10);
        // Calls the pull-up handler directly with no refresh view. Only the next-page request it
        // makes matters here, and it should append the remaining 2 rows for 12 in all.
        screen.onPullUpToRefresh(null);
        waitUntil(() -> rows(list) > 10);
        assertEquals(12, rows(list));
    }

    @Test
    public void detailsOpenTheStaysTheInvoiceCovers() throws Exception {
        Intent intent = intent(InvoiceHistoryDetailsActivity.class);
        intent.putExtra("invoice", seededInvoice());
        // The details screen reads the invoice from the "invoice" extra. Its title is shown in
        // invoicesRaised.
        InvoiceHistoryDetailsActivity details = start(InvoiceHistoryDetailsActivity.class, intent);
        assertEquals("Seed Co. Ltd", ((TextView) details.findViewById(R.id.invoicesRaised)).getText().toString());

        click(details, R.id.detailsLayout);
        // The record list is started with the exact intent the details screen built, so it carries
        // the invoice's serials.
        Intent next = next(details, InvoiceRecordListActivity.class);
        InvoiceRecordListActivity records = start(InvoiceRecordListActivity.class, next);
        ListView list = ((com.drareNix.tingche.view.refresh.PullToRefreshListView) records.findViewById(R.id.refreshListView)).getRefreshableView();
        // Two rows, one for each serial in "SN100008,SN100009".
        waitUntil(() -> rows(list) == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.licensePlate)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.price)).getText().toString().endsWith("20.00"));
    }

    @Test
    public void recordScreenLoadsAPageAndOpensAnInvoice() throws Exception {
        InvoiceHistoryRecordActivity screen = start(InvoiceHistoryRecordActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // mainLayout is hidden once invoices arrive; the empty-case test below expects it visible.
        assertEquals(View.GONE, screen.findViewById(R.id.mainLayout).getVisibility());

        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition returns null. A measure spec of 0 is
        // UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        InvoiceHisDetailActivity details = start(InvoiceHisDetailActivity.class, next(screen, InvoiceHisDetailActivity.class));
        // The details layout is shared with InvoiceHistoryDetailsActivity: only this screen's rows show.
        assertTrue(details.findViewById(R.id.invoice_code).isShown());
        assertFalse(details.findViewById(R.id.invoicesRaised).isShown());
    }

    @Test
    public void recordScreenWithoutInvoicesShowsTheEmptyText() throws Exception {
        // Member 10002 has no invoices in the store, so the screen should fall back to the empty
        // text.
        AppContext.getInstance().setUserId("10002");
        InvoiceHistoryRecordActivity screen = start(InvoiceHistoryRecordActivity.class);
        String empty = screen.getString(R.string.invoice_no_data);
        waitUntil(() -> empty.equals(((TextView) screen.findViewById(R.id.defaultText)).getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void splashOpensMainAfterThreeSeconds() {
        // With isFirstIn set to false the splash skips the consent dialog and goes straight to
        // main.
        SharedPrefUtils.put(RuntimeEnvironment.getApplication(), "isFirstIn", false);
        MJAPPActivity splash = start(MJAPPActivity.class);
        // At 2900 ms the splash must still be open. Another 200 ms brings the clock to 3100 ms,
        // past the three-second delay, so main has started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAsksConsentThenOpensTheGuide() {
        // No isFirstIn value is stored, so this counts as a first run and the splash shows the
        // consent dialog within 600 ms.
        MJAPPActivity splash = start(MJAPPActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive click, which starts the guide.
        shadowOf(Looper.getMainLooper()).idle();
        next(splash, WelcomeActivity.class);
    }

    @Test
    public void guideLastPageOpensMainAndIsNotShownAgain() {
        WelcomeActivity guide = start(WelcomeActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        ViewGroup dots = guide.findViewById(R.id.linear_point);
        // One dot for each of the four guide pages.
        assertEquals(4, dots.getChildCount());
        // Jumps to the last page without animation. The idle call lets the page-change handling
        // run, and that hides the dots.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dots.getVisibility());
        // Only the last page acts on a tap; the page before it is also attached.
        for (int i = 0; i < pager.getChildCount(); i++)
            ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.viewpager_image).performClick();
        next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
        // After the guide finishes, isFirstIn is false, so the next splash skips the consent
        // dialog and guide.
        assertFalse(SharedPrefUtils.getBoolean(guide, "isFirstIn"));
    }

    @Test
    public void arrivingNearTheDestinationNotifiesTheParksOfTheCity() throws Exception {
        AMapLocation here = new AMapLocation("gps");
        // The service looks for parks by the city code of the stored location, and the lat and lng
        // extras are passed as strings.
        here.setCityCode("110100");
        AppContext.getInstance().setLocation(here);
        Intent arrived = intent(NotificationService.class).putExtra("lat", "39.9087").putExtra("lng", "116.3975");
        // create and then startCommand with flags 0 and start id 1 run the service's start path
        // the way the system would.
        NotificationService service = Robolectric.buildService(NotificationService.class, arrived).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 appears only after the asynchronous park query returns. Its text
        // carries the number of parks the store holds for the city, 13.
        waitUntil(() -> shadowOf(manager).getNotification(1) != null);
        assertEquals("附近有13个停车场, 点击查看。", shadowOf(shadowOf(manager).getNotification(1)).getContentText().toString());
    }

    /**
     * Finds the key whose label is exactly the given character and sends its first code through
     * onKey, as a tap would. A character with no key fails the test instead of silently skipping
     * that character.
     */
    private static void press(XKeyboardView keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                keyboard.onKey(key.codes[0], key.codes);
                return;
            }
        }
        throw new AssertionError("no key " + label + " on this keyboard");
    }

    /**
     * Tapping plateNo brings up the plate keyboard. Each one-character substring is pressed in
     * turn, so each character of the plate must be one UTF-16 unit that labels a key. The final
     * check confirms the field holds exactly the plate.
     */
    private static void typePlate(BindParkActivity screen, String plate) {
        click(screen, R.id.plateNo);
        XKeyboardView keyboard = screen.findViewById(R.id.view_keyboard);
        for (int i = 0; i < plate.length(); i++) press(keyboard, plate.substring(i, i + 1));
        assertEquals(plate, ((TextView) screen.findViewById(R.id.plateNo)).getText().toString());
    }

    /** Picks a width × height JPEG from the gallery for the licence and waits until the screen shows it. */
    private static void pickLicence(BindParkActivity screen, int width, int height) throws Exception {
        // Writes a real JPEG of the requested size at quality 90, so the screen has a file to
        // decode and upload.
        File photo = File.createTempFile("licence", ".jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        click(screen, R.id.mediaLayout);
        // The media chooser's item 1 is the gallery; item 0 is the camera, as the camera test
        // below uses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Takes the intent the screen started for a result and checks that it opens the photo
        // list.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PhotoListActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // Returns one picked path under the "PhotoListselectPic" key, as the photo list would.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("PhotoListselectPic", picked));
        // The delete button becomes visible only once the picked image is shown, so it marks the
        // end of loading.
        waitUntil(() -> screen.findViewById(R.id.delete_img).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bindParkUploadsTheLicenceAndBindsThePlate() throws Exception {
        BindParkActivity screen = start(BindParkActivity.class);
        typePlate(screen, "京B12345");

        pickLicence(screen, 64, 48);

        click(screen, R.id.submit);
        waitUntil(screen::isFinishing);
        // The car is bound to the signed-in member 10001. Its imgs value must equal the src of the
        // newest upload, which ties the licence upload to the binding.
        JsonObject car = server.store().find("oldCars", "plate_number", "京B12345");
        assertEquals("10001", car.get("hyid").getAsString());
        List<JsonObject> uploads = server.store().table("uploads");
        assertEquals(uploads.get(uploads.size() - 1).get("src").getAsString(), car.get("imgs").getAsString());
    }

    /** A large gallery photo is shown from its 640 px upload copy, not decoded from the original. */
    @Test
    public void bindParkShowsALargePickedPhotoFromItsSmallCopy() throws Exception {
        BindParkActivity screen = start(BindParkActivity.class);
        // 3200 x 2400 is well above 640 px wide, so a width of 640 or less shows the screen
        // displays the reduced copy.
        pickLicence(screen, 3200, 2400);
        ImageView shown = screen.findViewById(R.id.mediaView);
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() <= 640);
    }

    @Test
    public void bindParkOpensTheCameraOnceOnlyAfterTheCameraIsAllowed() {
        BindParkActivity screen = start(BindParkActivity.class);
        click(screen, R.id.mediaLayout);
        // Item 0 of the chooser is the camera. Before the permission is granted, the camera must
        // not start.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, cameraStarts(screen));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // A zero-filled int array is PERMISSION_GRANTED for every requested permission. On that
        // grant the camera starts exactly once.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(1, cameraStarts(screen));
    }

    @Test
    public void photoGridShowsAnAlbumAndHandsBackThePickedPhoto() throws Exception {
        File photo = File.createTempFile("album", ".jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        ArrayList<String> album = new ArrayList<>();
        album.add(photo.getPath());
        // One album as the album list opens it for plate binding: its paths and the picker's select type.
        Intent intent = intent(ShowPhotoImageActivity.class).putStringArrayListExtra("data", album)
                .putExtra("listType", ShowPhotoImageActivity.selectMode);
        // The grid reads the album's paths from "data" and the pick mode from "listType".
        ShowPhotoImageActivity grid = start(ShowPhotoImageActivity.class, intent);
        GridView tiles = grid.findViewById(R.id.child_grid);
        // The one tile appears after the adapter loads the album.
        waitUntil(() -> tiles.getChildCount() == 1);

        // Tapping the tile selects the photo, and select_btu finishes the grid. The result is
        // RESULT_OK, and its "selectPic" list equals the album.
        tiles.getChildAt(0).findViewById(R.id.child_image).performClick();
        click(grid, R.id.select_btu);
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(album, IntentUtils.getExtra(shadowOf(grid).getResultIntent(), "selectPic", null));
    }

    @Test
    public void bindParkRefusesAPlateAlreadyBound() throws Exception {
        // The plate is already bound to another member, 10002.
        JsonObject car = new JsonObject();
        car.addProperty("id", "1");
        car.addProperty("hyid", "10002");
        car.addProperty("plate_number", "京B12345");
        server.store().insert("oldCars", car);
        BindParkActivity screen = start(BindParkActivity.class);
        typePlate(screen, "京B12345");
        // Only the refusal toast is awaited, because the screen stays open. A single oldCars row
        // for the plate shows that no second binding was written.
        click(screen, R.id.other);
        waitUntil(() -> screen.getString(R.string.plate_has_bind).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(1, server.store().where("oldCars", "plate_number", "京B12345").size());
    }
}

/*
 * Exercises the shared-space screens end to end under Robolectric: listing a member's spaces,
 * registering one, withdrawing or deleting it from its details, publishing it for rent, reserving
 * it and browsing the orders that result. One BackendServer from AppTestSupport serves the whole
 * class. The assertions read its store tables (shareSpaces, shareInfos, spaceReservations)
 * directly to see what each screen sent. Each test signs in first and starts screens through the
 * OldTestSupport helpers. waitUntil then polls until asynchronous replies land. The tests rely on
 * rows the store already holds, such as spaces "1" and "2" and park "P1001".
 */
package com.renmevik.tingche.bocking;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.row;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.start;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static com.renmevik.tingche.AppTestSupport.confirmDialog;
import static com.renmevik.tingche.AppTestSupport.next;
import static com.renmevik.tingche.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.bean.MapPark;
import com.google.gson.JsonObject;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;
import com.renmevik.tingche.bocking.bean.MyParking;
import com.renmevik.tingche.bocking.bean.ParkdetailsBean;
import com.renmevik.tingche.bocking.ui.activity.MyParkingActivity;
import com.renmevik.tingche.bocking.ui.activity.MyParkingDetailsActivity;
import com.renmevik.tingche.bocking.ui.activity.ParkOrderCenterActivity;
import com.renmevik.tingche.bocking.ui.activity.ParkOrderDetailsActivity;
import com.renmevik.tingche.bocking.ui.activity.ReleaseParkActivity;
import com.renmevik.tingche.bocking.ui.activity.ReleaseParkingActivity;
import com.renmevik.tingche.bocking.ui.activity.ReserveParkActivity;
import com.renmevik.tingche.bocking.ui.fragment.ParkingOrderFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

/** The shared-space screens (my spaces, register, details, publish, reserve) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BockingTest {

    /**
     * Static, so every test in the class talks to the same server object, and all the store reads
     * below go through it.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        // Runs before every test, so each screen starts with a signed-in member.
        signIn();
    }

    private static String minutesFromNow(long minutes) {
        // Gives now plus the offset in the "yyyy-MM-dd HH:mm" form the time fields hold. At 09:15,
        // minutesFromNow(60) gives that day's 10:15. Negative offsets give past times, and seconds
        // are dropped.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    private static MyParking space(String id) {
        // Takes the row straight from the store and maps it with the server's Gson onto MyParking.
        // A details or publish screen can then get that space as its "myParking" extra without
        // going through the list.
        JsonObject row = server.store().find("shareSpaces", "id", id);
        return BackendServer.GSON.fromJson(row, MyParking.class);
    }

    private static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void mySpacesListsTheMembersSpacesAndOpensOne() throws Exception {
        MyParkingActivity list = start(MyParkingActivity.class);
        final ListView rows = list.findViewById(R.id.listview);
        // The adapter is set only after the backend replies, so the wait needs both the adapter
        // and its count of two.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("A1-003", ((MyParking) rows.getAdapter().getItem(0)).getParkingNumber());

        // Position 1 is the second row; the view argument can be null because only the position
        // and id are passed on.
        rows.performItemClick(null, 1, 1);
        Intent next = next(list, MyParkingDetailsActivity.class);
        assertEquals("B2-018", ((MyParking) next.getSerializableExtra("myParking")).getParkingNumber());
    }

    @Test
    public void registeringASpaceSendsItForReview() throws Exception {
        AMapLocation here = new AMapLocation("test");
        here.setCity("北京市");
        here.setDistrict("东城区");
        // Puts a location with city and district into AppContext before the form starts, so the
        // form has it when it opens.
        AppContext.getInstance().setLocation(here);
        final ReleaseParkActivity form = start(ReleaseParkActivity.class);
        // Each photo grid's add tile says what a tap does.
        for (int grid : new int[]{R.id.recyclerView, R.id.plate_recycler})
            assertTrue(withText(((RecyclerView) form.findViewById(grid)).findViewHolderForAdapterPosition(0).itemView, "添加照片").isShown());
        // The wait calls onGarageSelected with a fresh wheel each round until the garage list has
        // arrived and the name field fills, so the pick never runs against an empty list.
        form.onViewClicked(form.findViewById(R.id.garagename));
        final TextView yard = form.findViewById(R.id.garagename);
        waitUntil(() -> {
            form.onGarageSelected(new com.drareNix.tingche.view.WheelChoiceView(form));
            return yard.getText().length() > 0;
        });
        assertEquals("王府井大街地下停车场", yard.getText().toString());
        setText(form, R.id.username, "张伟");
        setText(form, R.id.userphone, "13800000001");
        setText(form, R.id.garageNo, "B2-020");

        // Passes the image paths straight to submitPark, two comma-separated and one single, so
        // the test never goes through the photo grids.
        form.submitPark("group1/a.jpg,group1/b.jpg", "group1/c.jpg");
        waitUntil(form::isFinishing);
        List<JsonObject> mine = server.store().where("shareSpaces", "parkingNumber", "B2-020");
        assertEquals(1, mine.size());
        assertEquals("0", mine.get(0).get("state").getAsString());
        // The stored ckid "P1001" shows the submission carried the garage picked above.
        assertEquals("P1001", mine.get(0).get("ckid").getAsString());
    }

    @Test
    public void detailsShowThePublicationAndWithdrawIt() throws Exception {
        final MyParkingDetailsActivity details = start(MyParkingDetailsActivity.class,
                intent(MyParkingDetailsActivity.class).putExtra("myParking", space("1")));
        final TextView price = details.findViewById(R.id.parkprice);
        // The price shows only once the screen has loaded space "1"'s publication, and "5" is the
        // store's price for it.
        waitUntil(() -> "5".equals(price.getText().toString()));

        // The handler is called with a null view, and confirmDialog accepts the prompt it raises;
        // the next test shows that the same call deletes space "2", so the outcome depends on the
        // space passed in.
        details.onClick(null);
        confirmDialog();
        waitUntil(details::isFinishing);
        assertEquals("1", server.store().find("shareInfos", "shareid", "1").get("status").getAsString());
        // Withdrawing keeps both rows: the publication's status becomes "1" and the space's tczt
        // is cleared.
        assertEquals("", server.store().find("shareSpaces", "id", "1").get("tczt").getAsString());
    }

    @Test
    public void detailsDeleteASpaceUnderReview() throws Exception {
        final MyParkingDetailsActivity details = start(MyParkingDetailsActivity.class,
                intent(MyParkingDetailsActivity.class).putExtra("myParking", space("2")));
        details.onClick(null);
        confirmDialog();
        waitUntil(details::isFinishing);
        // A null find means the row for space "2" is gone from shareSpaces.
        assertEquals(null, server.store().find("shareSpaces", "id", "2"));
    }

    @Test
    public void publishingASpaceForRentReplacesItsPublication() throws Exception {
        ReleaseParkingActivity publish = start(ReleaseParkingActivity.class,
                intent(ReleaseParkingActivity.class).putExtra("myParking", space("1")));
        assertTrue(withText(publish.findViewById(R.id.mediaGridView), "添加照片").isShown());
        ((EditText) publish.findViewById(R.id.totalprice)).setText("6");
        setText(publish, R.id.remarks, "地库入口左转");
        setText(publish, R.id.mystartTime, minutesFromNow(60));
        setText(publish, R.id.myendTime, minutesFromNow(300));
        // Start and end are 60 and 300 minutes ahead. The assertions below show that publishing
        // sets the old publication's status to "1", adds one with shareid "2" and points the space
        // at it.
        publish.findViewById(R.id.releasePark).performClick();
        waitUntil(publish::isFinishing);
        assertEquals("1", server.store().find("shareInfos", "shareid", "1").get("status").getAsString());
        JsonObject share = server.store().find("shareInfos", "shareid", "2");
        assertEquals("6", share.get("price").getAsString());
        assertEquals("地库入口左转", share.get("note").getAsString());
        assertEquals("2", server.store().find("shareSpaces", "id", "1").get("shareid").getAsString());
    }

    @Test
    public void aPhotoTakenForThePublicationShowsInItsGrid() throws Exception {
        ReleaseParkingActivity publish = start(ReleaseParkingActivity.class,
                intent(ReleaseParkingActivity.class).putExtra("myParking", space("1")));
        GridView photos = publish.findViewById(R.id.mediaGridView);
        // The first grid child is the add tile. Clicking it opens a chooser whose first item
        // starts the camera for a result.
        photos.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The activity's private photoPath names the file the camera result is read from. The test
        // writes a 64x48 JPEG there before delivering RESULT_OK.
        try (OutputStream out = new FileOutputStream((String) ReflectionHelpers.getField(publish, "photoPath"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Two items: the new photo as well as the add tile.
        assertEquals(2, photos.getAdapter().getCount());
    }

    private static ReserveParkActivity reserve() {
        MapPark park = new MapPark();
        park.setCkid("P1001");
        park.setCname("王府井大街地下停车场");
        park.setFist_price("5");
        // The cast makes putExtra take its Parcelable overload for the park.
        return start(ReserveParkActivity.class, intent(ReserveParkActivity.class).putExtra("CODE", "B2-018").putExtra("PARKING_MSG", (android.os.Parcelable) park));
    }

    /**
     * Offsets are minutes from now, so negative ones book a span that is already over.
     */
    private static void book(ReserveParkActivity screen, long fromMinutes, long toMinutes) {
        setText(screen, R.id.plateNo, "京A12345");
        setText(screen, R.id.startTime, minutesFromNow(fromMinutes));
        setText(screen, R.id.endTime, minutesFromNow(toMinutes));
        screen.findViewById(R.id.submit).performClick();
    }

    @Test
    public void reservingASharedSpaceBooksItForTheStartedHours() throws Exception {
        final ReserveParkActivity screen = reserve();
        // 60 to 250 minutes is 3 h 10 min. Started hours round up to 4, and 4 times the first
        // price of 5 gives the "20.00" checked below.
        book(screen, 60, 60 + 3 * 60 + 10);
        waitUntil(screen::isFinishing);
        JsonObject booking = server.store().find("spaceReservations", "shareid", "1");
        assertEquals("京A12345", booking.get("plate_number").getAsString());
        assertEquals("20.00", booking.get("totalprice").getAsString());
        // The booking also sets space "1"'s tczt to "1".
        assertEquals("1", server.store().find("shareSpaces", "id", "1").get("tczt").getAsString());
    }

    @Test
    public void anEndPickedBeforeTheStartIsRefused() {
        final ReserveParkActivity screen = reserve();
        // Start is two days ahead while the end is picked as tomorrow, so the screen must leave
        // the end field empty.
        setText(screen, R.id.startTime, minutesFromNow(2 * 24 * 60));
        screen.findViewById(R.id.endTime).performClick();
        // The dialog content's first child holds the DatePicker first and the confirm button last;
        // the indexes here depend on that layout.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.getChildAt(0)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        assertEquals("", ((TextView) screen.findViewById(R.id.endTime)).getText().toString());
    }

    /** The list of the order centre's tab, once its page has been made. */
    private static ParkingOrderFragment.CurrencyAdapter rows(ViewPager tabs, int tab) {
        ParkingOrderFragment page = (ParkingOrderFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab);
        // recyclerView is null until the page's view exists, so null means not yet, and the wait
        // loops just retry.
        return page.recyclerView == null ? null : (ParkingOrderFragment.CurrencyAdapter) page.recyclerView.getAdapter();
    }

    @Test
    public void orderCentreFromMySpacesListsCurrentAndEndedBookings() throws Exception {
        final ReserveParkActivity ended = reserve();
        // Minus 50 to minus 10 minutes is 40 minutes, rounded up to tcsc "1", and it lands in the
        // ended tab (1). 60 to 180 minutes is two hours, tcsc "2", and it lands in the current tab
        // (0).
        book(ended, -50, -10);
        waitUntil(ended::isFinishing);
        final ReserveParkActivity coming = reserve();
        book(coming, 60, 180);
        waitUntil(coming::isFinishing);

        MyParkingActivity spaces = start(MyParkingActivity.class);
        // The title bar's right button starts the order centre; the test builds it from the
        // recorded intent.
        spaces.findViewById(R.id.rightLinearLayout).performClick();
        final ParkOrderCenterActivity centre = start(ParkOrderCenterActivity.class, shadowOf(spaces).getNextStartedActivity());
        final ViewPager tabs = centre.findViewById(R.id.viewPager);
        waitUntil(() -> rows(tabs, 0) != null && rows(tabs, 0).getItemCount() > 0 && rows(tabs, 1) != null && rows(tabs, 1).getItemCount() > 0);
        assertEquals(1, rows(tabs, 0).getItemCount());
        assertEquals("2", ((ParkdetailsBean) rows(tabs, 0).getItem(0)).getTcsc());
        assertEquals(1, rows(tabs, 1).getItemCount());
        assertEquals("1", ((ParkdetailsBean) rows(tabs, 1).getItem(0)).getTcsc());

        // The title bar names the screen, and its back closes it.
        assertTrue(withText(centre.getWindow().getDecorView(), "订单中心").isShown());
        centre.findViewById(R.id.leftLinearLayout).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void tappingAnOrderOpensItsDetails() throws Exception {
        final ReserveParkActivity coming = reserve();
        book(coming, 60, 180);
        waitUntil(coming::isFinishing);
        final ParkOrderCenterActivity centre = start(ParkOrderCenterActivity.class);
        final ViewPager tabs = centre.findViewById(R.id.viewPager);
        waitUntil(() -> rows(tabs, 0) != null && rows(tabs, 0).getItemCount() > 0);
        // Clicks the first row of tab 0's list, which must start the details screen for the one
        // coming booking.
        row(((ParkingOrderFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0)).recyclerView, 0).performClick();
        ParkOrderDetailsActivity details = start(ParkOrderDetailsActivity.class, next(centre, ParkOrderDetailsActivity.class));
        assertTrue(withText(details.getWindow().getDecorView(), "王府井大街地下停车场").isShown());
        assertTrue(withText(details.getWindow().getDecorView(), "京A12345").isShown());
    }

    @Test
    public void loadingMoreAfterAFullPageAddsTheNextPage() throws Exception {
        final ReserveParkActivity coming = reserve();
        book(coming, 60, 180);
        waitUntil(coming::isFinishing);
        JsonObject booking = server.store().table("spaceReservations").get(0);
        // Ten deep copies plus the original make 11 bookings, so a first page of 10 leaves exactly
        // one for page 2.
        for (int i = 0; i < 10; i++) server.store().insert("spaceReservations", booking.deepCopy());
        final ViewPager tabs = start(ParkOrderCenterActivity.class).findViewById(R.id.viewPager);
        waitUntil(() -> rows(tabs, 0) != null && rows(tabs, 0).getItemCount() == 10);
        ParkingOrderFragment page = (ParkingOrderFragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        // The load-more listener is read from the refresh layout's private field and called
        // directly, as a pull-up gesture would.
        OnLoadMoreListener pullUp = ReflectionHelpers.getField(page.refreshLayout, "mLoadMoreListener");
        pullUp.onLoadMore(page.refreshLayout);
        // Page 2 holds the eleventh booking alone; page 1 again would make 20 rows.
        waitUntil(() -> rows(tabs, 0).getItemCount() != 10);
        assertEquals(11, rows(tabs, 0).getItemCount());
    }

    @Test
    public void startedHoursRoundUpWhicheverTimeComesFirst() {
        // 09:00 to 10:01 is 61 minutes, rounded up to "2.0" in either argument order; an empty
        // time gives "0.0".
        assertEquals("2.0", ReserveParkActivity.calculateHours("2026-01-01 10:01", "2026-01-01 09:00"));
        assertEquals("2.0", ReserveParkActivity.calculateHours("2026-01-01 09:00", "2026-01-01 10:01"));
        assertEquals("0.0", ReserveParkActivity.calculateHours("", "2026-01-01 09:00"));
    }

    @Test
    public void aBookingOutsideThePublicationFails() throws Exception {
        final ReserveParkActivity screen = reserve();
        // The end, five days ahead, lies outside what the publication covers. The screen stays
        // open, and nothing is stored.
        book(screen, 60, 5 * 24 * 60);
        waitUntil(() -> "预约失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertTrue(server.store().table("spaceReservations").isEmpty());
    }

    @Test
    public void aBookingOverlappingAnotherFails() throws Exception {
        // The first booking is not awaited. The second, 120 to 240 minutes, overlaps its 60 to
        // 180, and only one row may be stored.
        book(reserve(), 60, 180);
        final ReserveParkActivity second = reserve();
        book(second, 120, 240);
        waitUntil(() -> "预约失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.store().table("spaceReservations").size());
    }

    @Test
    public void threeCurrentBookingsStopAFourth() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three status "0" bookings for member "10001", each leaving ten hours ahead, with
            // ":00" added for seconds. With these, a fourth is refused and the table stays at
            // three.
            JsonObject b = new JsonObject();
            b.addProperty("id", 100 + i);
            b.addProperty("hyid", "10001");
            b.addProperty("status", "0");
            b.addProperty("depdate", minutesFromNow(600) + ":00");
            server.store().insert("spaceReservations", b);
        }
        final ReserveParkActivity screen = reserve();
        book(screen, 60, 120);
        waitUntil(() -> "当前订单数或当日取消订单超过3笔".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, server.store().table("spaceReservations").size());
    }
}

/*
 * Exercises the my-vehicles screens against the local backend: loading and retrying the car list,
 * binding and unbinding a plate, uploading licence photos, and parcelling a car bean. The list
 * starts with two cars, so the counts 2 and 3 in the tests are relative to that starting data.
 * Calls to row read the backend store directly, while list counts come from the adapter on screen.
 * photo is also used by ReportsTest to supply a picked image.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.clickInRow;
import static com.renmevik.park.manager.ParkTestSupport.confirmDialog;
import static com.renmevik.park.manager.ParkTestSupport.idle;
import static com.renmevik.park.manager.ParkTestSupport.list;
import static com.renmevik.park.manager.ParkTestSupport.row;
import static com.renmevik.park.manager.ParkTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.park.manager.bean.BindCarBean;
import com.renmevik.park.manager.ui.activity.AuthVehicleActivity;
import com.renmevik.park.manager.ui.activity.BindVehicleActivity;
import com.renmevik.park.manager.ui.activity.MyVehicleActivity;
import com.renmevik.park.manager.ui.adapter.MyVehicleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** My vehicles: bind (plain), unbind, licence authentication, monthly cards. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {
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
    public void carsThatFailedToLoadAreFetchedAgainFromTheErrorPage() {
        // Nothing listens on port 1 of the loopback address, so the first load fails and the error
        // view is shown.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        MyVehicleActivity a = t.start(MyVehicleActivity.class);
        assertTrue(a.findViewById(R.id.errorView).isShown());
        // The URL points back at the test server before the error view is clicked, so the retry
        // can reach it.
        System.setProperty("backend.url", ParkTestSupport.server().url());
        a.findViewById(R.id.errorView).performClick();
        // idle lets the retried request complete before the adapter count is read.
        idle(300);
        assertEquals(2, list(a, R.id.recyclerView).getAdapter().getItemCount());
        assertFalse(a.findViewById(R.id.errorView).isShown());
    }

    @Test
    public void bindThenUnbindACar() {
        MyVehicleActivity a = t.start(MyVehicleActivity.class);
        RecyclerView cars = list(a, R.id.recyclerView);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("京A12345", rowText(cars, 0, R.id.plate));
        // the monthly card of 京A12345 at P1001
        RecyclerView cards = (RecyclerView) cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // Each car row holds a nested RecyclerView of that car's monthly cards, read here through
        // the row's view holder.
        assertEquals("王府井大街地下停车场", rowText(cards, 0, R.id.parkName));

        click(a, R.id.btnCommit);
        BindVehicleActivity b = t.startNext(a, BindVehicleActivity.class);
        ParkTestSupport.typePlate(b, R.id.plateNo, "沪C88888");
        assertEquals("沪C88888", ((TextView) b.findViewById(R.id.plateNo)).getText().toString());
        // unSubmit binds the plate without licence photos, and the new row in the store belongs to
        // user 10001.
        click(b, R.id.unSubmit);
        assertEquals("10001", row("cars", "carno", "沪C88888").get("userid").getAsString());
        // The wait lets the bind screen finish and the vehicle list reload to three rows.
        idle(400);
        assertTrue(b.isFinishing());
        assertEquals(3, cars.getAdapter().getItemCount());

        // The new car is the third row, at index 2. Its delete button asks for confirmation, and
        // only after confirming is the row gone from both the store and the list.
        clickInRow(cars, 2, R.id.delete);
        confirmDialog();
        assertNull(row("cars", "carno", "沪C88888"));
        assertEquals(2, cars.getAdapter().getItemCount());
    }

    @Test
    public void licencePhotosSendTheCarToChecking() throws IOException {
        MyVehicleActivity a = t.start(MyVehicleActivity.class);
        // Row 1 is the second car. Its auth area opens the licence screen, whose label names that
        // car's plate.
        clickInRow(list(a, R.id.recyclerView), 1, R.id.llAuthBg);
        AuthVehicleActivity auth = t.startNext(a, AuthVehicleActivity.class);
        assertTrue(((TextView) auth.findViewById(R.id.tvBindLabel)).getText().toString().contains("京N8B6C2"));

        // Clicking a face before handing over a path pairs the photo that follows with that side
        // of the licence.
        click(auth, R.id.ivBeforeFace);
        auth.onImagePath(new ArrayList<>(Arrays.asList(photo("front"))));
        click(auth, R.id.ivAfterFace);
        auth.onImagePath(new ArrayList<>(Arrays.asList(photo("back"))));
        click(auth, R.id.submit);

        // After submit the car's status is 1, and its lisence field holds both uploads joined by a
        // comma.
        assertEquals(1, row("cars", "carno", "京N8B6C2").get("status").getAsInt());
        assertTrue(row("cars", "carno", "京N8B6C2").get("lisence").getAsString().contains(","));
    }

    @Test
    public void aCarSentThroughAParcelKeepsItsMonthlyCardAndFee() {
        MyVehicleActivity a = t.start(MyVehicleActivity.class);
        // Takes the first car as the adapter holds it, including its nested monthly cards and fee
        // objects.
        BindCarBean car = ((MyVehicleAdapter) list(a, R.id.recyclerView).getAdapter()).getDataList().get(0);
        Parcel p = Parcel.obtain();
        car.writeToParcel(p, 0);
        // The parcel must be rewound to position 0 before reading, or createFromParcel would start
        // at the end of the written data.
        p.setDataPosition(0);
        BindCarBean back = BindCarBean.CREATOR.createFromParcel(p);
        assertEquals("王府井大街地下停车场", back.getVipCarList().get(0).getParkname());
        assertEquals("SN100001", back.getFee().getParkingFeeInfo().getSerialno());
    }

    /**
     * Writes four fixed bytes to a new temporary file with a .jpg suffix and returns its absolute
     * path. An IOException from creating or writing the file propagates to the test.
     */
    static String photo(String name) throws IOException {
        File f = File.createTempFile(name, ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return f.getAbsolutePath();
    }
}

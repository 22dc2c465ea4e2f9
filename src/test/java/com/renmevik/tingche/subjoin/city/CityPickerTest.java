/*
 * Drives the city picker dialog end to end on Robolectric. show() configures the CityPicker
 * singleton with a located city, no animation and a listener that records into picked. It then
 * shows the dialog on a host activity and lays out its list so rows can be found by text. Tests
 * click a row or feed a location result, then check the record, whether the dialog is gone, and
 * the history read through HistoryCityDao. Picker and DAO are singletons, so setUp empties the
 * history and tearDown calls onDestory.
 */
package com.renmevik.tingche.subjoin.city;

import static com.renmevik.shimin.ShiminTestSupport.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.city.bean.City;
import com.renmevik.tingche.subjoin.city.bean.LocateState;
import com.renmevik.tingche.subjoin.city.bean.LocatedCity;
import com.renmevik.tingche.subjoin.city.inter.OnPickListener;
import com.renmevik.tingche.subjoin.city.manager.HistoryCityDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The city picker as the parking home screens open it: located city, pick a city, history, locate again. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    private final ShiminTestSupport t = new ShiminTestSupport();
    /**
     * Each onPick appends the chosen city's name and each onLocate appends "locate". Tests read
     * the last entry.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        t.setUp();
        // Removes history rows left by an earlier test, so history.get(0) reflects only this
        // test's pick.
        HistoryCityDao.Companion.getInstance().deleteAll();
    }

    @After
    public void tearDown() {
        // Called on the picker singleton before the support environment is torn down, so this
        // test's listener is not what the next test's show() starts from.
        CityPicker.Companion.getInstance().onDestory();
        t.tearDown();
    }

    private DialogFragment show(AppCompatActivity host) {
        CityPicker.Companion.getInstance()
                .setLocatedCity(new LocatedCity("北京市", "北京", "2201", City.VIEW_TYPE_LOCATION))
                .setAnimationStyle(0)
                .setOnPickListener(new OnPickListener() {
                    @Override public void onPick(int position, City data) { picked.add(data.getCity()); }
                    @Override public void onLocate() { picked.add("locate"); }
                    @Override public void cancel() { }
                })
                .show(host.getSupportFragmentManager());
        // show() only commits a fragment transaction. Idling the main looper runs it, so the
        // dialog can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // "CityPicker" is the tag the dialog is added under; null here means show() did not add
        // it.
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CityPicker");
        assertNotNull(dialog);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        layout(list);
        return dialog;
    }

    /** The dialog's window is not laid out on the JVM host, so the list gets a tall frame to bind every row. */
    private static void layout(RecyclerView list) {
        // EXACTLY specs force a 1080 x 20000 px frame, so RecyclerView binds rows far down the
        // list and not just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void pickACityFromTheListAndItGoesToHistory() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        DialogFragment dialog = show(host);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        assertNotNull(ShiminTestSupport.withText(list, "北京市"));
        // The city list comes from /app/getCityList on the test server. Exactly one call means
        // showing the dialog fetched it once.
        assertEquals(1, calls("/app/getCityList"));

        View hangzhou = ShiminTestSupport.withText(list, "杭州市");
        assertNotNull(hangzhou);
        ((View) hangzhou.getParent() instanceof RecyclerView ? hangzhou : (View) hangzhou.getParent()).performClick();
        // Runs the posted pick handling and the dialog dismissal before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("杭州市", picked.get(picked.size() - 1));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CityPicker"));
        final List<String> history = new ArrayList<>();
        // findAll takes a Kotlin lambda, so the Java lambda returns Unit.INSTANCE. The assertion
        // after it relies on the rows having been delivered by the time findAll returns.
        HistoryCityDao.Companion.getInstance().findAll(rows -> {
            for (com.renmevik.tingche.subjoin.city.manager.db.HistoryCityBean r : rows) history.add(r.getCity());
            return kotlin.Unit.INSTANCE;
        });
        // The most recent pick is expected first in the history.
        assertEquals("杭州市", history.get(0));
    }

    @Test
    public void aPickedHotCityGoesToHistoryWithItsOwnCode() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        RecyclerView list = show(host).getView().findViewById(R.id.recyclerView);
        View changchun = ShiminTestSupport.withText(list, "长春");
        assertNotNull(changchun);
        ((View) changchun.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("长春", picked.get(picked.size() - 1));
        final List<String> codes = new ArrayList<>();
        HistoryCityDao.Companion.getInstance().findAll(rows -> {
            for (com.renmevik.tingche.subjoin.city.manager.db.HistoryCityBean r : rows) codes.add(r.getCode());
            return kotlin.Unit.INSTANCE;
        });
        // The history row must hold this city's own code, "101060101", not the located city's
        // "2201".
        assertEquals("101060101", codes.get(0));
    }

    @Test
    public void aFinishedLocationReplacesTheLocatedCity() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        DialogFragment dialog = show(host);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);

        // Delivers a successful locate result while the dialog is open.
        CityPicker.Companion.getInstance().locateComplete(
                new LocatedCity("上海市", "", "021", City.VIEW_TYPE_LOCATION), LocateState.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // Lays out again so the updated located row is bound before it is searched for.
        layout(list);

        assertNotNull(ShiminTestSupport.withText(list, "上海市"));
    }
}

/*
 * Robolectric tests drive the park search screen through its search view and lists, then check the
 * requests recorded for /app/getParkingInfoByName and the rows shown. Each test opens the screen
 * through open(), which starts it with the shared ParkingTestSupport and then ends the enter
 * transition by hand. The support object is set up before every test and torn down after it. count
 * reads adapter sizes so that the settle conditions can be evaluated before an adapter is
 * attached.
 */
package com.renmevik.parking;

import static com.renmevik.parking.ParkingTestSupport.clickRow;
import static com.renmevik.parking.ParkingTestSupport.idle;
import static com.renmevik.parking.ParkingTestSupport.lastCall;
import static com.renmevik.parking.ParkingTestSupport.list;
import static com.renmevik.parking.ParkingTestSupport.next;
import static com.renmevik.parking.ParkingTestSupport.rowText;
import static com.renmevik.parking.ParkingTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.transition.Transition;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmevik.base.widgets.MySearchView;
import com.renmevik.parking.ui.activity.InputMainSearchActivity;
import com.renmevik.parking.ui.activity.ParkingContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Park search by name with place suggestions, the last viewed parks, and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * One support instance per test instance; setUp(true) and tearDown bracket every test with it.
     */
    private final ParkingTestSupport t = new ParkingTestSupport();

    @Before
    public void setUp() {
        t.setUp(true);
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    /** The screen sets itself up when its enter transition ends (it is opened with a shared-element transition). */
    static void endEnterTransition(Activity a) {
        Transition enter = a.getWindow().getEnterTransition();
        // Transition keeps its listeners in the private field mListeners, so reflection reads
        // them. Iterating a copy means a listener that removes itself in onTransitionEnd cannot
        // change the list during the loop.
        List<Transition.TransitionListener> ls = ReflectionHelpers.getField(enter, "mListeners");
        for (Transition.TransitionListener l : new ArrayList<>(ls)) l.onTransitionEnd(enter);
        // idle(100) is called so that work posted by the listeners gets time to run before the
        // caller touches the screen.
        idle(100);
    }

    private InputMainSearchActivity open() {
        InputMainSearchActivity a = t.start(InputMainSearchActivity.class);
        endEnterTransition(a);
        return a;
    }

    private static int count(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // A list with no adapter yet counts as 0, so settle conditions return false instead of
        // throwing a NullPointerException.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    @Test
    public void aPlaceSuggestionSearchesTheParksNearItAndPagesOn() {
        InputMainSearchActivity a = open();
        ((MySearchView) a.findViewById(R.id.searchView)).getSearchContent().setText("停车");
        // The condition > 1 needs at least one place beyond the header row.
        settle(() -> count(a, R.id.poiSearchRecycler) > 1);
        // Row 0 is the header; the places come after it.
        RecyclerView pois = list(a, R.id.poiSearchRecycler);
        String place = rowText(pois, 1, R.id.addressName);
        assertTrue(place.contains("停车"));

        // Choosing the place sends the name search with the typed text, not the place's name,
        // starting at page 1.
        clickRow(pois, 1);
        settle(() -> count(a, R.id.recyclerView) > 0);
        JsonObject req = lastCall("/app/getParkingInfoByName");
        assertEquals("停车", req.get("parkname").getAsString());
        assertEquals(1, req.get("page").getAsInt());
        // The first page holds 10 of the 13 matching parks.
        assertEquals(10, count(a, R.id.recyclerView));
        // The nearest park to the chosen place is the place itself.
        assertEquals(place, rowText(list(a, R.id.recyclerView), 0, R.id.parkName));

        // Loading more asks for page 2, which holds the three parks left (all 13 names contain 停车).
        ParkingTestSupport.loadMore(a);
        // Waiting for more than 10 rows shows that page 2 was appended to page 1 rather than
        // replacing it: 10 + 3 = 13.
        settle(() -> count(a, R.id.recyclerView) > 10);
        assertEquals(2, lastCall("/app/getParkingInfoByName").get("page").getAsInt());
        assertEquals(13, count(a, R.id.recyclerView));
    }

    @Test
    public void anOpenedParkIsListedAmongTheLastViewed() {
        InputMainSearchActivity a = open();
        MySearchView search = a.findViewById(R.id.searchView);
        search.getSearchContent().setText("国贸");
        // The search key submits the name search around the current position.
        search.getSearchContent().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle(() -> count(a, R.id.recyclerView) > 0);
        assertEquals("国贸商城地下停车场", rowText(list(a, R.id.recyclerView), 0, R.id.parkName));
        clickRow(list(a, R.id.recyclerView), 0);
        // next returns the intent that started ParkingContentActivity, and its parkId names the
        // park in row 0.
        Intent detail = next(a, ParkingContentActivity.class);
        assertEquals("P1010", detail.getStringExtra("parkId"));

        // A second search screen is opened so the history list is read as a new screen builds it
        // after the park was viewed.
        InputMainSearchActivity again = open();
        settle(() -> count(again, R.id.historyRecycler) > 0);
        // The viewed park and the footer row.
        assertEquals(2, count(again, R.id.historyRecycler));
        assertEquals("国贸商城地下停车场", rowText(list(again, R.id.historyRecycler), 0, R.id.parkName));
    }

    @Test
    public void loadingMoreOfASubmittedSearchKeepsItsPosition() {
        // A current position is set up before opening, so the page-2 request can be checked for
        // ParkingTestSupport.LAT.
        ListAndFavouritesTest.located();
        InputMainSearchActivity a = open();
        MySearchView search = a.findViewById(R.id.searchView);
        search.getSearchContent().setText("停车");
        search.getSearchContent().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Waiting for at least 10 rows means a full first page is there for loadMore to follow.
        settle(() -> count(a, R.id.recyclerView) >= 10);
        ParkingTestSupport.loadMore(a);
        settle(() -> count(a, R.id.recyclerView) > 10);
        JsonObject req = lastCall("/app/getParkingInfoByName");
        assertEquals(2, req.get("page").getAsInt());
        assertEquals("停车", req.get("parkname").getAsString());
        assertEquals(ParkingTestSupport.LAT, req.get("lat").getAsDouble(), 1e-6);
    }
}

/*
 * Checks that three space-owner screens each route to the release screen, and that committing on
 * the release screen only shows a toast. Each screen is started fresh through the shared support
 * object. startNext takes the activity that the preceding click launched, so each click must come
 * before its startNext.
 */
package com.renmevik.park.manager;

import static com.renmevik.park.manager.ParkTestSupport.click;
import static com.renmevik.park.manager.ParkTestSupport.lastToast;
import static org.junit.Assert.assertEquals;

import com.renmevik.park.manager.ui.activity.BindSpaceActivity;
import com.renmevik.park.manager.ui.activity.CheckParkingActivity;
import com.renmevik.park.manager.ui.activity.MyParkingListActivity;
import com.renmevik.park.manager.ui.activity.ReleaseParkingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The space-owner screens as the code writes them: each leads to releasing a space, not open yet. */
@RunWith(RobolectricTestRunner.class)
public class SpaceOwnerTest {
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
    public void everySpaceOwnerScreenLeadsToReleaseWhichIsNotOpenYet() {
        MyParkingListActivity list = t.start(MyParkingListActivity.class);
        click(list, R.id.btnCommit);
        // The release screen returned here is not kept, because only the launch itself is checked.
        t.startNext(list, ReleaseParkingActivity.class);

        CheckParkingActivity check = t.start(CheckParkingActivity.class);
        click(check, R.id.releaseParking);
        t.startNext(check, ReleaseParkingActivity.class);

        BindSpaceActivity bind = t.start(BindSpaceActivity.class);
        click(bind, R.id.commit);
        // This release screen is kept so that its own commit button can be clicked.
        ReleaseParkingActivity release = t.startNext(bind, ReleaseParkingActivity.class);
        click(release, R.id.commit);
        // lastToast reads the text of the most recent toast, which must be the not-yet-open
        // message.
        assertEquals("该功能暂未开通", lastToast());
    }
}

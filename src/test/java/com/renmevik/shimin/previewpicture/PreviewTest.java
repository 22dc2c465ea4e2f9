/*
 * Opens the picture preview the way the photo grid does, through GPreviewBuilder over a bare host
 * activity. It checks the page counter and that a single tap closes the preview. The three picture
 * URLs point at the backend's img path.
 */
package com.renmevik.shimin.previewpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.renmevik.base.entity.UserViewInfo;
import com.renmevik.base.utils.PreImageLoader;
import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.shimin.previewpicture.ui.GPreviewActivity;
import com.renmevik.shimin.previewpicture.ui.PhotoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The picture preview that park.manager's photo grid opens (ParkingGridAdapter's call chain). */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void previewOpensAtTheTappedPictureAndASingleTapCloses() {
        AppCompatActivity host = t.start(AppCompatActivity.class, null);
        List<UserViewInfo> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++)
            pictures.add(new UserViewInfo(ShiminTestSupport.server().url() + "img/" + i + ".jpg", new Rect(), "用户", ""));

        // setCurrentIndex is zero-based: index 1 of 3 pictures shows as 2/3.
        GPreviewBuilder.Companion.from(host)
                .loadPicLoading(new PreImageLoader())
                .setData(pictures)
                .setCurrentIndex(1)
                .setSingleFling(true)
                .start();

        GPreviewActivity preview = t.startNext(host, GPreviewActivity.class);
        // Idling lets the preview's pager create its pages before the counter and fragments are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.ltAddDot)).getText().toString());
        Fragment current = null;
        // ViewPager marks only its current page's fragment as menu-visible, so this picks the
        // PhotoFragment on screen.
        for (Fragment f : preview.getSupportFragmentManager().getFragments())
            if (f instanceof PhotoFragment && f.isMenuVisible()) current = f;
        assertNotNull(current);
        assertFalse(preview.isFinishing());

        // With setSingleFling(true), a click on the photo finishes the activity.
        current.getView().findViewById(R.id.photoView).performClick();

        assertTrue(preview.isFinishing());
    }
}

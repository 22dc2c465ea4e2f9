/*
 * Tests the About screen, its certification page and the privacy settings list, starting
 * activities and reading or clicking views by id through UserTestSupport. The about test follows
 * the click to CertificationActivity. The privacy test grants one permission, then checks that
 * rows report their grant state and that clicking a row opens the app's system settings page.
 */
package com.renmevik.user;

import static com.renmevik.user.UserTestSupport.click;
import static com.renmevik.user.UserTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmevik.user.ui.activity.AboutActivity;
import com.renmevik.user.ui.activity.CertificationActivity;
import com.renmevik.user.ui.activity.PrivacySettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, certification, privacy settings. */
@RunWith(RobolectricTestRunner.class)
public class AboutPrivacyTest {
    private final UserTestSupport t = new UserTestSupport();

    @Before
    public void setUp() {
        t.setUp();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheCertification() {
        AboutActivity a = t.start(AboutActivity.class);
        // The version label must include 4.0.8.
        assertTrue(text(a, R.id.version).contains("4.0.8"));

        click(a, R.id.appCertification);

        // startNext picks up the activity the click asked to launch.
        CertificationActivity c = t.startNext(a, CertificationActivity.class);
        assertTrue(text(c, R.id.tvText).contains("GS(2019)6378号"));
    }

    @Test
    public void privacySettingsShowEachPermissionAndOpenTheSystemPage() {
        // Only fine location is granted, so the location row reads "已开启" (on) and the camera row
        // "未开启" (off).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PrivacySettingsActivity a = t.start(PrivacySettingsActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs. layout then gives the list a 1080 x 1920 frame,
        // so the first rows get view holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The list has four permission rows.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder location = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder camera = list.findViewHolderForAdapterPosition(1);
        assertEquals("已开启", ((TextView) location.itemView.findViewById(R.id.state)).getText().toString());
        assertEquals("未开启", ((TextView) camera.itemView.findViewById(R.id.state)).getText().toString());

        // Clicking the camera row must open ACTION_APPLICATION_DETAILS_SETTINGS.
        camera.itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
    }
}

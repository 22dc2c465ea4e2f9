/*
 * Drives the app's startup under Robolectric against a BackendServer started anew before each test
 * with port argument 0, whose URL is put in the "backend.url" system property before any activity
 * is built. The first test follows the launcher intent from StartupActivity through the consent
 * dialog and the welcome pager to HomeActivity, then checks that the first-startup flag has become
 * false. The other two preset that flag: one checks that a splash destroyed at once never shows a
 * dialog, the other that a later start calls the backend and opens Home. Time passes only through
 * the idle helper, which steps the main looper.
 */
package com.renmevik.tingche;

import static com.renmevik.tingche.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renmevik.base.utils.AppPrefsUtils;
import com.renmevik.parking.R;
import com.renmevik.parking.ui.activity.HomeActivity;
import com.renmevik.parking.ui.activity.StartupActivity;
import com.renmevik.parking.ui.activity.WelcomeGuideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/** The start: launcher, first-run consent and guide, Home; later starts, with the base URL setting. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = new BackendServer().start(0);
        // Set before any activity is built, so code that reads "backend.url" during startup gets
        // this server's address.
        System.setProperty("backend.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        // The shadow application reports these location, phone-state and storage permissions as
        // granted to any check made during the flow.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    public void theLauncherAsksForConsentThenShowsTheGuideThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        // Gives 1000 ms of looper time (600 plus the helper's extra 400), enough for the splash's
        // delayed work to put up the consent dialog.
        idle(600);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.agree).performClick();

        Intent guide = shadowOf(startup).getNextStartedActivity();
        assertEquals(WelcomeGuideActivity.class.getName(), guide.getComponent().getClassName());
        WelcomeGuideActivity welcome = Robolectric.buildActivity(WelcomeGuideActivity.class, guide).setup().get();
        ViewPager pager = find(welcome.getWindow().getDecorView(), ViewPager.class);
        // Jumps to the last page without animation, so the layout step in idle(100) leaves that
        // page among the laid-out children.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        idle(100);
        // The children are only the pages the pager has laid out, not all pages by index, so every
        // child is checked and only images with a click listener are clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.itemImage);
            if (!image.hasOnClickListeners()) continue;
            // The last page, whose image is the only way on, says so.
            assertTrue(pager.getChildAt(i).findViewById(R.id.guideStart).isShown());
            image.performClick();
        }

        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flag is read with default true, so false here shows the flow wrote it.
        assertFalse(AppPrefsUtils.Companion.getAppPrefsUtils().getBoolean("sp_app_first_startup", true));
    }

    @Test
    public void aSplashLeftAtOnceShowsNoConsentAfterwards() {
        AppPrefsUtils.Companion.getAppPrefsUtils().putBoolean("sp_app_first_startup", true);
        // The whole lifecycle, down to destroy, runs before the looper advances, so any work the
        // splash posted with a delay comes due only after the activity is gone.
        Robolectric.buildActivity(StartupActivity.class).setup().pause().stop().destroy();
        idle(600);
        // Null means no dialog was created at all during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterStartsAskTheSetBackendAndOpenHome() {
        AppPrefsUtils.Companion.getAppPrefsUtils().putBoolean("sp_app_first_startup", false);
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        // 2000 ms of looper time, so the splash's wait and the backend reply can both finish.
        idle(1600);
        Intent home = shadowOf(startup).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The recorded calls are searched in their string form, so the path only has to appear in
        // one of them.
        assertTrue(server.calls().toString().contains("/app/getInvoiceSwitch"));
    }

    /**
     * Runs (ms + 400) / 100 slices of 100 ms looper time, rounded up: idle(600) makes 10 slices,
     * 1000 ms. The 50 ms real sleep after each slice lets other threads, such as the server's,
     * answer and post back before the next slice.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms + 400; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
    }
}

/*
 * Runs the upgrade flow against the test backend. The version check opens UpgradeActivity, and a
 * DownloadService built with Robolectric is bound in place of a system service. Clicking the
 * confirm button downloads the APK until an ACTION_VIEW install intent is started. expectedApk and
 * waitFor are shared with DownloadResumeTest. expectedApk rebuilds the package from
 * SubjoinEndpoints.apkByte so downloads can be compared byte for byte. The second test cancels a
 * large download through the service binder.
 */
package com.renmevik.tingche.subjoin.upgrade;

import static com.renmevik.shimin.ShiminTestSupport.requests;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.renmevik.base.utils.Config;
import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.upgrade.service.DownloadService;
import com.renmevik.tingche.subjoin.upgrade.ui.activity.UpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import androidx.appcompat.app.AppCompatActivity;
import backend.SubjoinEndpoints;

/** The version check finds 4.0.9 on the backend, the upgrade screen downloads the APK and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The file name saved under Config's APK directory, and the last segment of the server path it
     * is fetched from.
     */
    static final String APK = "tingche-4.0.9.apk";
    /**
     * 262144 bytes, that is 256 KiB.
     */
    static final int SIZE = 262144;
    private final ShiminTestSupport t = new ShiminTestSupport();

    @Before
    public void setUp() {
        t.setUp();
        // Removes an earlier download so the first test fetches the whole package.
        new File(Config.INSTANCE.getPATH_DOWN_APK(), APK).delete();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    static byte[] expectedApk(int length) {
        byte[] b = new byte[length];
        // Each byte depends only on the name and the offset, so any length gives a prefix of the
        // same content: expectedApk(100000) equals the first 100000 bytes of expectedApk(SIZE).
        for (int i = 0; i < length; i++) b[i] = SubjoinEndpoints.apkByte(APK, i);
        return b;
    }

    /** Idles the main looper until the condition holds (the download runs on AsyncTask's threads). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s in total. Each round idles the main looper so
        // callbacks posted from background threads can run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle and check after the loop catch a condition that became true during the last
        // sleep. A real timeout fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void checkFindsTheNewVersionAndTheApkIsDownloadedForInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppCompatActivity home = t.start(AppCompatActivity.class, null);
        com.renmevik.base.common.AppManager.Companion.getInstance().addActivity(home);

        UpgradeInfo.Companion.getInstance().init().addActivity(home);
        UpgradeInfo.Companion.getInstance().checkUpdate();

        // getNextStartedActivity consumes the intent. It is then reused to start the screen with
        // the extras the check put on it.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertNotNull("no upgrade screen", shown);
        assertEquals(UpgradeActivity.class.getName(), shown.getComponent().getClassName());

        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Registering this binder makes a bindService call for DownloadService connect to this
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(new Intent()));
        UpgradeActivity screen = t.start(UpgradeActivity.class, shown);
        shadowOf(Looper.getMainLooper()).idle();
        // The regex pulls "4.0.9" out of whatever text surrounds it in the version label.
        assertEquals("4.0.9", UpgradeTest.textOf(screen, R.id.upgrade_code).replaceAll(".*?(4\\.0\\.9).*", "$1"));

        screen.findViewById(R.id.btnRight).performClick();
        File apk = new File(Config.INSTANCE.getPATH_DOWN_APK(), APK);
        waitFor(() -> {
            // peek leaves the intent queued, so getNextStartedActivity can take it after the wait.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(expectedApk(SIZE), Files.readAllBytes(apk.toPath()));
        // Exactly one version request means the flow did not check again.
        assertEquals(1, requests("/app/getAppVersion").size());
    }

    @Test
    public void cancellingARunningDownloadDropsThePartFileAndItsNotification() throws Exception {
        // A 64 MB package, so the download is still running when the cancel comes.
        ShiminTestSupport.server().store().find("appVersions", "version", "4.0.9").addProperty("size", 64 << 20);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadService.DownloadBind bind = (DownloadService.DownloadBind) service.onBind(new Intent());
        // Starts the download and cancels it at once through the binder, without any activity.
        bind.startDownload("download/" + APK);
        bind.cancelDownload();

        // The service stopping its foreground state marks the cancel as handled. Only after that
        // is the file checked.
        waitFor(() -> shadowOf(service).isForegroundStopped());
        assertFalse(new File(Config.INSTANCE.getPATH_DOWN_APK(), APK).exists());
    }

    static String textOf(android.app.Activity a, int id) {
        // Casts to TextView, so the id must name a text view such as R.id.upgrade_code.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}

/*
 * Checks DownloadTask's resume rule against the test server. setUp deletes any old APK, and each
 * test writes a starting file: a prefix of the package or the whole of it. download() runs the
 * task and waits on the main looper until it reports success or failure. The test then inspects
 * the recorded listener events and the requests the server logged for the APK path. Expected bytes
 * come from UpgradeTest.expectedApk, so both test classes compare against the same content.
 */
package com.renmevik.tingche.subjoin.upgrade;

import static com.renmevik.shimin.ShiminTestSupport.requests;
import static com.renmevik.tingche.subjoin.upgrade.UpgradeTest.APK;
import static com.renmevik.tingche.subjoin.upgrade.UpgradeTest.SIZE;
import static com.renmevik.tingche.subjoin.upgrade.UpgradeTest.expectedApk;
import static com.renmevik.tingche.subjoin.upgrade.UpgradeTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.renmevik.base.utils.Config;
import com.renmevik.shimin.ShiminTestSupport;
import com.renmevik.tingche.subjoin.upgrade.listener.DownloadListener;
import com.renmevik.tingche.subjoin.upgrade.service.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rule the APK download rests on: a partly downloaded file is resumed from its length with an HTTP Range. */
@RunWith(RobolectricTestRunner.class)
public class DownloadResumeTest {
    private static final String PATH = "/download/" + APK;
    private final ShiminTestSupport t = new ShiminTestSupport();
    /**
     * Listener callbacks in arrival order, as strings such as "progress 100" or "success".
     */
    private final List<String> events = new ArrayList<>();
    private File apk;

    @Before
    public void setUp() {
        t.setUp();
        apk = new File(Config.INSTANCE.getPATH_DOWN_APK(), APK);
        // Creates the download directory if missing and removes any earlier file, so each test
        // controls the starting length.
        apk.getParentFile().mkdirs();
        apk.delete();
    }

    @After
    public void tearDown() {
        t.tearDown();
    }

    private void download() throws InterruptedException {
        new DownloadTask(new DownloadListener() {
            @Override public void onProgress(int progress) { events.add("progress " + progress); }
            @Override public void onSuccess(String path) { events.add("success"); }
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onPaused() { events.add("paused"); }
            @Override public void onCancel() { events.add("cancel"); }
        }).execute("download/" + APK);
        waitFor(() -> events.contains("success") || events.contains("failed"));
    }

    @Test
    public void aPartFileIsResumedFromItsLength() throws Exception {
        // Writes the first 100000 of SIZE (262144) bytes, so the task has to request bytes=100000-
        // and append the remaining 162144.
        Files.write(apk.toPath(), Arrays.copyOf(expectedApk(SIZE), 100_000));

        download();

        assertTrue(events.contains("success"));
        List<JsonObject> gets = requests(PATH);
        // Only the last logged GET for the APK is checked; it must carry the range starting at the
        // file's length.
        assertEquals("GET range=bytes=100000-", gets.get(gets.size() - 1).get("body").getAsString());
        assertArrayEquals(expectedApk(SIZE), Files.readAllBytes(apk.toPath()));
        assertTrue(events.contains("progress 100"));
        // 100000 of 262144 bytes (about 38%) are already present, so no "progress 10" event is
        // expected.
        assertTrue(!events.contains("progress 10"));
    }

    @Test
    public void aCompleteFileIsNotFetchedAgain() throws Exception {
        Files.write(apk.toPath(), expectedApk(SIZE));

        download();

        assertTrue(events.contains("success"));
        // With the whole file present, no request for the APK may carry a byte range. The body is
        // used as the failure message.
        for (JsonObject get : requests(PATH))
            assertTrue(get.get("body").getAsString(), !get.get("body").getAsString().contains("bytes="));
    }
}

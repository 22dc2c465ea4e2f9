/*
 * Robolectric tests for AboutActivity. One test opens the screen with a loadUrl extra that points
 * at the backend server's about page, then checks the web view and the title. The other sends a
 * signed request and an unsigned one through the activity's postParams. Each test first signs in
 * user 10001 through OldTestSupport.signIn. Replies land in a one-element array filled by the
 * callback, and waitUntil runs the main looper until it is set.
 */
package com.drareNix.tingche;

import static com.drareNix.tingche.OldTestSupport.intent;
import static com.drareNix.tingche.OldTestSupport.signIn;
import static com.drareNix.tingche.OldTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.application.SampleApplicationLike;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.AboutActivity;
import com.drareNix.tingche.utils.ResponseParser;
import com.renmevik.tingche.AppTestSupport;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import backend.BackendServer;

/** An older screen started by the one app, and a signed /mobile call made through its base class. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Shared by every test in the class; signIn resets its store before each test, so tests do not
     * see each other's writes.
     */
    private static final BackendServer server = AppTestSupport.server();

    @Before
    public void setUp() {
        signIn();
    }

    private AboutActivity start() {
        // OldTestSupport.start also asserts that the screen did not finish at once.
        return OldTestSupport.start(AboutActivity.class, intent(AboutActivity.class).putExtra("loadUrl", server.url() + "about.html"));
    }

    @Test
    public void aboutScreenStartsInsideTheApp() {
        AboutActivity about = start();
        assertFalse(about.isFinishing());
        assertNotNull(SampleApplicationLike.getInstance());
        WebView web = about.findViewById(R.id.business_webview);
        // The shadow records the last URL handed to the web view, so this proves the extra reached
        // it without any page being fetched.
        assertEquals(server.url() + "about.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("关于我们", ((android.widget.TextView) about.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void signedCallIsAnsweredAndUnsignedIsRefused() throws Exception {
        AboutActivity about = start();
        // The user id is set before the map is built, so hyid carries it.
        AppContext.getInstance().setUserId("10001");
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", AppContext.getInstance().getUserId());
        // sign adds a sign entry computed from the map's pairs; the server answers only when that
        // entry matches.
        new RequestSigner().sign(map);
        assertEquals("0", call(about, "/mobile/user/queryUserZfsz", map).get("zfsz").getAsString());

        // Mode 0 makes sign leave the map unsigned. The mode lives on the shared instance, so the
        // finally block must restore 1, or later tests would send unsigned calls.
        RequestSigner.getInstance().setSigningMode(0);
        try {
            HashMap<String, String> plain = new HashMap<>();
            plain.put("hyid", "10001");
            new RequestSigner().sign(plain);
            String[] reply = new String[1];
            about.postParams("/mobile/user/queryUserZfsz", plain, callback(reply));
            waitUntil("reply", () -> reply[0] != null);
            assertFalse(ResponseParser.getInstance().isSuccess(reply[0]));
            // The refused call still returns a reply, and its message is the server's text.
            assertEquals("sign is required", ResponseParser.getInstance().getMessage(reply[0]));
        } finally {
            RequestSigner.getInstance().setSigningMode(1);
        }
    }

    private static com.google.gson.JsonObject call(AboutActivity about, String path, HashMap<String, String> map) throws Exception {
        String[] reply = new String[1];
        about.postParams(path, map, callback(reply));
        waitUntil("reply", () -> reply[0] != null);
        // The reply is used as the assertion message, so a failure shows what actually came back.
        assertTrue(reply[0], ResponseParser.getInstance().isSuccess(reply[0]));
        return ResponseParser.getInstance().getData(reply[0]).getAsJsonObject();
    }

    private static ResultCallback<String> callback(final String[] reply) {
        return new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are stored as text too, so waitUntil still ends and the success check
                // fails with the error visible.
                reply[0] = "error: " + e;
            }

            @Override
            public void onResponse(String response) {
                reply[0] = response;
            }
        };
    }
}

package com.drareNix.tingche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.application.SampleApplicationLike;
import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.AboutActivity;
import com.drareNix.tingche.utils.ResponseParser;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;

import backend.BackendServer;

/** An older screen started by the one app, and a signed /mobile call made through its base class. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        server = new BackendServer().start(0);
        System.setProperty("backend.url", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private AboutActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class);
        intent.putExtra("loadUrl", server.url() + "about.html");
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void aboutScreenStartsInsideTheApp() {
        AboutActivity about = start();
        assertFalse(about.isFinishing());
        assertNotNull(SampleApplicationLike.getInstance());
        WebView web = about.findViewById(R.id.business_webview);
        assertEquals(server.url() + "about.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("关于我们", ((android.widget.TextView) about.findViewById(R.id.titleTextView)).getText().toString());
    }

    @Test
    public void signedCallIsAnsweredAndUnsignedIsRefused() throws Exception {
        AboutActivity about = start();
        AppContext.getInstance().setUserId("10001");
        HashMap<String, String> map = new HashMap<>();
        map.put("hyid", AppContext.getInstance().getUserId());
        new RequestSigner().sign(map);
        assertEquals("0", call(about, "/mobile/user/queryUserZfsz", map).get("zfsz").getAsString());

        RequestSigner.getInstance().setSigningMode(0);
        try {
            HashMap<String, String> plain = new HashMap<>();
            plain.put("hyid", "10001");
            new RequestSigner().sign(plain);
            String[] reply = new String[1];
            about.postParams("/mobile/user/queryUserZfsz", plain, callback(reply));
            waitFor(reply);
            assertFalse(ResponseParser.getInstance().isSuccess(reply[0]));
            assertEquals("sign is required", ResponseParser.getInstance().getMessage(reply[0]));
        } finally {
            RequestSigner.getInstance().setSigningMode(1);
        }
    }

    private static com.google.gson.JsonObject call(AboutActivity about, String path, HashMap<String, String> map) throws Exception {
        String[] reply = new String[1];
        about.postParams(path, map, callback(reply));
        waitFor(reply);
        assertTrue(reply[0], ResponseParser.getInstance().isSuccess(reply[0]));
        return ResponseParser.getInstance().getData(reply[0]).getAsJsonObject();
    }

    private static ResultCallback<String> callback(final String[] reply) {
        return new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                reply[0] = "error: " + e;
            }

            @Override
            public void onResponse(String response) {
                reply[0] = response;
            }
        };
    }

    /** Runs the main looper until the callback has run (the reply arrives on OkHttp's thread). */
    private static void waitFor(String[] reply) throws InterruptedException {
        for (int i = 0; i < 250 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no reply", reply[0]);
    }
}

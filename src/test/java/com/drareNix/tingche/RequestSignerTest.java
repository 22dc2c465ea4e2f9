/*
 * Pins down the request-signing rule. sign adds a "sign" entry: the MD5 of the non-null pairs
 * sorted by key, joined as key=value with &, followed by &key= and SIGN_KEY. The backend's
 * OldEndpoints.sign must produce the same value. The signing mode is a setting on the shared
 * RequestSigner instance, and the @After puts it back to 1 so a test that turns it off does not
 * affect others.
 */
package com.drareNix.tingche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.OldEndpoints;

/** The signing rule of the /mobile calls, on the app's side and the server's. */
public class RequestSignerTest {

    @After
    public void signingOn() {
        RequestSigner.getInstance().setSigningMode(1);
    }

    @Test
    public void signIsMd5OfSortedPairsAndKey() {
        Map<String, String> map = new HashMap<>();
        map.put("phonenum", "13800000001");
        map.put("hyid", "10001");
        // note is missing from the expected text below, so pairs with null values are left out of
        // the signature.
        map.put("note", null);
        new RequestSigner().sign(map);
        String text = "hyid=10001&phonenum=13800000001&key=" + RequestSigner.SIGN_KEY;
        assertEquals(text, RequestSigner.signText(map));
        assertEquals(RequestSigner.md5(text), map.get("sign"));
        // This is a standard MD5 test value, which fixes the digest format as lowercase hex.
        assertEquals("5d41402abc4b2a76b9719d911017c592", RequestSigner.md5("hello"));
    }

    @Test
    public void signingAgainReplacesTheOldSignAndFollowsTheValues() {
        Map<String, String> map = new HashMap<>();
        map.put("hyid", "10001");
        RequestSigner signer = new RequestSigner();
        signer.sign(map);
        String first = map.get("sign");
        signer.sign(map);
        // Signing a map that already holds a sign gives the same value, so the old sign entry is
        // not part of the signed text.
        assertEquals(first, map.get("sign"));
        map.put("hyid", "10002");
        signer.sign(map);
        // Changing any value changes the signature.
        assertNotEquals(first, map.get("sign"));
    }

    @Test
    public void serverComputesTheSameSign() {
        Map<String, String> map = new HashMap<>();
        map.put("hyid", "10001");
        map.put("pageNo", "2");
        map.put("zffs", "W");
        new RequestSigner().sign(map);
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) body.addProperty(e.getKey(), e.getValue());
        // The same pairs, copied into a JSON body as the server receives them, must produce an
        // identical sign.
        assertEquals(map.get("sign"), OldEndpoints.sign(body));
    }

    @Test
    public void modeZeroLeavesMapsUnsigned() {
        // The mode is set on getInstance, yet a freshly constructed RequestSigner obeys it, so the
        // setting is shared.
        RequestSigner.getInstance().setSigningMode(0);
        Map<String, String> map = new HashMap<>();
        map.put("hyid", "10001");
        new RequestSigner().sign(map);
        assertFalse(map.containsKey("sign"));
    }
}

package com.drareNix.tingche.okhttp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the form parameters of a /mobile call. Rule: every parameter but "sign" whose value is not
 * null, sorted by name, written as name=value and joined with "&", then "&key=" and the shared key
 * are appended; the lowercase hex MD5 of that text (UTF-8) is put in the map as "sign". For
 * example {b=2, a=1} gives MD5("a=1&b=2&key=" + SIGN_KEY). The server computes the same and refuses
 * a call whose sign differs. Signing mode 1 (the default) signs; mode 0 leaves maps unsigned.
 */
public class RequestSigner {

    /** Key shared with the server. */
    public static final String SIGN_KEY = "tingche-mobile-2018";
    public static final String SIGN = "sign";

    private static final RequestSigner INSTANCE = new RequestSigner();
    private static int signingMode = 1;

    private Map<String, String> params = new HashMap<>();
    private WebAction action;

    public static RequestSigner getInstance() {
        return INSTANCE;
    }

    /** 1 signs every call (MD5 as above); 0 sends calls unsigned. */
    public void setSigningMode(int mode) {
        signingMode = mode;
    }

    public int getSigningMode() {
        return signingMode;
    }

    /** Adds "sign" to the map (replacing an old one) and keeps the map as this signer's params. */
    public Map<String, String> sign(Map<String, String> map) {
        params = map;
        if (map != null && signingMode != 0) {
            map.remove(SIGN);
            map.put(SIGN, signatureOf(map));
        }
        return map;
    }

    /** The action a caller names for its call; it is kept for the caller and not signed. */
    public void setAction(WebAction action) {
        this.action = action;
    }

    public WebAction getAction() {
        return action;
    }

    /** Signs the given map; getParams then returns it. */
    public void setParams(Map<String, String> map) {
        sign(map);
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The text that is hashed: sorted name=value pairs of the non-null values, then "&key=" + SIGN_KEY. */
    public static String signText(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (SIGN.equals(e.getKey()) || e.getValue() == null) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.append("key=").append(SIGN_KEY).toString();
    }

    public static String signatureOf(Map<String, String> map) {
        return md5(signText(map));
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

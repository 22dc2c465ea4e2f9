package com.drareNix.tingche.okhttp;

/**
 * Server addresses of the older screens. The root comes from the System property backend.url (the
 * same setting RetrofitFactory reads), else the built-in host. Request paths ("/mobile/...") are
 * appended to BASE_URL, which is the root without its trailing slash.
 */
public class ApiConfig {

    public static final String DEFAULT_URL = "https://app.parking.example/cos/";

    /** Server root, ending in "/". */
    public static String baseUrl;
    /** baseUrl without the trailing slash; request paths start with "/". */
    public static String BASE_URL;
    /** Root that stored image paths are joined to. */
    public static String IMAGE_URL;
    public static String IMAGE_BASE_URL;
    public static String mediaUrl;
    /** Order-comment call of OrderCommentActivity. */
    public static String commitComment;

    static {
        reload();
    }

    /** Reads backend.url again and resets every address from it. */
    public static void reload() {
        String url = System.getProperty("backend.url");
        baseUrl = url == null || url.trim().isEmpty() ? DEFAULT_URL : url.trim();
        if (!baseUrl.endsWith("/")) baseUrl = baseUrl + "/";
        BASE_URL = baseUrl.substring(0, baseUrl.length() - 1);
        IMAGE_URL = baseUrl;
        IMAGE_BASE_URL = baseUrl;
        mediaUrl = baseUrl;
        commitComment = BASE_URL + "/mobile/comment/commitComment";
    }
}

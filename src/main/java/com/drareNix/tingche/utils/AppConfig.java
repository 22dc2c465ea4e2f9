package com.drareNix.tingche.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Build switches of the older screens.
 */
public class AppConfig {

    public static final boolean DEBUG = false;
    /** Distribution channel reported to analytics. */
    public static final String channel = "official";
    /** Shows the settings entries of the setting screen. */
    public static final boolean SETTINGS_ENABLED = true;
    /** Shows the server switch to everyone (otherwise only to admin phones). */
    public static boolean adminEnabled = false;
    /** Phones that see the server switch; none in this build. */
    public static final Set<String> ADMIN_PHONES = new HashSet<>(Arrays.<String>asList());

    public static boolean isAdmin(String phone) {
        return phone != null && ADMIN_PHONES.contains(phone);
    }
}

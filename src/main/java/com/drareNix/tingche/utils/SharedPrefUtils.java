package com.drareNix.tingche.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renmevik.base.utils.AppPrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value settings of the older screens, in one preferences file. Keys in use: user_id (the
 * member's hyid), user_phone, user_name, user_image, user_wallet, user_pay_pass, user_integral,
 * user_coupon_num, isFirstIn, isFirstAdvice, isOpenForeground. The member's id, phone and pay-password
 * flag are the ones the app's login (com.renmevik.user) saves and its logout clears, in AppPrefsUtils' file.
 */
public class SharedPrefUtils {

    public static final String FILE_NAME = "share_data";

    private static final Map<String, String> MEMBER = new HashMap<>();

    static {
        MEMBER.put("user_id", "sp_user_id");
        MEMBER.put("user_phone", "sp_user_mobile");
        MEMBER.put("user_pay_pass", "sp_user_pay_password");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The preferences that hold key: AppPrefsUtils' for the member's keys. */
    private static SharedPreferences prefs(Context context, String key) {
        return MEMBER.containsKey(key) ? AppPrefsUtils.Companion.getAppPrefsUtils().getSp() : prefs(context);
    }

    private static String key(String key) {
        return MEMBER.getOrDefault(key, key);
    }

    /** Text value, or "" when the key is absent or holds no text. */
    public static String getString(Context context, String key) {
        Object v = prefs(context, key).getAll().get(key(key));
        return v == null ? "" : String.valueOf(v);
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context, key).edit().putString(key(key), value).apply();
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under its own type; anything else is
     * stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context, key).edit();
        key = key(key);
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, value == null ? null : String.valueOf(value));
        e.apply();
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    /**
     * A stored Boolean (or the text "true"/"false"). An absent key reads true for the first-run
     * flags (names starting with "isFirst", which the screens set to false once shown) and false
     * for every other key.
     */
    public static boolean getBoolean(Context context, String key) {
        Object v = prefs(context, key).getAll().get(key(key));
        if (v == null) return key.startsWith("isFirst");
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    /** A stored number (or numeric text), else 0. */
    public static int getInt(Context context, String key) {
        Object v = prefs(context, key).getAll().get(key(key));
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean contains(Context context, String key) {
        return prefs(context, key).contains(key(key));
    }

    public static void remove(Context context, String key) {
        prefs(context, key).edit().remove(key(key)).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}

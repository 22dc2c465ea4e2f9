/*
 * Routes every write through putExtra, which picks the Intent overload by the value's runtime
 * type. Every read goes through getExtra, which takes the raw value from the intent's extras. The
 * other methods are aliases, or typed readers that convert what getExtra returns, so an int stored
 * as text still reads as a number. No state is kept between calls.
 */
package com.drareNix.tingche.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Puts and reads Intent extras of any kind. A value is stored under its own type (text, int,
 * long, boolean, double, float, Bundle, Parcelable, else Serializable), so the matching getXxxExtra
 * of Intent reads it back as well. The readers return def when the intent or the extra is absent.
 */
public class IntentUtils {

    public static Intent putExtra(Intent intent, String key, Object value) {
        // A null value removes the key instead of storing null, so a later read falls back to its
        // def. The checks run in order: a Bundle, which is also Parcelable, gets the Bundle
        // overload. Serializable is tried last, after the boxed types that also implement it.
        if (value == null) intent.removeExtra(key);
        else if (value instanceof String) intent.putExtra(key, (String) value);
        else if (value instanceof Integer) intent.putExtra(key, (int) (Integer) value);
        else if (value instanceof Long) intent.putExtra(key, (long) (Long) value);
        else if (value instanceof Boolean) intent.putExtra(key, (boolean) (Boolean) value);
        else if (value instanceof Double) intent.putExtra(key, (double) (Double) value);
        else if (value instanceof Float) intent.putExtra(key, (float) (Float) value);
        else if (value instanceof Bundle) intent.putExtra(key, (Bundle) value);
        else if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else if (value instanceof Serializable) intent.putExtra(key, (Serializable) value);
        else throw new IllegalArgumentException("not an extra type: " + value.getClass().getName());
        // The same intent is returned so calls can be chained.
        return intent;
    }

    public static Intent put(Intent intent, String key, Object value) {
        return putExtra(intent, key, value);
    }

    public static Intent putObject(Intent intent, String key, Object value) {
        return putExtra(intent, key, value);
    }

    public static Intent putBundle(Intent intent, String key, Bundle bundle) {
        return putExtra(intent, key, bundle);
    }

    public static Object getExtra(Intent intent, String key, Object def) {
        // A missing intent, missing extras or missing key all return def. A key that is present
        // but holds null also returns def.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(key)) return def;
        Object v = intent.getExtras().get(key);
        return v == null ? def : v;
    }

    public static Object get(Intent intent, String key, Object def) {
        return getExtra(intent, key, def);
    }

    /**
     * Returns the raw extra of any type, not only a Serializable one.
     */
    public static Object getSerializableExtra(Intent intent, String key, Object def) {
        return getExtra(intent, key, def);
    }

    /** Text extra, or null when absent. */
    public static String getStringExtra(Intent intent, String key) {
        Object v = getExtra(intent, key, null);
        // A non-text extra is turned into text, e.g. an int 5 gives "5".
        return v == null ? null : String.valueOf(v);
    }

    public static String getString(Intent intent, String key) {
        return getStringExtra(intent, key);
    }

    public static int getIntExtra(Intent intent, String key, int def) {
        Object v = getExtra(intent, key, null);
        // A numeric extra is narrowed with intValue, so a double 3.9 gives 3. Text is trimmed and
        // parsed, so " 42 " gives 42, while "4.2" or "abc" fall back to def.
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? def : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int getInt(Intent intent, String key, int def) {
        return getIntExtra(intent, key, def);
    }
}

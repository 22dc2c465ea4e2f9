package com.drareNix.tingche.utils;

import android.widget.TextView;

/**
 * Text checks of the older screens. "Empty" is null or ""; "blank" is empty after trimming. The
 * TextView forms look at the view's text, trimmed; a null view counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    /** Also treats the text "null" as nothing, as the server writes absent numbers that way. */
    public static boolean isNull(CharSequence s) {
        return isEmpty(s) || "null".equals(s.toString());
    }

    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isInputEmpty(TextView view) {
        return view == null || isBlank(view.getText());
    }

    public static boolean isTextEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public static boolean isEmptyView(TextView view) {
        return isInputEmpty(view);
    }

    /** s, or def when s is null or "". */
    public static String defaultIfEmpty(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    public static String valueOrDefault(String s, String def) {
        return defaultIfEmpty(s, def);
    }

    public static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String nullToEmpty(String s) {
        return emptyIfNull(s);
    }

    public static String orEmpty(String s) {
        return emptyIfNull(s);
    }

    /** City name without a trailing "市", e.g. "北京市" gives "北京"; null gives "". */
    public static String formatCityName(String name) {
        if (name == null) return "";
        return name.endsWith("市") && name.length() > 1 ? name.substring(0, name.length() - 1) : name;
    }
}

package com.drareNix.tingche.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Time comparison, phone and e-mail checks, and dp conversion as the older screens call them here.
 */
public class DateUtils {

    /** Mainland mobile numbers: 11 digits starting 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    public static boolean isMobileNumber(String s) {
        return isPhoneNumber(s);
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    /** An 11-digit number with its middle four digits hidden (138****0001); other text as it is; null as "". */
    public static String formatPhone(String phone) {
        if (phone == null) return "";
        String p = phone.trim();
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    public static String maskPhone(String phone) {
        return formatPhone(phone);
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * True when time a is later than time b, both read with pattern. When either cannot be read
     * (empty or another form) the answer is false.
     */
    public static boolean isAfter(String a, String b, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return f.parse(a).after(f.parse(b));
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    public static boolean compareDates(String a, String b, String pattern) {
        return isAfter(a, b, pattern);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}

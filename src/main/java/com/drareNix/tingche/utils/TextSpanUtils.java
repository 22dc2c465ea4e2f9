package com.drareNix.tingche.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * Two text sizes in one TextView: the first count characters of its text at firstSp, the rest at
 * restSp (sizes in sp), e.g. "¥20" with count 1 shows a small "¥" and a large "20".
 */
public class TextSpanUtils {

    public static void setSpanTextSize(Context context, TextView view, int count, int firstSp, int restSp) {
        CharSequence text = view.getText();
        if (text == null || text.length() == 0) return;
        int n = Math.min(Math.max(count, 0), text.length());
        SpannableString s = new SpannableString(text);
        if (n > 0) s.setSpan(new AbsoluteSizeSpan(firstSp, true), 0, n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (n < text.length()) s.setSpan(new AbsoluteSizeSpan(restSp, true), n, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }

    public static void setSizeSpan(Context context, TextView view, int count, int firstSp, int restSp) {
        setSpanTextSize(context, view, count, firstSp, restSp);
    }

    public static void setTextSizeSpan(Context context, TextView view, int count, int firstSp, int restSp) {
        setSpanTextSize(context, view, count, firstSp, restSp);
    }

    public static void applyStyle(Context context, TextView view, int count, int firstSp, int restSp) {
        setSpanTextSize(context, view, count, firstSp, restSp);
    }

    /** Same with 14 sp then 20 sp. */
    public static void applyStyle(Context context, TextView view, int count) {
        setSpanTextSize(context, view, count, 14, 20);
    }
}

/*
 * Converts between dp, px and sp using the context's display metrics and rounds to the nearest
 * whole value.
 */
package com.renmevik.base.widgets.gridPassword;

import android.content.Context;

/**
 * Unit conversions for the password grid widgets.
 */
public class Util {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds positive values, e.g. 3 dp at density 1.5 is 4.5, plus
        // 0.5, which truncates to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

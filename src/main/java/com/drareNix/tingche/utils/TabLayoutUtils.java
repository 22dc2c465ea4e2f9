package com.drareNix.tingche.utils;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;

/**
 * Up to four tabs share the width; more tabs scroll.
 */
public class TabLayoutUtils {

    public static void setTabMode(Context context, TabLayout tabLayout, int count) {
        tabLayout.setTabMode(count > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}

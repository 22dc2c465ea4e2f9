// Stand-in for Tinker's com.tencent.tinker.lib.tinker.Tinker (library not served): hot patching is not available, so no
// patch is ever loaded.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {

    private static Tinker sInstance;

    private final Context context;

    private Tinker(Context context) {
        this.context = context;
    }

    public static synchronized Tinker with(Context context) {
        if (sInstance == null) sInstance = new Tinker(context.getApplicationContext());
        return sInstance;
    }

    public boolean isTinkerLoaded() {
        return false;
    }

    /** Null: no patch was loaded. */
    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return null;
    }

    /** Space in KB taken by installed patches; there are none. */
    public long getTinkerRomSpace() {
        return 0;
    }

    public void cleanPatch() {
        // No patch is installed, so there is nothing to remove.
    }
}

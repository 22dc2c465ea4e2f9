// Stand-in for Tinker's com.tencent.tinker.lib.tinker.TinkerInstaller (library not served): a patch installer that has
// no patching engine, so a received patch is logged and not applied.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.util.TinkerLog;

public class TinkerInstaller {

    private static final String TAG = "Tinker.TinkerInstaller";

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        TinkerLog.i(TAG, "patch %s not applied: hot patching is not available", patchLocation);
    }

    public static void setLogIml(TinkerLog.TinkerLogImp imp) {
        TinkerLog.setTinkerLogImp(imp);
    }
}

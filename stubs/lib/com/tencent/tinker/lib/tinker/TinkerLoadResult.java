// Stand-in for Tinker's com.tencent.tinker.lib.tinker.TinkerLoadResult (library not served): the result of a patch load.
package com.tencent.tinker.lib.tinker;

import java.util.HashMap;

public class TinkerLoadResult {

    public HashMap<String, String> packageConfig;

    public String getPackageConfigByName(String name) {
        return packageConfig != null ? packageConfig.get(name) : null;
    }
}

// Stand-in for Tinker's com.tencent.tinker.loader.shareutil.ShareConstants (library not served).
package com.tencent.tinker.loader.shareutil;

public class ShareConstants {

    /** Dex, native library and resource patches all enabled. */
    public static final int TINKER_ENABLE_ALL = 0x07;

    public static final String TINKER_ID = "TINKER_ID";
}

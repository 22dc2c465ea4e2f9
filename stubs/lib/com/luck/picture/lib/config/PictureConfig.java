// Stand-in for PictureSelector 2.x com.luck.picture.lib.config.PictureConfig (2.x API not served).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Result extra holding the selected media (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}

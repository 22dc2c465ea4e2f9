package com.drareNix.tingche.config;

/**
 * Shared state of the photo picker screens (limits and counts they set for each other) and the
 * camera permission request code.
 */
public class MediaConfig {

    public static final int CAMERA_PERMISSION_REQUEST_CODE = 0x101;
    public static final int cameraPermissionRequestCode = CAMERA_PERMISSION_REQUEST_CODE;
    public static final int CAMERA_PERMISSION_REQUEST = CAMERA_PERMISSION_REQUEST_CODE;
    /** Request code of a camera capture. */
    public static final int REQUEST_CAMERA = 0x102;

    /** Most pictures a grid takes; the add cell shows while fewer are picked. */
    public static int maxCount = 9;
    public static int maxSize = 9;
    /** Most pictures one picker visit may select. */
    public static int maxSelectCount = 9;
    public static int maxColumns = 3;
    /** 0 pictures only; 3 pictures and camera. */
    public static int mediaMode = 0;
    public static int imageCount = 0;
    public static int photoCount = 0;
    public static int maxPlanImageCount = 9;
    public static int selectedPlanImageCount = 0;
}

package com.drareNix.tingche.callback;

/**
 * Told whether a check passed (signed in, permissions granted).
 */
public interface PermissionCallback {

    void onResult(boolean granted);
}

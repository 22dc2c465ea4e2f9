/*
 * Callback for a permission request: granted, or the list of refused permissions.
 */
package com.renmevik.base.common.callback

interface PermissionListener {
    fun onGranted()

    fun onDenied(deniedPermissions: List<String>)
}

/*
 * Default permission callback that does nothing on grant and, on denial, chooses between the
 * activity's permission dialog and a short toast.
 */
package com.renmevik.base.common.callback.defaultImpl

import android.app.Activity
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.renmevik.base.R
import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.ui.activity.BaseActivity

open class DefaultPermissionListener  constructor(val activity: Activity) : PermissionListener {
    override fun onGranted() {
    }

    override fun onDenied(deniedPermissions: List<String>) {
        // Set to true if at least one denied permission still allows a rationale; the loop stops
        // at the first such permission.
        var shouldShow = false
        for (deniedPermission in deniedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {
                shouldShow = true
                break
            }
        }
        // When none does, the activity must be a BaseActivity, or this cast throws, and it shows
        // its permission dialog.
        if (!shouldShow) {
            (activity as BaseActivity).showPermissionDialog()
        } else {
            Toast.makeText(activity, activity.resources.getString(R.string.must_agree_permission_to_uses), Toast.LENGTH_SHORT).show()
        }
    }

}

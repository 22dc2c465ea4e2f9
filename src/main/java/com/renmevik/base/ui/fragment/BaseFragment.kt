/*
 * Fragment base that inflates a subclass-given layout, runs runtime permission requests, and
 * manages a lazily created loading indicator. handlePermission checks each permission, asks the
 * system only for the missing ones under request code 1, and onRequestPermissionsResult reports
 * denied names or a full grant to the stored listener. Only one listener is kept, so a second
 * request replaces the first one's callback. The loading indicator is hidden and dropped when the
 * view is destroyed.
 */
package com.renmevik.base.ui.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renmevik.base.common.RenmeVikApp
import com.renmevik.base.common.callback.PermissionListener
import com.renmevik.base.widgets.ProgressLoading
import com.trello.rxlifecycle2.components.support.RxFragment
import java.util.ArrayList

abstract class BaseFragment : RxFragment() {

    private var dialogUtils: ProgressLoading? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayoutId(), container, false)
    }

    abstract fun setLayoutId(): Int

    private var mListener: PermissionListener? = null
    /**
     * 权限处理
     */
    fun handlePermission(permissions: Array<String>?, listener: PermissionListener) {
        //判断是否设置了权限
        if (permissions == null || activity == null || activity!!.isFinishing) {
            // Returns without calling the listener, so the caller gets no callback for a null
            // array or a finishing activity.
            return
        }
        mListener = listener
        //判断权限 是否申请
        val permissionList: MutableList<String> = ArrayList()
        for (permission: String? in permissions) {
            // context!! throws if the fragment is detached, and permission!! throws if the array
            // holds a null.
            if (ContextCompat.checkSelfPermission(context!!, permission!!) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission)
            }
        }
        //申请权限
        if (!permissionList.isEmpty()) {
            // The fragment's own requestPermissions is used, so the result is delivered to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(permissionList.toTypedArray(), 1)
        } else {
            // When everything is already granted, onGranted fires at once with no system prompt.
            listener.onGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //判断 请求码
        if (requestCode == 1) {
            val length = grantResults.size
            // An empty result, as from an interrupted request, produces no callback at all.
            if (length != 0) {
                val permissionList = mutableListOf<String>()
                for (i in 0 until length) {
                    val result = grantResults[i]
                    val name = permissions[i]
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // For a request of A and B where only A is granted, onDenied receives [B].
                        permissionList.add(name)
                    }
                }
                if (permissionList.isNotEmpty()) {
                    mListener?.onDenied(permissionList)
                } else {
                    mListener?.onGranted()
                }
            }
        }
    }

    /**
     * 显示提交对话框
     */
    fun showSubmitDialog() {
        if (null == dialogUtils) {
            // Created once, then reused on later calls until onDestroyView clears it.
            dialogUtils = ProgressLoading(context!!)
        }
        dialogUtils?.showLoading()
    }

    fun finishBylayed() {
        // The activity is read when the 100 ms delay ends, so nothing is finished if the fragment
        // is detached by then.
        RenmeVikApp.mHandler.postDelayed({
            activity?.finish()
        }, 100)
    }

    /**
     * 关闭对话框
     */
    fun closeSubmitDialog() {
        dialogUtils?.hideLoading()
    }

    override fun onDestroyView() {
        // The indicator is hidden before its reference is dropped, so it is not left on screen
        // after the view goes away.
        closeSubmitDialog()
        dialogUtils = null
        super.onDestroyView()
    }


}

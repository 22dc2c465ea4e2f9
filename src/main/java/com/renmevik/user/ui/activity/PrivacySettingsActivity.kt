/*
 * Shows four system permissions (location, camera, storage and phone), each with a title, a
 * description and whether it is currently granted. Tapping a row opens the app's system settings
 * page. setupViews creates the adapter and binds it to the RecyclerView, and onResume rebuilds all
 * four rows from live permission checks. The adapter is lateinit and is set only in setupViews, so
 * onResume relies on setupViews having run first.
 */
package com.renmevik.user.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.renmevik.base.ext.bindToAdapter
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ui.activity.BaseActivity
import com.renmevik.base.utils.AppUtils
import com.renmevik.user.R
import com.renmevik.user.bean.PrivacyBean
import com.renmevik.user.ui.adapter.PrivacySettingAdapter

import kotlinx.android.synthetic.main.activity_privacy_settings.*

import org.jetbrains.anko.startActivity

/**
 * 隐私设置：列出应用用到的系统权限及其授权状态，点一项去系统设置里改
 */
class PrivacySettingsActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen with no extras through Anko's startActivity on the given context.
         */
        fun actionStart(context: Context) {
            context.startActivity<PrivacySettingsActivity>()
        }
    }

    private lateinit var adapter: PrivacySettingAdapter

    override fun setLayoutId(): Int = R.layout.activity_privacy_settings

    override fun setupViews() {
        adapter = PrivacySettingAdapter(this)
        recyclerView.bindToAdapter(adapter)
        // Both click arguments are ignored, so every row leads to the same app settings page.
        adapter.setOnItemClickListener { _, _ -> AppUtils.instance.goToAppSetting(this) }
    }

    override fun onResume() {
        super.onResume()
        // 从系统设置返回时刷新授权状态
        adapter.setData(listOf(
            PrivacyBean(getStringExt(R.string.user_privacy_location), getStringExt(R.string.user_privacy_location_content), granted(Manifest.permission.ACCESS_FINE_LOCATION)),
            PrivacyBean(getStringExt(R.string.user_privacy_camera), getStringExt(R.string.user_privacy_camera_content), granted(Manifest.permission.CAMERA)),
            PrivacyBean(getStringExt(R.string.user_privacy_storage), getStringExt(R.string.user_privacy_storage_content), granted(Manifest.permission.READ_EXTERNAL_STORAGE)),
            PrivacyBean(getStringExt(R.string.user_privacy_phone), getStringExt(R.string.user_privacy_phone_content), granted(Manifest.permission.CALL_PHONE))
        ))
    }

    /**
     * Returns true only for PERMISSION_GRANTED. A permission that was denied and one that was
     * never requested both give false.
     */
    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

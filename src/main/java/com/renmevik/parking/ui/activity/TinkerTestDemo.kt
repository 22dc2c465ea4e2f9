/*
 * Test screen for Tinker hot patching. Its buttons load a signed patch from external storage,
 * clean the installed patch, kill the app's processes and show build and patch identifiers.
 * showInfo builds a text report whose lines depend on whether a patch is currently loaded, then
 * shows it in a plain dialog. The loadLibrary button only shows a toast.
 */
package com.renmevik.parking.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Process
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.renmevik.base.ext.onClick
import com.renmevik.base.tinker.utils.BaseBuildInfo
import com.renmevik.base.tinker.utils.BuildInfo
import com.renmevik.base.ui.activity.BaseVBActivity
import com.renmevik.parking.databinding.TinkerDemoBinding
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals

class TinkerTestDemo : BaseVBActivity<TinkerDemoBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initEvent()
    }


    private fun initEvent() {
        // The !! operators throw NullPointerException if binding or a view is null when this runs.
        binding?.loadPatch!!.onClick {
            // The path is fixed: the external storage root plus this file name; the toast shows it
            // so the tester can check where the file must be.
            val url = Environment.getExternalStorageDirectory().absoluteFile.toString() + "/patch_signed_7zip.apk"
            Toast.makeText(this@TinkerTestDemo, url, Toast.LENGTH_SHORT).show()
            // Passes the file to Tinker to install; no result is reported back on this screen.
            TinkerInstaller.onReceiveUpgradePatch(applicationContext, url)
        }
        binding?.loadLibrary!!.onClick {
            Toast.makeText(this@TinkerTestDemo, "加载补丁成功!", Toast.LENGTH_SHORT).show()
        }
        binding?.cleanPatch!!.onClick {
            // Removes the installed patch through Tinker for this application context.
            Tinker.with(applicationContext).cleanPatch()
        }
        binding?.killSelf!!.onClick {
            // Other processes of the app are killed first, because killing this process ends the
            // code that would do it.
            ShareTinkerInternals.killAllOtherProcess(applicationContext)
            Process.killProcess(Process.myPid())
        }
        binding?.showInfo!!.onClick {
            showInfo(this@TinkerTestDemo)
        }
    }

    /**
     * 展示每次load tinker后的数据变化
     */
    fun showInfo(context: Context): Boolean {
        // Lines are appended in a fixed order. The loaded branch reads TINKER_ID and patchMessage
        // from the loaded patch's package config and adds ROM space. The unloaded branch reads
        // TINKER_ID from the manifest instead.
        val sb = StringBuilder()
        val tinker = Tinker.with(applicationContext)
        // Only when a patch is loaded are the patch-side values available to read.
        if (tinker.isTinkerLoaded) {
            var message = String.format("[patch is loaded] \n")
            sb.append(message)
            message = String.format("[buildConfig TINKER_ID] %s \n", BuildInfo.TINKER_ID)
            sb.append(message)
            message = String.format("[buildConfig BASE_TINKER_ID] %s \n", BaseBuildInfo.BASE_TINKER_ID)
            sb.append(message)
            message = String.format("[buildConfig MESSSAGE] %s \n", BuildInfo.MESSAGE)
            sb.append(message)
            message = String.format("[TINKER_ID] %s \n", tinker.tinkerLoadResultIfPresent.getPackageConfigByName("TINKER_ID"))
            sb.append(message)
            message = String.format("[packageConfig patchMessage] %s \n", tinker.tinkerLoadResultIfPresent.getPackageConfigByName("patchMessage"))
            sb.append(message)
            // tinkerRomSpace is printed as an integer followed by "k".
            message = String.format("[TINKER_ID Rom Space] %d k \n", tinker.tinkerRomSpace)
            sb.append(message)
        } else {
            var message = String.format("[patch is not loaded] \n")
            sb.append(message)
            message = String.format("[buildConfig TINKER_ID] %s \n", BuildInfo.TINKER_ID)
            sb.append(message)
            message = String.format("[buildConfig BASE_TINKER_ID] %s \n", BaseBuildInfo.BASE_TINKER_ID)
            sb.append(message)
            message = String.format("[buildConfig MESSSAGE] %s \n", BuildInfo.MESSAGE)
            sb.append(message)
            // With no patch loaded, the id comes from the app manifest.
            message = String.format("[TINKER_ID] %s \n", ShareTinkerInternals.getManifestTinkerID(applicationContext))
            sb.append(message)
        }
        // Appended in both branches, so it is always the last line.
        val message = String.format("[BaseBuildInfo Message] %s \n", BaseBuildInfo.TEST_MESSAGE)
        sb.append(message)
        val v = TextView(context)
        v.text = sb
        v.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // -0x1000000 is 0xFF000000 as a signed Int: opaque black in ARGB.
        v.setTextColor(-0x1000000)
        v.typeface = Typeface.MONOSPACE
        val padding = 16
        // setPadding takes raw pixels, so this 16 is not scaled like the dip text size above.
        v.setPadding(padding, padding, padding, padding)
        val builder = AlertDialog.Builder(context)
        // No buttons are set, so cancelable is the only way the dialog closes: back or a tap
        // outside.
        builder.setCancelable(true)
        builder.setView(v)
        builder.create().show()
        // Returns true on every path.
        return true
    }

    override fun bindViewLayout(inflater: LayoutInflater, savedInstanceState: Bundle?): TinkerDemoBinding {
        return TinkerDemoBinding.inflate(inflater)
    }
}

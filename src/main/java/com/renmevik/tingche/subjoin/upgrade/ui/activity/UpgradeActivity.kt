/*
 * Shows an upgrade prompt filled from an UpgradeBean extra and drives a bound DownloadService.
 * onCreate fills the views and sets the button handlers first, then binds the service. The binder
 * arrives later in the connection callback, so the right button does nothing until then. The
 * cancel button cancels any download and closes the screen. onDestroy unbinds and, for any upType
 * other than 2, exits the app when the screen is finishing.
 */
package com.renmevik.tingche.subjoin.upgrade.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils

import com.renmevik.base.common.AppManager
import com.renmevik.base.ext.getStringExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.Config
import com.renmevik.base.utils.FileUtils
import com.renmevik.tingche.subjoin.R
import com.renmevik.tingche.subjoin.upgrade.bean.UpgradeBean
import com.renmevik.tingche.subjoin.upgrade.service.DownloadService
import kotlinx.android.synthetic.main.activity_upgrade.*

import java.io.File
import java.util.Locale

class UpgradeActivity: Activity() {

    /**
     * Set only once the service connects and null before that, so button clicks made earlier are
     * ignored.
     */
    private var downloadBind: DownloadService.DownloadBind? = null
    private var downloadUrl: String? = null

    companion object{
        /**
         * Intent extra key under which the caller passes the UpgradeBean that initData reads.
         */
        const val type = "upgrade"
    }

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            downloadBind = service as DownloadService.DownloadBind
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upgrade)
        initData()
        initEvent()
        var intent = Intent(this@UpgradeActivity, DownloadService::class.java)
        bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun initData(){
        // A missing extra leaves every view at its layout default and downloadUrl null.
        var bean =intent.getParcelableExtra(type) as UpgradeBean?
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.upTitle)){
                upgrade_title.text = bean.upTitle
            }
            upgrade_code.text = String.format(Locale.getDefault(), getStringExt(R.string.update_code), bean.version ?: "")
            upgrade_cover.text = String.format(Locale.getDefault(), getStringExt(R.string.update_cover), bean.size)
            upgrade_time.text = String.format(Locale.getDefault(), getStringExt(R.string.update_time), bean.createtime)
            content.text = bean.updateinfo ?: ""
            // Only upType 2 gets the plain cancel label; every other value, including null, marks
            // the update as forced.
            if (bean.upType == 2){
                btnCancel.text = getStringExt(R.string.upgrade_cancel)
            } else {
                btnCancel.text = getStringExt(R.string.upgrade_exit)
                isForcedUpdate = true
            }
            // The expected download location is Config.PATH_DOWN_APK joined with the file name
            // taken from bean.url.
            var path = Config.PATH_DOWN_APK + FileUtils.getFileNameFromPath(bean.url)
            val file = File(path)
            if (file.exists()){
                // An already downloaded package can be installed directly
                if (file.length() >= (bean.size ?: 0L)) {
                    // With a size of 1000, a file of 1000 bytes or more switches the label; a null
                    // size counts as 0, so any existing file qualifies.
                    btnRight.text = getStringExt(R.string.upgrade_right_1)
                }
            } else {
                file.delete()
            }
            downloadUrl = bean.url
        }
    }

    private fun initEvent(){
        btnRight.onClick {
            if (downloadBind != null){
                downloadBind!!.startDownload(downloadUrl!!)
            }
        }

        btnCancel.onClick {
            if (downloadBind != null){
                downloadBind!!.cancelDownload()
            }
            finish()
        }
    }

    /**
     * Written only in initData and read only in onDestroy.
     */
    private var isForcedUpdate = false

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate.
        unbindService(connection)
        // When set, closing this screen (not a recreation) exits the whole app through AppManager.
        if (isForcedUpdate && isFinishing) {
            AppManager.getInstance().exitApp(this)
        }
    }

}

/*
 * Runs one-time startup work off the main thread as an IntentService. Callers use start(), which
 * sends an intent carrying ACTION_INIT_WHEN_APP_CREATE, and onHandleIntent runs initApplication
 * only for that action. On Android O and later the service is launched with
 * startForegroundService, so onCreate posts a low-importance notification and calls
 * startForeground before any work is handled. The work sets up the X5 web environment, tags crash
 * reports with the stored user id, adds X5 crash details to each report, and then starts Bugly
 * with that strategy.
 */
package com.renmevik.base.common

import android.app.IntentService
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.renmevik.base.ext.logDebug
import com.renmevik.base.utils.AppPrefsUtils
import com.renmevik.base.utils.NotificationUtils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView

import java.io.UnsupportedEncodingException
import java.util.LinkedHashMap

import kotlin.text.Charsets

/**
 *初始化服务
 */
class InitializeService : IntentService("InitializeService") {

    /**
     * IntentService calls this on its worker thread, one intent at a time; a null intent or any
     * other action does nothing.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            if (ACTION_INIT_WHEN_APP_CREATE == action) {
                initApplication()
            }
        }
    }

    private fun initApplication() {
        initBugly()
    }

    /**
     * 初始化bugly
     */
    private fun initBugly() {
        // One try block wraps every step, so an exception in X5 setup skips the Bugly setup after
        // it; the error is only logged, never rethrown.
        try {
            //腾讯x5浏览器
            QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
                override fun onViewInitFinished(isFinished:Boolean) {
                    logDebug(this,"初始化结果"+isFinished)
                }

                override fun onCoreInitFinished() {

                }
            })
            val strategy = CrashReport.UserStrategy(applicationContext)

            //设置bugly的用户标识
            CrashReport.putUserData(applicationContext, "userId", AppPrefsUtils.appPrefsUtils.getString("sp_user_id"))

            // Bugly calls this while handling a crash, and the returned map is attached to that
            // report, here with the X5 crash message under the key WebViewClientActivity.
            strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
                override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): MutableMap<String, String>? {
                    val map = LinkedHashMap<String, String>()

                    val x5CrashInfo = WebView.getCrashExtraMessage(applicationContext)
                    map["WebViewClientActivity"] = x5CrashInfo

                    return map
                }

                override fun onCrashHandleStart2GetExtraDatas(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): ByteArray? {
                    try {
                        return "Extra dataList".toByteArray(Charsets.UTF_8)
                    } catch (e: UnsupportedEncodingException) {

                    }

                    return null
                }
            })

            // 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
            // 输出详细的Bugly SDK的Log；
            // 每一条Crash都会被立即上报；
            // 自定义日志将会在Logcat中输出。
            // 建议在测试阶段建议设置成true，发布时设置为false。
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", true, strategy)
        } catch (e: Exception) {
            Log.e("initializeService",e.message.toString())
        }

    }

    override fun onCreate() {
        super.onCreate()
        // A service started with startForegroundService must call startForeground soon after
        // starting, or the system stops the app. The channel is created first because the
        // notification is built for that same channel id, "100".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.createNotificationChannel("100", "IntentService", NotificationManager.IMPORTANCE_LOW)
            startForeground(100,
                    NotificationUtils.getNotification(this, "100"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {

        const val ACTION_INIT_WHEN_APP_CREATE = "com.example.app.service.action.INIT"

        fun start(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            intent.action = ACTION_INIT_WHEN_APP_CREATE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}

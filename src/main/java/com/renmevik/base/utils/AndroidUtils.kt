/*
 * Delegates dp/px conversion and display size queries to com.renmevik.utils.Utils, builds ARGB
 * color ints, and opens the system installer for an apk path.
 */
package com.renmevik.base.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.content.FileProvider
import com.renmevik.base.common.BaseConstants
import com.renmevik.utils.Utils
import java.io.File

/**
 * 尺寸换算与系统相关工具，换算部分沿用 com.renmevik.utils.Utils
 */
object AndroidUtils {

    fun dip2Px(context: Context, dpValue: Float): Float = Utils.dip2Px(context, dpValue)

    /**
     * The Int overload widens the dp value to Float and reuses the Float conversion.
     */
    fun dip2Px(context: Context, dpValue: Int): Float = Utils.dip2Px(context, dpValue.toFloat())

    fun px2dip(context: Context, pxValue: Float): Int = Utils.px2dip(context, pxValue)

    fun getDisplayW(context: Context): Int = Utils.getDisplayW(context)

    fun getDisplayH(context: Context): Int = Utils.getDisplayH(context)

    fun argb(alpha: Int, red: Int, green: Int, blue: Int): Int = Color.argb(alpha, red, green, blue)

    /**
     * 安装下载好的 apk
     */
    fun installApk(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val file = File(path)
        // From Android N, a file URI handed to another app throws FileUriExposedException. So a
        // FileProvider content URI with a read grant is used instead, and the file must lie under
        // the provider's configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri = FileProvider.getUriForFile(context, BaseConstants.APP_PROVIDER_AUTHORITY, file)
            intent.setDataAndType(uri, BaseConstants.APP_PROVIDER_AUTHORITY_TYPE)
        } else {
            intent.setDataAndType(android.net.Uri.fromFile(file), BaseConstants.APP_PROVIDER_AUTHORITY_TYPE)
        }
        context.startActivity(intent)
    }
}

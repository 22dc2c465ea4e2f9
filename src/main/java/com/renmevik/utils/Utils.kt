/*
 * Shared Android helpers: dp and pixel conversion by display density, screen size from cached
 * display metrics, the device IPv4 address from Wi-Fi info or a network interface scan, and date
 * formatting, parsing and shifting. Formatting always uses the fixed Asia/Shanghai zone, while
 * parsing and the offset helpers use the calendar's default zone and locale. Whichever screen-size
 * method runs first fills the shared metrics field, and later calls reuse that object whatever
 * context they pass.
 */
package com.renmevik.utils

import android.content.Context
import android.net.wifi.WifiManager
import android.util.DisplayMetrics
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object Utils {

    var datePattern = "yyyy-MM-dd HH:mm:ss"
    var FORMAT_SHORT = "yyyy-MM-dd"
    var FORMAT_TIME_1 = "MM月dd日"
    var FORMAT_SHORT_1 = "yyyy/MM/dd"
    val TIMEZONE = "Asia/Shanghai" //获取程序所需要的时区

    /**
     * Set once on the first screen query and never reassigned, so later contexts do not change
     * which metrics object is read.
     */
    private var dMetrics: DisplayMetrics? = null


    /**
     * dp to pixels
     *
     * @param context context
     * @param dpValue original value
     * @return converted value
     */
    fun dip2Px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dpValue * scale + 0.5f
    }

    /**
     * screen pixels to dp
     *
     * @param context context
     * @param pxValue original value
     * @return converted value
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest int; at density 3.0,
        // 100px gives 33.33 + 0.5 = 33.83, which becomes 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * get screen width
     *
     * @param context context
     * @return screen width
     */
    fun getDisplayW(context: Context): Int {
        if (dMetrics == null) {
            dMetrics = context.resources.displayMetrics
        }
        return dMetrics!!.widthPixels
    }

    /**
     * @param context context
     * @return height
     */
    fun getDisplayH(context: Context): Int {
        if (dMetrics == null) {
            dMetrics = context.resources.displayMetrics
        }
        return dMetrics!!.heightPixels
    }

    /**
     * @param context context
     * @return display metrics
     */
    fun getDisplyPoint(context: Context): DisplayMetrics? {
        if (dMetrics == null) {
            dMetrics = context.resources.displayMetrics
        }
        return dMetrics
    }

    /**
     * 获取当前ip地址
     *
     * @param context
     */
    fun getLocalIpAddress(context: Context): String {
        val wifiManager = context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val i = wifiInfo.ipAddress
        return String.format("%d.%d.%d.%d", i and 0xFF, i shr 8 and 0xFF, i shr 16 and 0xFF, i shr 24 and 0xFF)
    }

    fun getIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            // Returns the first non-loopback IPv4 address in enumeration order, whichever
            // interface it is on; returns null if none is found or the scan throws.
            while (en.hasMoreElements()) {
                val ni = en.nextElement()
                val enIP = ni.inetAddresses
                while (enIP.hasMoreElements()) {
                    val inetAddress = enIP.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress.toString()
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return null
    }

    /**
     * 获取星期
     *
     * @param date
     */
    fun getWeekNumber(date: Long): String {
        val cd = GregorianCalendar()
        try {
            cd.time = Date(date)
        } catch (e: Exception) {
            return "错误"
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Sunday to 0
        // and Saturday to 6.
        val d = cd.get(Calendar.DAY_OF_WEEK) - 1
        when (d) {
            0 -> return "周日"
            1 -> return "周一"
            2 -> return "周二"
            3 -> return "周三"
            4 -> return "周四"
            5 -> return "周五"
            6 -> return "周六"
            else -> return "星期日"
        }
    }

    /**
     * 获取程序所需要的时区
     */
    fun getDefTimeZon(): TimeZone {
        return TimeZone.getTimeZone(TIMEZONE)
    }

    /**
     * 根据给出的格式和时间值返回相应格式的时间字符
     *
     * @param date
     * @param pattern
     */
    fun format(date: Date?, pattern: String = datePattern): String {
        var formatted = ""
        // A null date yields an empty string rather than an exception.
        if (date != null) {
            val df = SimpleDateFormat(pattern)
            // Output is in the fixed zone whatever the device zone, so the same instant formats
            // identically on every device.
            df.timeZone = getDefTimeZon()
            formatted = df.format(date)
        }

        return formatted
    }

    fun getNow(): String {
        return format(Date())
    }

    fun getNow(format: String): String {
        return format(Date(), format)
    }

    /**
     * Current time shifted by offset in the given calendar field, in milliseconds.
     */
    fun getCurrentDateByOffset(calendarField: Int, offset: Int): Long {
        val c = GregorianCalendar()
        // add carries into larger fields, so an offset of -1 on DAY_OF_MONTH from 1 March gives
        // the last day of February.
        c.add(calendarField, offset)
        val date = c.time
        return date.time
    }

    /**
     * The given time shifted by offset in the given calendar field, in milliseconds.
     */
    fun getDateByOffset(date: Long, calendarField: Int, offset: Int): Long {
        val c = GregorianCalendar()
        c.time = Date(date)
        c.add(calendarField, offset)
        val tmpDate = c.time
        return tmpDate.time
    }



    fun getSecondByString(data: String, pattern: String = datePattern): Long {
        // Parses in the device's default zone, not the fixed zone used by format, so a round trip
        // shifts by the difference between the two zones; unparseable text throws ParseException,
        // and 0 is returned only when parse yields null.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.parse(data)?.time ?: 0
    }

}

/*
 * Formats, parses and shifts dates, and measures the gap between instants, all as stateless
 * helpers on one object. Each call builds its own SimpleDateFormat or Calendar, so the only thing
 * calls share is the pattern fields. format and getNow render in the fixed TIMEZONE zone, while
 * the parsing, offset and millisecond-to-text helpers use the device's default zone and locale.
 * The day and month gap helpers compare calendar fields rather than dividing milliseconds, and the
 * duration helpers build strings with Chinese unit labels from a span.
 */
package com.renmevik.base.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    var FORMAT_SHORT = "yyyy-MM-dd"
    var FORMAT_SHORT_POINT = "yyyy.MM.dd"
    /**
     * Mutable pattern used as the default argument of format, getStringByFormat and
     * getSecondByString; defaults are read at call time, so reassigning it changes the output of
     * every later call.
     */
    var datePattern = "yyyy-MM-dd HH:mm:ss"
    var FORMAT_LONG_NEW = "yyyy-MM-dd HH:mm"
    var FORMAT_SHORT_HOUR = "HH:mm:ss"
    var FORMAT_FULL = "yyyy-MM-dd HH:mm:ss.S"
    var FORMAT_SHORT_CN_MINI = "MM月dd日 HH:mm"
    var FORMAT_SHORT_CN = "yyyy年MM月dd日"
    var FORMAT_LONG_CN = "yyyy年MM月dd日 HH时mm分ss秒"
    var FORMAT_FULL_CN = "yyyy年MM月dd日 HH时mm分ss秒sss毫秒"
    var FORMAT_SPEFULL_CN = "yyyy年MM月dd日 HH:mm"
    val TIMEZONE = "Asia/Shanghai"
    var FORMAT_SHORT_CN_MINI_1 = "yyyy年MM月dd日 HH:mm"

    /**
     * 获取系统当前时间
     */
    fun getNow(): String {
        // Resolves to the one-argument format overload, so the current instant is written with
        // datePattern in the TIMEZONE zone.
        return format(Date())
    }

    /**
     * 获取指定格式当前时间
     * @param format
     */
    fun getNow(format: String): String {
        return format(Date(), format)
    }

    /**
     * 获取标准时区
     * @return TimeZone
     */
    fun getDefTimeZon(): TimeZone {
        return TimeZone.getTimeZone(TIMEZONE)
    }

    /**
     * 日期转字符串（默认使用datePattern类型）
     *
     * @param date
     * @param pattern
     */
    fun format(date: Date?, pattern: String = datePattern): String {
        // A null date yields an empty string rather than an exception.
        var returnValue = ""
        if (date != null) {
            val df = SimpleDateFormat(pattern)
            // Pins output to TIMEZONE so the text does not depend on the device's zone setting.
            df.timeZone = getDefTimeZon()
            returnValue = df.format(date)
        }
        return returnValue
    }

    /**
     * 时间转为ms
     *
     * @param date
     */
    fun dateToLong(date: Date): Long {
        return date.time
    }

    /**
     * 获取系统当前时间 ms
     */
    fun getCurTime(): Long {
        val cal = Calendar.getInstance()
        return cal.timeInMillis
    }

    /**
     * ms转成时间
     * @param milliseconds
     * @param pattern
     */
    fun getStringByFormat(milliseconds: Long, pattern: String = datePattern): String {
        // Format.format receives the Long as a Number, which DateFormat treats as epoch
        // milliseconds; unlike format, this renders in the device's default zone.
        return SimpleDateFormat(
            pattern, Locale.getDefault()
        ).format(milliseconds)
    }

    /**
     * 获取当前时间 offset天/月  前或者后  的日期
     *
     * @param calendarField
     * @param offset
     */
    fun getCurrentDateByOffset(calendarField: Int, offset: Int): Long {
        val nowTime = GregorianCalendar()
        // calendarField is a Calendar field constant such as Calendar.DAY_OF_MONTH; a negative
        // offset moves backward, and the result is epoch milliseconds.
        nowTime.add(calendarField, offset)
        return nowTime.time.time
    }

    /**
     * 比较 当前时间与milliseconds 差距有多少分钟
     *
     * @param milliseconds
     */
    fun compareTime(milliseconds: Long): Int {
        val cal = Calendar.getInstance()
        val curTime = cal.timeInMillis
        // Integer division truncates toward zero, and the result is positive when milliseconds
        // lies in the past; 150000 ms ago gives 2.
        return ((curTime - milliseconds) / (60 * 1000)).toInt()
    }

    /**
     * 比较 当前时间与milliseconds 差距有多少天
     *
     * @param milliseconds
     */
    fun compareTimeForDay(milliseconds: Long): Int {
        val cal = Calendar.getInstance()
        val curTime = cal.timeInMillis
        // The absolute value treats past and future alike, and partial days are dropped, so 36
        // hours either way gives 1.
        return Math.abs(((curTime - milliseconds) / (24 * 3600 * 1000))).toInt()
    }

    /**
     * 根据时间字符串转换为ms
     *
     * @param data
     * @param pattern
     */
    fun getSecondByString(data: String, pattern: String = datePattern): Long {
        // Returns epoch milliseconds; an unparseable string throws ParseException to the caller.
        return SimpleDateFormat(
            pattern, Locale.getDefault()
        ).parse(data).time
    }

    /**
     * Parses strDate with format, shifts it by offset units of calendarField, and writes it back
     * in the same pattern; if parsing fails it prints the stack trace and returns null.
     */
    fun getStringByOffset(
        strDate: String, format: String, calendarField: Int, offset: Int
    ): String? {
        var result: String? = null
        try {
            val calendar = GregorianCalendar()
            val simpleFormat = SimpleDateFormat(format, Locale.getDefault())
            val date = simpleFormat.parse(strDate)
            calendar.time = date
            // Calendar.add carries into larger fields, so adding 1 to Calendar.MONTH in the last
            // month of a year also advances the year.
            calendar.add(calendarField, offset)
            result = simpleFormat.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取date偏移calendarField offset后的时间
     *
     * @param date
     * @param calendarField
     * @param offset
     */
    fun getOffsetDate(date: Long, calendarField: Int, offset: Int): Long {
        val calendar = GregorianCalendar()
        // The calendar is built without a zone, so field boundaries such as midnight follow the
        // device's default zone.
        calendar.time = Date(date)
        calendar.add(calendarField, offset)
        return calendar.time.time
    }

    fun getStringByFormat(strDate: String, format: String, changeFormat: String): String? {
        // An empty strDate returns an empty string, whereas a parse failure below returns null;
        // any Exception is caught, not only ParseException.
        if (TextUtils.isEmpty(strDate)) {
            return ""
        }
        var result: String? = null
        try {
            val calendar = GregorianCalendar()
            val simpleFormat = SimpleDateFormat(
                format, Locale.getDefault()
            )
            val date = simpleFormat.parse(strDate)
            if (null != date) {
                calendar.time = date
                // Re-renders the parsed instant in changeFormat; both patterns use the device's
                // default zone and locale, so the wall-clock value is kept.
                result = SimpleDateFormat(
                    changeFormat, Locale.getDefault()
                ).format(calendar.time)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 获取milliseconds1与milliseconds2相差的天数
     *
     * @param milliseconds1
     * @param milliseconds2
     */
    fun getOffectDay(milliseconds1: Long, milliseconds2: Long): Int {
        // Counts calendar days in the device's default zone by comparing day-of-year values, so
        // two instants an hour apart across midnight differ by 1; the result is positive when
        // milliseconds1 is the later date.
        val oneCal = Calendar.getInstance()
        oneCal.timeInMillis = milliseconds1
        val twoCal = Calendar.getInstance()
        twoCal.timeInMillis = milliseconds2
        val oneYear = oneCal[Calendar.YEAR]
        val twoYear = twoCal[Calendar.YEAR]
        val oneDay = oneCal[Calendar.DAY_OF_YEAR]
        val twoDay = twoCal[Calendar.DAY_OF_YEAR]
        val offset = oneYear - twoYear
        return if (offset > 0) {
            // Adds the length of each year from the earlier one up to the later one so a gap across
            // year boundaries is counted in days. The first day of a year against the last day of a
            // 365-day year gives 1 - 365 + 365 = 1.
            oneDay - twoDay + daysInYears(twoCal, twoYear, oneYear)
        } else if (offset < 0) {
            // Mirrors the case above with milliseconds1 in the earlier year; the last day of a
            // 365-day year against the first day of the next gives 365 - 1 - 365 = -1.
            oneDay - twoDay - daysInYears(oneCal, oneYear, twoYear)
        } else {
            oneDay - twoDay
        }
    }

    /**
     * Sums the lengths of the years from fromYear up to but not including toYear; a 365-day year
     * followed by a 366-day year gives 731.
     */
    private fun daysInYears(cal: Calendar, fromYear: Int, toYear: Int): Int {
        // Works on a clone so the caller's calendar keeps its own date and time.
        val c = cal.clone() as Calendar
        c.set(Calendar.DAY_OF_YEAR, 1)
        var days = 0
        for (year in fromYear until toYear) {
            c.set(Calendar.YEAR, year)
            // getActualMaximum of DAY_OF_YEAR is 366 in a leap year and 365 otherwise.
            days += c.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        return days
    }

    /**
     * 获取milliseconds1与milliseconds2相差的月数
     *
     * @param milliseconds1
     * @param milliseconds2
     */
    fun getOffsetMonth(milliseconds1: Long, milliseconds2: Long): Int {
        // Counts month boundaries crossed and ignores the day within the month, so the last day of
        // one month against milliseconds1 on the first of the next gives 1.
        val oneCal = Calendar.getInstance()
        oneCal.timeInMillis = milliseconds1
        val twoCal = Calendar.getInstance()
        twoCal.timeInMillis = milliseconds2
        val oneYear = oneCal[Calendar.YEAR]
        val twoYear = twoCal[Calendar.YEAR]
        val onemonth = oneCal[Calendar.MONTH]
        val twomonth = twoCal[Calendar.MONTH]
        val offset = oneYear - twoYear
        // MONTH is zero-based, so the month count of a year is the maximum + 1
        return if (offset > 0) {
            // With milliseconds1 one year later, month 0 against month 11 gives 0 - 11 + 1 * 12 =
            // 1.
            onemonth - twomonth + offset * (twoCal.getActualMaximum(Calendar.MONTH) + 1)
        } else if (offset < 0) {
            // offset is negative here, so the year's months are subtracted; month 11 against month
            // 0 of the next year gives 11 - 0 - 12 = -1.
            onemonth - twomonth + offset * (oneCal.getActualMaximum(Calendar.MONTH) + 1)
        } else {
            onemonth - twomonth
        }
    }

    /**
     * 转化为多少小时 多少分钟 多少秒
     *
     * @param second
     */
    fun getStringByDuration(second: Long): String {
        // Hours and minutes appear only when non-zero, while seconds are always written; 3725
        // gives "1时2分5秒" and 3600 gives "1时0秒".
        val sb = StringBuilder()
        var modulo = second / 3600
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("时")
        }
        modulo = second % 3600
        modulo /= 60
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("分")
        }
        modulo = second % 3600
        modulo %= 60
        if (modulo >= 0) {
            sb.append(modulo)
            sb.append("秒")
        }
        return sb.toString()
    }

    /**
     * 转化为多少天多少小时 多少分钟 多少秒（有天数时不显示秒）
     *
     * @param milliseconds 毫秒数
     */
    fun durationForString(milliseconds: Long): String {
        val sb = StringBuilder()
        // Set to false once the span reaches a whole day, which suppresses the seconds part.
        var isNeedSended = true
        var modulo = milliseconds / (24 * 60 * 60 * 1000)
        if (modulo > 0) {
            isNeedSended = false
            sb.append(modulo)
            sb.append("天")
        }
        // Each unit takes the remainder below the next larger unit, so 90061000 ms splits into 1
        // day, 1 hour, 1 minute and 1 second and prints "1天1时1分".
        modulo = milliseconds % (24 * 60 * 60 * 1000)
        modulo /= 60 * 60 * 1000
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("时")
        }
        modulo = milliseconds % (60 * 60 * 1000)
        modulo /= 60 * 1000
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("分")
        }
        modulo = milliseconds % (60 * 1000)
        modulo /= 1000
        if (modulo >= 0 && isNeedSended) {
            sb.append(modulo)
            sb.append("秒")
        }
        return sb.toString()
    }

    /**
     * 转化为多少天多少小时 多少分钟 多少秒
     *
     * @param milliseconds 毫秒数
     */
    fun durationForString1(milliseconds: Long): String {
        // Same breakdown as durationForString, except that seconds are always appended; 90061000
        // ms gives "1天1时1分1秒" and 0 gives "0秒".
        val sb = StringBuilder()
        var modulo = milliseconds / (24 * 60 * 60 * 1000)
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("天")
        }
        modulo = milliseconds % (24 * 60 * 60 * 1000)
        modulo /= 60 * 60 * 1000
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("时")
        }
        modulo = milliseconds % (60 * 60 * 1000)
        modulo /= 60 * 1000
        if (modulo > 0) {
            sb.append(modulo)
            sb.append("分")
        }
        modulo = milliseconds % (60 * 1000)
        modulo /= 1000
        if (modulo >= 0) {
            sb.append(modulo)
            sb.append("秒")
        }
        return sb.toString()
    }

    /**
     * 获取date偏移calendarField offset后的日期
     *
     * @param date
     * @param calendarField
     * @param offset
     */
    fun getDateByOffset(date: Long, calendarField: Int, offset: Int): Long {
        // Same computation as getOffsetDate.
        val calendar = GregorianCalendar()
        calendar.time = Date(date)
        calendar.add(calendarField, offset)
        return calendar.time.time
    }

    /**
     * 日期转字符串（使用默认的datePattern类型）
     *
     * @param date
     */
    fun format(date: Date?): String {
        // Explicit overload; a call with one argument picks it over the two-argument format with a
        // default.
        return format(date, datePattern)
    }

}

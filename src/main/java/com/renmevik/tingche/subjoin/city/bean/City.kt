/*
 * Plain data for one city entry; type decides which list row shows it, and getSection derives the
 * index heading from pinyin.
 */
package com.renmevik.tingche.subjoin.city.bean

import android.text.TextUtils
import java.util.regex.Pattern

open class City(
    val city: String?,
    val province: String?,
    val pinyin: String?,
    val code: String?,
    val type: Int = VIEW_TYPE_DEFAULT
)  {
    companion object{
        const val VIEW_TYPE_DEFAULT = 0 //默认
         const val VIEW_TYPE_LOCATION = 10 //定位城市
        const val VIEW_TYPE_HISTORY = 11 //历史记录
         const val VIEW_TYPE_HOT = 12 //热门城市
    }

   

    /**
     * Null or empty pinyin gives "#"; a Latin first letter gives it in upper case ("beijing" gives
     * "B"); the marker pinyin of the special subclasses gives two characters ("热门城市" gives "热门");
     * anything else gives "#".
     */
    fun getSection(): String? {
        if (TextUtils.isEmpty(pinyin)) {
            return "#"
        }
        val firChar = pinyin!!.substring(0, 1)
        val pattern = Pattern.compile("[a-zA-Z]")
        val matcher = pattern.matcher(firChar)
        if (matcher.matches()) {
            return firChar.toUpperCase()
        }

        return if (TextUtils.equals(firChar, "定") || TextUtils.equals(firChar, "热")
            || TextUtils.equals(firChar, "历")
        ) {
            pinyin.substring(0, 2)
        } else "#"
    }
}

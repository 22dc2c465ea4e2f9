/*
 * Int constants for the locate states, plus a source-only annotation that lets lint restrict
 * parameters to them.
 */
package com.renmevik.tingche.subjoin.city.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

class LocateState {
    companion object{
        const val LOADING = 123 // 定位中

        const val SUCCESS = 132 // 定位成功

        const val FAILURE = 321 // 定位失败
    }
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(LOADING, SUCCESS, FAILURE)
    annotation class State
}

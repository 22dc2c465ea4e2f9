/*
 * One constant intent action; const makes callers inline its value.
 */
package com.renmevik.base.common

object BaseFilterAction {
    //登录拦截
    const val FILTER_ACTION_LOGIN = "android.intent.action.LOGIN"
}

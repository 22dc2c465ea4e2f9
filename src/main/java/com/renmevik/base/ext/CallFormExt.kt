/*
 * Wraps the Observable, Context and View extension functions as plain top-level functions that
 * take the receiver as their first argument, so they can be called in ordinary call form. Each one
 * forwards its remaining arguments unchanged.
 */
package com.renmevik.base.ext

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.rx.BaseFunction
import com.renmevik.base.rx.BaseFunctionBoolean
import com.renmevik.base.rx.BaseObserver
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * CommonExt 中扩展函数的无接收者写法
 */
fun <T> execute(observable: Observable<T>, observer: BaseObserver<T>, provider: LifecycleProvider<*>) =
    observable.execute(observer, provider)

fun <T : Any> executeNoCompose(observable: Observable<T>, observer: Observer<T>) =
    observable.executeNoCompose(observer)

/**
 * Each BaseResp is flat-mapped through BaseFunction into an Observable of its payload type.
 */
fun <T> convert(observable: Observable<BaseResp<T>>): Observable<T> = observable.flatMap(BaseFunction())

/**
 * Same as convert, but goes through BaseFunctionBoolean and yields a Boolean per response.
 */
fun <T> convertBoolean(observable: Observable<BaseResp<T>>): Observable<Boolean> =
    observable.flatMap(BaseFunctionBoolean())

fun getStringExt(context: Context, @StringRes strId: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) context.getStringExt(strId) else context.getStringExt(strId, *formatArgs)

fun getColorExt(context: Context, @ColorRes colorId: Int) = context.getColorExt(colorId)

fun getDrawableExt(context: Context, @DrawableRes drawableId: Int) = context.getDrawableExt(drawableId)

fun onClick(view: View, method: () -> Unit) = view.onClick(method)

/*
 * Top-level extensions shared across the app that shorten common Rx, view and resource calls. The
 * Observable helpers subscribe upstream work on the io scheduler and deliver results on the
 * Android main thread. The convert helpers reshape a `BaseResp` stream through `BaseFunction` or
 * `BaseFunctionBoolean`. The view helpers wire clicks through `PreventRepeatedClick` and tie a
 * view's enabled state to an EditText. The rest wrap resource lookup, RecyclerView setup, toast
 * display and `Bus` registration.
 */
package com.renmevik.base.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmevik.base.common.BaseApplication
import com.renmevik.base.data.protocol.BaseResp
import com.renmevik.base.rx.BaseFunction
import com.renmevik.base.rx.BaseFunctionBoolean
import com.renmevik.base.rx.BaseObserver
import com.renmevik.base.utils.DefaultTextWatcher
import com.renmevik.base.utils.MyToast
import com.renmevik.base.widgets.PreventRepeatedClick
import com.renmevik.rxbus.Bus
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 通用的顶层扩展函数
 */


/**
 * 扩展 Observable，自动切线程
 *
 * @param observer 观察者对象
 * @param provider 上下文感知生命周期
 */
fun <T> Observable<T>.execute(observer: BaseObserver<T>, provider: LifecycleProvider<*>) =
    subscribeOn(Schedulers.io())
        .compose(provider.bindToLifecycle<T>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

/**
 * 扩展 Observable，自动切线程
 *
 * @param observer 观察者对象
 */
fun <T : Any> Observable<T>.executeNoCompose(observer: Observer<T>) =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

/**
 * 使用本方法可以把 success response data 内容转换成 Observable<T>
 */
fun <T : Any> Observable<BaseResp<T>>.convert(): Observable<T> {
    // flatMap lets the function return a whole Observable for each response, not just a mapped
    // value.
    return flatMap(BaseFunction())
}

/**
 * 使用本方法可以把 success response data 内容转换成 Observable<Boolean>
 */
fun <T : Any> Observable<BaseResp<T>>.convertBoolean(): Observable<Boolean> {
    // Same shape as `convert`, but emits Boolean, so callers that only need the outcome ignore the
    // payload type.
    return flatMap(BaseFunctionBoolean())
}


fun View.onClick(onClickListener: View.OnClickListener) {
    setOnClickListener(onClickListener)
}

fun View.onClick(method: () -> Unit) {
    // `method` runs from `PreventRepeatedClick`'s `onRepeatClick`, never from a plain `onClick`.
    setOnClickListener(object : PreventRepeatedClick() {
        override fun onRepeatClick(v: View?) {
            method()
        }
    })
}

fun View.onClickById(method: (Int) -> Unit) {
    setOnClickListener(object : PreventRepeatedClick() {
        override fun onRepeatClick(v: View?) {
            // A null view reports id 0, so handlers must not use 0 as a real id.
            method(v?.id ?: 0)
        }
    })
}


/**
 * editText 内容变化后，根据 method 的结果设置当前 View 是否可用
 */
fun View.isEnable(editText: EditText, method: () -> Boolean) {
    editText.addTextChangedListener(object : DefaultTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // Runs only after a text change, so the view keeps its current enabled state until the
            // first edit, including `setText` calls.
            this@isEnable.isEnabled = method()
        }
    })
}

/**
 * 为editText 设置文本内容并设置是否禁用
 * */
fun EditText.textAndEnable(text: String, enable: Boolean = true) {
    setText(text)
    isEnabled = enable
    // The caret is placed only on an enabled field: for "abc" the selection becomes 3, after the
    // last character.
    if (isEnabled) {
        setSelection(text.length)
    }
}

/**
 * 代替了 RxBus 的register，unregister，更加方便
 */
fun Disposable.registerInBus(subscriber: Any) {
    // Hands this subscription to `Bus` under `subscriber`, instead of calling register and
    // unregister directly.
    Bus.register(subscriber, this)
}

fun Context.getColorExt(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun Context.getStringExt(@StringRes str: Int): String = resources.getString(str)

fun Context.getStringExt(@StringRes str: Int, vararg formatArgs: Any): String = resources.getString(str, *formatArgs)

fun Context.getDrawableExt(@DrawableRes drawable: Int) = ContextCompat.getDrawable(this, drawable)


fun RecyclerView.bindToAdapter(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: LinearLayoutManager? = null
) {
    // With no manager given, a default LinearLayoutManager (vertical) is built from the view's
    // context before the adapter is attached.
    this.layoutManager = layoutManager ?: LinearLayoutManager(this.context)
    this.adapter = adapter
}

/**
 * 通过 MyToast 显示 Toast
 */
fun String.toast(duration: Int = Toast.LENGTH_SHORT) {
    // Uses the application context, so this works without an Activity; the receiver string is the
    // message.
    MyToast.showToast(BaseApplication.mContext, this, duration)
}

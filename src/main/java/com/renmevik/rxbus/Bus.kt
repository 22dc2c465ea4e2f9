/*
 * A PublishSubject keeps no events, so send reaches only subscribers present at that moment.
 * observable<T> passes on only events of type T.
 */
package com.renmevik.rxbus

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 基于 RxJava 的事件总线；订阅按 register 的对象归组，unregister 时一并取消
 */
object Bus {

    /**
     * toSerialized lets send be called from several threads at once.
     */
    val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val subscriptions = HashMap<Any, CompositeDisposable>()

    fun send(event: Any) {
        bus.onNext(event)
    }

    inline fun <reified T> observable(): Observable<T> = bus.ofType(T::class.java)

    @Synchronized
    fun register(subscriber: Any, disposable: Disposable) {
        subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(disposable)
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        // Disposes every subscription under that key. An unknown key does nothing.
        subscriptions.remove(subscriber)?.dispose()
    }
}

/*
 * An Android activity holding runnable demonstrations of RxJava 2 operators for creating,
 * transforming, filtering, combining and switching threads, one group per test method. The
 * lifecycle calls only the empty initView, so the test methods run only if something calls them.
 * Subscriptions that never end on their own (interval and endless repeat) are added to the shared
 * CompositeDisposable, which onDestroy clears so they stop with the activity.
 */
package com.renmevik.parking.ui.activity

import android.os.Bundle
import com.renmevik.base.ui.activity.BaseActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.concurrent.TimeUnit

class RxJavaTest : BaseActivity() {

    //区分功能操作符
    //创建操作符
    //create() 创建一个被观察者
    //range() 创建一组被观察者，发射给指定范围内的数
    //interval() 创建一个被观察者，按指定频率无衰减发射数据
    //defer() 创建一个被观察者，为每个观察者创建一个新的 Observable 并执行
    //empty()/never()/error() 创建一个什么都不干的被观察者，区别在于empty直接完成，Never 什么都不会发射，error直接发射一个错误事件
    //just() 快速创建 Observable 并发射数据
    //repeat() 无限循环发射被观察者
    //repeatUntil()重复做一件事情，直到条件满足
    //timer()创建一个被观察者，在指定时间之后发射数据

    //转换操作符
    //map 将被观察者发送的事件转换为任意的类型

    //flatMap 将一个发送事件的上游Observable变换为多个发送事件的Observables，然后将它们发射的事件合并后放进一个单独的Observable里。有序问题
    // 由于flatMap内部是采用异步方式进行分发事件，故此存在乱序问题
    //flatMapIterable将一个发射数据的Observable变换为多个Observables，然后让这些Observables发射一个数据集合
    //buffer将原始Observable发射的数据按照size分解成小数据。可以指定缓存的开头index,缓存的长度，总长度，创建新缓存容器
    //groubBy将被观察者发送的数据按key分离成多个不同的数据，类似于group by 用于分组数据
    //scan从第一个元素开始不断把函数作用在元素上，第一次运行是源对象第一个元素 和 源对象第二个元素 一起执行，每次都是函数计算结果 和 源对象下一个元素执行。可以指定一个seed
    //window按指定的窗口变换一个Observable ,window（window(count : Int) , window(count : Int , skip : Int)） window类似于buffer，只是buffer是一个集合，而window是一个被观察者

    //筛选操作符
    //filter过滤被观察者发送的数据，返回true的数据发送给观察者，否则不发送 如果返回为false，就不会再发出来
    //elementAt获取指定index位置的数据。它有三个重载，一个是指定index的，一个是未找到时指定默认返回值的，一个是可以指定返回不过subscriber的
    //distinct去重操作符，可以传一个函数参数，函数中定义了去重的规则
    //distinctUntilChanged过滤相邻重复事件
    //skip跳过指定个数的事件，skip(index)跳过前index个事件，可以指定一个时间跳过。第二参数可以指定单位
    //skipLast跳过后面指定几个发射数据

    //合并操作符
    //concat合并操作符，concat和concatArray是可以发送多个被观察者数据的，注意发送的事件的顺序严格按发送上游顺序

    //线程穿插
    //subscribeOn:指定调用者subscribe的线程。注意如有多个多同一个被观察者指定多个订阅着的threadSchedule只有第一个生效
    //observeOn:在执行这个操作符后指定后续的观察者的队列线程之后，有新的指定会继续生效。每指定一个输出一个值到新的队列中
    //.subscribeOn(AndroidSchedulers.mainThread())表示连接创建在界面线程
    //.observeOn(Schedulers.io())表示观察者的队列在Schedulers.io中运行。

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        // clear() disposes every subscription added so far but keeps the container usable; it runs
        // before super.onDestroy().
        disposables.clear()
        super.onDestroy()
    }

    fun initView() {}

    override fun initToolBar() {}

    override fun setLayoutId(): Int {
        return 0
    }

    fun test5() {
        // range(1, 10) emits 1..10, and the filter passes only 6..10, so this prints 678910.
        val observable1 = Observable.range(1, 10).filter {
            return@filter it > 5
        }.subscribe {
            print(it.toString())
        }
        // elementAt returns a Maybe, and index 0 yields the first value, 1.
        val observable2 = Observable.range(1, 10).elementAt(0).subscribe{
            print(it)
        }
        // distinct drops the second 7 because it has already been seen, printing 1234578.
        val observable3 = Observable.just(1,2,3,4,5,7,7, 8).distinct().subscribe {
            print(it.toString())
        }//distinctUntilChanged是距离上一个数据不同
        // Only a value equal to the one right before it is dropped, so the later 6 survives:
        // 12345676.
        val observable4 = Observable.just(1,2,2,3,4,5,5,6,7,6).distinctUntilChanged().subscribe(System.out::print)
        val observable5 = Observable.range(1, 5).skip(2).subscribe(System.out::print)

        // The endless repeat runs on a computation thread; everything emitted in the first 3
        // seconds is skipped. The subscription only stops when disposables is cleared.
        val observable6 = Observable.range(1, 5).repeat().subscribeOn(Schedulers.computation()).skip(3, TimeUnit.SECONDS).subscribe(System.out::print).also { disposables.add(it) }
        val startTime = System.currentTimeMillis();
        // repeatUntil checks its condition after each full pass of 1..5 and stops once more than 5
        // seconds have passed; skipLast then holds items back and drops those emitted in the final
        // 2 seconds before completion.
        val observable7 = Observable.range(1, 5).repeatUntil({(System.currentTimeMillis() - startTime) > TimeUnit.SECONDS.toMillis(5)} ).skipLast(2,TimeUnit.SECONDS).subscribe{
            print(it)
        }

    }

    fun test1() {
        // Emits 1 and 2, then completes, so the subscriber prints 12.
        Observable.create<Any> { emitter ->
            emitter.onNext(1)
            emitter.onNext(2)
            emitter.onComplete()
        }.subscribe {
            print(it)
        }
    }

    fun test2() {
        // range(start, count) emits 5..14, ten values, each mapped to a String.
        Observable.range(5, 10).map { i: Int -> i.toString() }.forEach { x ->
            print(x)
        }
        // interval keeps emitting 0, 1, 2, … every 3 seconds on the computation scheduler until
        // disposed.
        disposables.add(Observable.interval(3, TimeUnit.SECONDS).subscribe {
            print(it)
        })//这里用发生上面、同时生效就很有意思了，保持上面的状态下执行函数下面

        // The supplier runs again for each subscriber, so the two subscriptions below each read
        // their own timestamp.
        val defre = Observable.defer { //用到defer才会在这里执行代码

            Observable.just(System.currentTimeMillis())
        }
        defre.subscribe{
            print(it)
        }//这里执行just
        println()
        defre.subscribe{
            print(it)
        }
        // empty completes at once, so neither "next" nor "error" is printed.
        Observable.empty<Any>().subscribe({print("next")},{print("error")})
        Observable.never<Any>().subscribe({},{})
        Observable.error<Any>(Exception()).subscribe({},{})
        disposables.add(Observable.range(5, 10).repeat().subscribeOn(Schedulers.computation()).subscribe { i -> print(i) })
        Observable.timer(500, TimeUnit.MICROSECONDS).subscribe(System.out::print)
    }

    fun test3() {
        // The emitter sends one value and never completes.
        Observable.create<String> {
            val main = Thread.currentThread()
            it.onNext("22")  //成功的事件
        }.subscribeOn(AndroidSchedulers.mainThread()) //创建被观察者的线程
            .observeOn(Schedulers.io())//设置观察者的线程。
            .subscribe({
                // Because of observeOn, this reads an io-scheduler thread rather than the main
                // thread.
                val newThread = Thread.currentThread()
                print(newThread)
            })
    }

    fun test4() {
        Observable.range(1,5).map({it.toString()}).subscribe(System.out::print)
        Observable.range(1,5).flatMap({Observable.just(it.toString())}).subscribe(System.out::print)
        Observable.range(1,5).flatMapIterable{ it->listOf(it.toString()) }.subscribe(System.out::println)
        // Seven items in chunks of 3 give [1, 2, 3], [4, 5, 6], [7]; the last buffer is short.
        Observable.range(1,7).buffer(3).subscribe{
            println(Arrays.toString(it?.toIntArray()))
        }

        // Grouping by the value itself and concatenating the groups in turn puts equal values
        // together: 1122334456.
        Observable.concat(Observable.concat(Observable.range(1,4),Observable.range(1,6)).groupBy { it }).subscribe(System.out::print)
        Observable.range(2, 5).scan { t1: Int, t2: Int -> t1 * t2 }.subscribe(System.out::print)//2,2*3,2*3*4,2*3*4*5,2*3*4*5*6
        // The seed is emitted first, then each product: 3, 6, 18, 72, 360, 2160.
        Observable.range(2, 5).scan(3, { t1: Int, t2: Int -> t1 * t2 }).subscribe(System.out::print)//指定初始值3
        // Each window is its own Observable of up to 3 items (123, 456, 789, 10) and must be
        // subscribed to separately.
        Observable.range(1, 10).window(3).subscribe {
            it.subscribe {
                print(it)
            }
        }
    }
}

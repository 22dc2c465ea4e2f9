/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and exposes a Context
 * and a LifecycleProvider to the components built on it.
 */
package com.renmevik.base.injection.component

import android.content.Context
import com.renmevik.base.injection.ActivityScope
import com.renmevik.base.injection.module.ActivityModule
import com.renmevik.base.injection.module.LifecycleProviderModule
import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Component

/**
 * Activity 级组件，各业务模块的组件依赖它取得 Context 与生命周期
 */
@ActivityScope
@Component(dependencies = [(AppComponent::class)],
        modules = [(ActivityModule::class), (LifecycleProviderModule::class)])
/**
 * Listing AppComponent as a dependency means each build needs an AppComponent instance to draw
 * bindings from.
 */
interface ActivityComponent {
    fun context(): Context
    fun lifecycleProvider(): LifecycleProvider<*>
}

/*
 * A singleton-scoped Dagger component that exposes the Context provided by AppModule.
 */
package com.renmevik.base.injection.component

import android.content.Context
import com.renmevik.base.injection.module.AppModule
import dagger.Component
import javax.inject.Singleton

/**
 * 应用级组件，提供全局 Context
 */
@Singleton
@Component(modules = [(AppModule::class)])
interface AppComponent {
    fun context(): Context
}

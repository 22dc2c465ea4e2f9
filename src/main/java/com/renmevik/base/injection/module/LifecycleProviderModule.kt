/*
 * Supplies the LifecycleProvider passed to its constructor wherever one is injected, such as into
 * BasePresenter.
 */
package com.renmevik.base.injection.module

import com.trello.rxlifecycle2.LifecycleProvider
import dagger.Module
import dagger.Provides

/**
 * 提供 Rx 生命周期
 */
@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {
    @Provides
    fun providesLifecycleProvider(): LifecycleProvider<*> = lifecycleProvider
}

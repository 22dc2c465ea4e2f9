/*
 * Supplies the Application passed to its constructor as the Context, cached once per
 * Singleton-scoped component.
 */
package com.renmevik.base.injection.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * 应用级 Module
 */
@Module
class AppModule(private val context: Application) {
    @Singleton
    @Provides
    fun providesContext(): Context = context
}

/*
 * A Dagger module that holds the activity passed to its constructor and provides it as an
 * activity-scoped Activity binding.
 */
package com.renmevik.base.injection.module

import android.app.Activity
import com.renmevik.base.injection.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Activity 级 Module
 */
@Module
class ActivityModule(private val activity: Activity) {
    @ActivityScope
    @Provides
    fun providesActivity(): Activity = activity
}

/*
 * A Dagger factory that produces the Activity binding by calling providesActivity on the module it
 * was created with.
 */
package com.renmevik.base.injection.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvidesActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvidesActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A null from providesActivity throws with this message rather than being returned.
    return Preconditions.checkNotNull(module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvidesActivityFactory(module);
  }
}

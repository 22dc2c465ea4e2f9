/*
 * Dagger factory that hands each get call to the module's providesLifecycleProvider and returns
 * the result. create wraps the given module in a new factory, and no instance is cached here.
 */
package com.renmevik.base.injection.module;

import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvidesLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    // The provider method is not marked @Nullable, so a null from the module is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<?>> create(LifecycleProviderModule module) {
    return new LifecycleProviderModule_ProvidesLifecycleProviderFactory(module);
  }
}

/*
 * Supplies SubjoinService values. Each get asks the impl provider for a SubjoinServiceImpl, passes
 * it to the module's providesUtilsService and returns the result; create is the static entry used
 * by component wiring.
 */
package com.renmevik.tingche.subjoin.injection.module;

import com.renmevik.tingche.subjoin.service.SubjoinService;
import com.renmevik.tingche.subjoin.service.impl.SubjoinServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjoinModule_ProvidesUtilsServiceFactory implements Factory<SubjoinService> {
  private final SubjoinModule module;

  private final Provider<SubjoinServiceImpl> serviceProvider;

  public SubjoinModule_ProvidesUtilsServiceFactory(
      SubjoinModule module, Provider<SubjoinServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubjoinService get() {
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNull(
        module.providesUtilsService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubjoinService> create(
      SubjoinModule module, Provider<SubjoinServiceImpl> serviceProvider) {
    return new SubjoinModule_ProvidesUtilsServiceFactory(module, serviceProvider);
  }
}

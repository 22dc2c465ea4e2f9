/*
 * Supplies the ParkingSpaceService binding by taking a ParkingSpaceImpl from its provider and
 * handing it to the module's providerParkService method. Each get call repeats both steps, so
 * whether callers share one service depends on the providers passed in.
 */
package com.renmevik.shimin.space.injection.module;

import com.renmevik.shimin.space.service.ParkingSpaceService;
import com.renmevik.shimin.space.service.impl.ParkingSpaceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkingSpaceModule_ProviderParkServiceFactory implements Factory<ParkingSpaceService> {
  private final ParkingSpaceModule module;

  private final Provider<ParkingSpaceImpl> serviceProvider;

  public ParkingSpaceModule_ProviderParkServiceFactory(ParkingSpaceModule module,
      Provider<ParkingSpaceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ParkingSpaceService get() {
    // If the module method returns null, the check rejects it here with the quoted message, so a
    // consumer never receives a null service.
    return Preconditions.checkNotNull(module.providerParkService(serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParkingSpaceService> create(ParkingSpaceModule module,
      Provider<ParkingSpaceImpl> serviceProvider) {
    return new ParkingSpaceModule_ProviderParkServiceFactory(module, serviceProvider);
  }
}

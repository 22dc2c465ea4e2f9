/*
 * Adapts ParkModule.providerParkService to a Dagger Factory. Each get call takes a
 * ParkingServiceImpl from the stored provider and passes it to the module, which returns it as a
 * ParkingService. Nothing is cached here.
 */
package com.renmevik.parking.injection.module;

import com.renmevik.parking.service.ParkingService;
import com.renmevik.parking.service.impl.ParkingServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkModule_ProviderParkServiceFactory implements Factory<ParkingService> {
  private final ParkModule module;

  private final Provider<ParkingServiceImpl> serviceProvider;

  public ParkModule_ProviderParkServiceFactory(
      ParkModule module, Provider<ParkingServiceImpl> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ParkingService get() {
    // A null result from the module throws a NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(
        module.providerParkService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParkingService> create(
      ParkModule module, Provider<ParkingServiceImpl> serviceProvider) {
    return new ParkModule_ProviderParkServiceFactory(module, serviceProvider);
  }
}

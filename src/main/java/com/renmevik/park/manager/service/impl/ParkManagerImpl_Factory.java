/*
 * Builds a ParkManagerImpl for Dagger each time get() is called. It constructs the object with the
 * no-argument constructor, then passes it to the stored members injector, so the object comes back
 * with its injected fields already set.
 */
package com.renmevik.park.manager.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParkManagerImpl_Factory implements Factory<ParkManagerImpl> {
  private final MembersInjector<ParkManagerImpl> parkManagerImplMembersInjector;

  public ParkManagerImpl_Factory(MembersInjector<ParkManagerImpl> parkManagerImplMembersInjector) {
    this.parkManagerImplMembersInjector = parkManagerImplMembersInjector;
  }

  @Override
  public ParkManagerImpl get() {
    // The object is constructed first and filled second, so code in the constructor cannot yet see
    // the injected fields.
    return MembersInjectors.injectMembers(
        parkManagerImplMembersInjector, new ParkManagerImpl());
  }

  /**
   * The static create only wraps the injector; no dependency is resolved until get() runs.
   */
  public static Factory<ParkManagerImpl> create(
      MembersInjector<ParkManagerImpl> parkManagerImplMembersInjector) {
    return new ParkManagerImpl_Factory(parkManagerImplMembersInjector);
  }
}

/*
 * Sets the parkRepository field of a ParkingServiceImpl from a Dagger Provider. Its type matches
 * the MembersInjector that ParkingServiceImpl_Factory takes and applies to every instance it
 * builds.
 */
package com.renmevik.parking.service.impl;

import com.renmevik.parking.data.repository.ParkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingServiceImpl_MembersInjector implements MembersInjector<ParkingServiceImpl> {
  private final Provider<ParkRepository> parkRepositoryProvider;

  public ParkingServiceImpl_MembersInjector(Provider<ParkRepository> parkRepositoryProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
  }

  public static MembersInjector<ParkingServiceImpl> create(
      Provider<ParkRepository> parkRepositoryProvider) {
      return new ParkingServiceImpl_MembersInjector(parkRepositoryProvider);
  }

  @Override
  public void injectMembers(ParkingServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider call is made per injection, so each service gets whatever instance the
    // provider's scope yields.
    instance.parkRepository = parkRepositoryProvider.get();
  }
}

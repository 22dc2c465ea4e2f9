/*
 * Sets the repository field of an existing ParkingSpaceImpl from a
 * Provider<ParkingSpaceRepository>. The provider is held from construction and queried once per
 * injectMembers call.
 */
package com.renmevik.shimin.space.service.impl;

import com.renmevik.shimin.space.data.repository.ParkingSpaceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingSpaceImpl_MembersInjector implements MembersInjector<ParkingSpaceImpl> {
  private final Provider<ParkingSpaceRepository> repositoryProvider;

  public ParkingSpaceImpl_MembersInjector(Provider<ParkingSpaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ParkingSpaceImpl> create(
      Provider<ParkingSpaceRepository> repositoryProvider) {
    return new ParkingSpaceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ParkingSpaceImpl instance) {
    // A null target is rejected before the repository provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns at this moment is stored; a later injection may receive a
    // different repository.
    instance.repository = repositoryProvider.get();
  }
}

/*
 * Fills the repository field of a ParkManagerImpl that already exists, taking the value from a
 * Provider. The factory above calls this on each object it constructs, so the field is set after
 * construction rather than inside the constructor.
 */
package com.renmevik.park.manager.service.impl;

import com.renmevik.park.manager.data.repository.ParkManagerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkManagerImpl_MembersInjector implements MembersInjector<ParkManagerImpl> {
  private final Provider<ParkManagerRepository> repositoryProvider;

  public ParkManagerImpl_MembersInjector(Provider<ParkManagerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ParkManagerImpl> create(
      Provider<ParkManagerRepository> repositoryProvider) {
    return new ParkManagerImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ParkManagerImpl instance) {
    // A null target fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether objects share one repository depends
    // on the provider, not on this class.
    instance.repository = repositoryProvider.get();
  }
}

/*
 * Fills the repository field of an already constructed SubjoinServiceImpl from a SubjoinRepository
 * provider. A factory such as SubjoinServiceImpl_Factory can run it right after construction, so
 * the field is set before the service is handed out.
 */
package com.renmevik.tingche.subjoin.service.impl;

import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjoinServiceImpl_MembersInjector
    implements MembersInjector<SubjoinServiceImpl> {
  private final Provider<SubjoinRepository> repositoryProvider;

  public SubjoinServiceImpl_MembersInjector(Provider<SubjoinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SubjoinServiceImpl> create(
      Provider<SubjoinRepository> repositoryProvider) {
    return new SubjoinServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SubjoinServiceImpl instance) {
    // A null target is rejected up front with a NullPointerException instead of failing later at
    // the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so it must be visible from this package. The provider is
    // asked once per injection.
    instance.repository = repositoryProvider.get();
  }
}

/*
 * Sets the repository field of an existing UploadServiceImpl from a SubjoinRepository provider,
 * the same repository type the subjoin service receives. Callers pass in an instance that is
 * already constructed.
 */
package com.renmevik.tingche.subjoin.service.impl;

import com.renmevik.tingche.subjoin.data.repository.SubjoinRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadServiceImpl_MembersInjector
    implements MembersInjector<UploadServiceImpl> {
  private final Provider<SubjoinRepository> repositoryProvider;

  public UploadServiceImpl_MembersInjector(Provider<SubjoinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadServiceImpl> create(
      Provider<SubjoinRepository> repositoryProvider) {
    return new UploadServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadServiceImpl instance) {
    // Null instances fail fast with a NullPointerException carrying a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per call. The field is assigned directly, so it needs package or wider
    // access.
    instance.repository = repositoryProvider.get();
  }
}

/*
 * Fills the repository field of an InvoiceServiceImpl that already exists. create() and the
 * constructor only store the provider, which is not asked for a repository until injectMembers
 * runs, so each injection queries it again.
 */
package com.renmevik.invoice.service.impl;

import com.renmevik.invoice.data.repository.InvoiceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceServiceImpl_MembersInjector implements MembersInjector<InvoiceServiceImpl> {
  private final Provider<InvoiceRepository> repositoryProvider;

  public InvoiceServiceImpl_MembersInjector(Provider<InvoiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<InvoiceServiceImpl> create(
      Provider<InvoiceRepository> repositoryProvider) {
    return new InvoiceServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(InvoiceServiceImpl instance) {
    // A null target fails here with a clear message before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}

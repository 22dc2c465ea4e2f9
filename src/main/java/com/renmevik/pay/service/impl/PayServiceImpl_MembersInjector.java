/*
 * Sets the payRepository field of a PayServiceImpl from a Provider, reading the provider again on
 * each injectMembers call.
 */
package com.renmevik.pay.service.impl;

import com.renmevik.pay.data.repository.PayRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PayServiceImpl_MembersInjector implements MembersInjector<PayServiceImpl> {
  private final Provider<PayRepository> payRepositoryProvider;

  public PayServiceImpl_MembersInjector(Provider<PayRepository> payRepositoryProvider) {
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<PayServiceImpl> create(
      Provider<PayRepository> payRepositoryProvider) {
    return new PayServiceImpl_MembersInjector(payRepositoryProvider);
  }

  @Override
  public void injectMembers(PayServiceImpl instance) {
    // Rejects a null target with a descriptive NullPointerException before any field is touched,
    // so payRepository is assigned only after this check passes.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.payRepository = payRepositoryProvider.get();
  }
}

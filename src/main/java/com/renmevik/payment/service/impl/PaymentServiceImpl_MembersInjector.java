/*
 * Fills the paymentRepository field of an existing PaymentServiceImpl from a provider, and
 * PaymentServiceImpl_Factory relies on it to finish each new instance.
 */
package com.renmevik.payment.service.impl;

import com.renmevik.payment.data.repository.PaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentServiceImpl_MembersInjector
    implements MembersInjector<PaymentServiceImpl> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  public PaymentServiceImpl_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static MembersInjector<PaymentServiceImpl> create(
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new PaymentServiceImpl_MembersInjector(paymentRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether instances share one repository depends
    // on how the provider is scoped, not on this class.
    instance.paymentRepository = paymentRepositoryProvider.get();
  }
}

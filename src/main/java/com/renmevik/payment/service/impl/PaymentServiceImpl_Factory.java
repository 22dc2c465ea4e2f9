/*
 * Builds PaymentServiceImpl objects: get() creates one with the no-argument constructor, then runs
 * the stored members injector over it, so each returned object already has its injected fields
 * set.
 */
package com.renmevik.payment.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PaymentServiceImpl_Factory implements Factory<PaymentServiceImpl> {
  private final MembersInjector<PaymentServiceImpl> paymentServiceImplMembersInjector;

  public PaymentServiceImpl_Factory(
      MembersInjector<PaymentServiceImpl> paymentServiceImplMembersInjector) {
    this.paymentServiceImplMembersInjector = paymentServiceImplMembersInjector;
  }

  @Override
  public PaymentServiceImpl get() {
    // A new instance is made on every call, and nothing is cached here.
    return MembersInjectors.injectMembers(
        paymentServiceImplMembersInjector, new PaymentServiceImpl());
  }

  public static Factory<PaymentServiceImpl> create(
      MembersInjector<PaymentServiceImpl> paymentServiceImplMembersInjector) {
    return new PaymentServiceImpl_Factory(paymentServiceImplMembersInjector);
  }
}

/*
 * Supplies PaymentRepository through a single shared, stateless factory that builds a new
 * repository on every get call.
 */
package com.renmevik.payment.data.repository;

import dagger.internal.Factory;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private static final PaymentRepository_Factory INSTANCE = new PaymentRepository_Factory();

  @Override
  public PaymentRepository get() {
    return new PaymentRepository();
  }

  public static Factory<PaymentRepository> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for PayRepository: create() hands out one shared factory, and each get() builds a
 * new repository with no arguments.
 */
package com.renmevik.pay.data.repository;

import dagger.internal.Factory;

public final class PayRepository_Factory implements Factory<PayRepository> {
  private static final PayRepository_Factory INSTANCE = new PayRepository_Factory();

  @Override
  public PayRepository get() {
    return new PayRepository();
  }

  public static Factory<PayRepository> create() {
    return INSTANCE;
  }
}

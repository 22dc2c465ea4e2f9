/*
 * Produces PayServiceImpl instances. get constructs one with the no-argument constructor and
 * passes it through the stored members injector, which sets its injected fields before the
 * instance is handed out.
 */
package com.renmevik.pay.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayServiceImpl_Factory implements Factory<PayServiceImpl> {
  private final MembersInjector<PayServiceImpl> payServiceImplMembersInjector;

  public PayServiceImpl_Factory(MembersInjector<PayServiceImpl> payServiceImplMembersInjector) {
    this.payServiceImplMembersInjector = payServiceImplMembersInjector;
  }

  @Override
  public PayServiceImpl get() {
    // Builds a new PayServiceImpl on every call; nothing is cached here.
    return MembersInjectors.injectMembers(payServiceImplMembersInjector, new PayServiceImpl());
  }

  public static Factory<PayServiceImpl> create(
      MembersInjector<PayServiceImpl> payServiceImplMembersInjector) {
    return new PayServiceImpl_Factory(payServiceImplMembersInjector);
  }
}

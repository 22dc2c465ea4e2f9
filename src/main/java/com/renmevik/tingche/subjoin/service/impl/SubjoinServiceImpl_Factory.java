/*
 * Supplies SubjoinServiceImpl objects to the dependency graph by constructing one with its
 * no-argument constructor and then running the stored members injector on it.
 */
package com.renmevik.tingche.subjoin.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubjoinServiceImpl_Factory
    implements Factory<SubjoinServiceImpl> {
  private final MembersInjector<SubjoinServiceImpl> subjoinServiceImplMembersInjector;

  public SubjoinServiceImpl_Factory(
      MembersInjector<SubjoinServiceImpl> subjoinServiceImplMembersInjector) {
    this.subjoinServiceImplMembersInjector = subjoinServiceImplMembersInjector;
  }

  @Override
  public SubjoinServiceImpl get() {
    // Each call makes a new object. Field injection happens here, so the returned instance already
    // has its injected members set.
    return MembersInjectors.injectMembers(
        subjoinServiceImplMembersInjector, new SubjoinServiceImpl());
  }

  public static Factory<SubjoinServiceImpl> create(
      MembersInjector<SubjoinServiceImpl> subjoinServiceImplMembersInjector) {
    return new SubjoinServiceImpl_Factory(subjoinServiceImplMembersInjector);
  }
}

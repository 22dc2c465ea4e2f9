/*
 * Produces a new DepositRecordAdapter on each get(). The Context from contextProvider goes to the
 * constructor, and the members injector then sets any injected fields on the new object before it
 * is returned. The factory holds only the two providers and keeps no per-call state.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DepositRecordAdapter_Factory
    implements Factory<DepositRecordAdapter> {
  private final MembersInjector<DepositRecordAdapter>
      depositRecordAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public DepositRecordAdapter_Factory(
      MembersInjector<DepositRecordAdapter> depositRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.depositRecordAdapterMembersInjector = depositRecordAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DepositRecordAdapter get() {
    // If contextProvider.get() or the injector throws, the exception propagates and no adapter is
    // returned.
    return MembersInjectors.injectMembers(
        depositRecordAdapterMembersInjector, new DepositRecordAdapter(contextProvider.get()));
  }

  public static Factory<DepositRecordAdapter> create(
      MembersInjector<DepositRecordAdapter> depositRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new DepositRecordAdapter_Factory(depositRecordAdapterMembersInjector, contextProvider);
  }
}

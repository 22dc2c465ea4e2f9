/*
 * Turns a Context provider and a members injector into MonthlyPaymentRecordAdapter instances:
 * get() constructs the adapter with the current Context and runs the injector on it. The providers
 * are fixed at construction, so get() always draws from the same two sources.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthlyPaymentRecordAdapter_Factory
    implements Factory<MonthlyPaymentRecordAdapter> {
  private final MembersInjector<MonthlyPaymentRecordAdapter>
      monthlyPaymentRecordAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public MonthlyPaymentRecordAdapter_Factory(
      MembersInjector<MonthlyPaymentRecordAdapter> monthlyPaymentRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.monthlyPaymentRecordAdapterMembersInjector = monthlyPaymentRecordAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MonthlyPaymentRecordAdapter get() {
    // Construction comes first so the injector has an object to fill; injectMembers then returns
    // that same object to the caller.
    return MembersInjectors.injectMembers(
        monthlyPaymentRecordAdapterMembersInjector,
        new MonthlyPaymentRecordAdapter(contextProvider.get()));
  }

  public static Factory<MonthlyPaymentRecordAdapter> create(
      MembersInjector<MonthlyPaymentRecordAdapter> monthlyPaymentRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MonthlyPaymentRecordAdapter_Factory(
        monthlyPaymentRecordAdapterMembersInjector, contextProvider);
  }
}

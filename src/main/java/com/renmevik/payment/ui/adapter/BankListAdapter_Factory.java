/*
 * Supplies BankListAdapter objects to Dagger. get() constructs the adapter with a Context drawn
 * from contextProvider, then runs the members injector on it, so constructor and field injection
 * both happen inside one call. No instance is cached here, so every get() returns a new adapter.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankListAdapter_Factory implements Factory<BankListAdapter> {
  private final MembersInjector<BankListAdapter> bankListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public BankListAdapter_Factory(
      MembersInjector<BankListAdapter> bankListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.bankListAdapterMembersInjector = bankListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public BankListAdapter get() {
    // The Context is fetched on every call, and injectMembers hands back the same adapter once its
    // fields are filled.
    return MembersInjectors.injectMembers(
        bankListAdapterMembersInjector, new BankListAdapter(contextProvider.get()));
  }

  public static Factory<BankListAdapter> create(
      MembersInjector<BankListAdapter> bankListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new BankListAdapter_Factory(bankListAdapterMembersInjector, contextProvider);
  }
}

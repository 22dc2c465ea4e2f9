/*
 * Creates BankListPresenter instances for Dagger. Every get call makes a new presenter with the
 * no-argument constructor and runs the stored members injector over it before handing it back, so
 * the presenter's injected fields are populated on return.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private final MembersInjector<BankListPresenter> bankListPresenterMembersInjector;

  public BankListPresenter_Factory(
      MembersInjector<BankListPresenter> bankListPresenterMembersInjector) {
    this.bankListPresenterMembersInjector = bankListPresenterMembersInjector;
  }

  @Override
  public BankListPresenter get() {
    // The constructor runs before injection, so it must not read injected fields.
    return MembersInjectors.injectMembers(bankListPresenterMembersInjector, new BankListPresenter());
  }

  public static Factory<BankListPresenter> create(
      MembersInjector<BankListPresenter> bankListPresenterMembersInjector) {
    return new BankListPresenter_Factory(bankListPresenterMembersInjector);
  }
}

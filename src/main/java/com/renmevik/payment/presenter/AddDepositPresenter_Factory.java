/*
 * Produces AddDepositPresenter objects for Dagger. get creates a presenter through its no-argument
 * constructor and immediately passes it through the stored members injector, so callers only ever
 * receive an instance whose injected fields are already set.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddDepositPresenter_Factory implements Factory<AddDepositPresenter> {
  private final MembersInjector<AddDepositPresenter> addDepositPresenterMembersInjector;

  public AddDepositPresenter_Factory(
      MembersInjector<AddDepositPresenter> addDepositPresenterMembersInjector) {
    this.addDepositPresenterMembersInjector = addDepositPresenterMembersInjector;
  }

  @Override
  public AddDepositPresenter get() {
    // Field injection runs after the constructor returns, so injected fields are still unset
    // inside the constructor.
    return MembersInjectors.injectMembers(addDepositPresenterMembersInjector, new AddDepositPresenter());
  }

  public static Factory<AddDepositPresenter> create(
      MembersInjector<AddDepositPresenter> addDepositPresenterMembersInjector) {
    return new AddDepositPresenter_Factory(addDepositPresenterMembersInjector);
  }
}

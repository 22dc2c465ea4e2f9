/*
 * Builds AddBankPresenter instances for Dagger. Each get call constructs a new presenter with its
 * no-argument constructor, then runs the members injector on it to fill its injected fields before
 * returning it.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddBankPresenter_Factory implements Factory<AddBankPresenter> {
  private final MembersInjector<AddBankPresenter> addBankPresenterMembersInjector;

  public AddBankPresenter_Factory(MembersInjector<AddBankPresenter> addBankPresenterMembersInjector) {
    this.addBankPresenterMembersInjector = addBankPresenterMembersInjector;
  }

  @Override
  public AddBankPresenter get() {
    // Injection happens after construction, so the presenter's constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(addBankPresenterMembersInjector, new AddBankPresenter());
  }

  public static Factory<AddBankPresenter> create(
      MembersInjector<AddBankPresenter> addBankPresenterMembersInjector) {
    return new AddBankPresenter_Factory(addBankPresenterMembersInjector);
  }
}

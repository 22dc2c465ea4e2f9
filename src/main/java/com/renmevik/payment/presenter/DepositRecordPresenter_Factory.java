/*
 * Creates DepositRecordPresenter instances for Dagger. get constructs a new presenter with the
 * no-argument constructor and runs the members injector on it, so each returned presenter already
 * holds its lifecycle provider, context and payment service.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DepositRecordPresenter_Factory implements Factory<DepositRecordPresenter> {
  private final MembersInjector<DepositRecordPresenter> depositRecordPresenterMembersInjector;

  public DepositRecordPresenter_Factory(
      MembersInjector<DepositRecordPresenter> depositRecordPresenterMembersInjector) {
    this.depositRecordPresenterMembersInjector = depositRecordPresenterMembersInjector;
  }

  @Override
  public DepositRecordPresenter get() {
    // Fields are injected only after construction, so they are unset while the constructor runs.
    return MembersInjectors.injectMembers(depositRecordPresenterMembersInjector, new DepositRecordPresenter());
  }

  public static Factory<DepositRecordPresenter> create(
      MembersInjector<DepositRecordPresenter> depositRecordPresenterMembersInjector) {
    return new DepositRecordPresenter_Factory(depositRecordPresenterMembersInjector);
  }
}

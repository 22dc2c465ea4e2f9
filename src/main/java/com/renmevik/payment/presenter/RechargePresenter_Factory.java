package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector) {
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
  }

  @Override
  public RechargePresenter get() {
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector, new RechargePresenter());
  }

  /**
   * Same as the constructor; the factory keeps only this injector and creates a new presenter on
   * each get().
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector) {
    return new RechargePresenter_Factory(rechargePresenterMembersInjector);
  }
}

package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final MembersInjector<IntegralPresenter> integralPresenterMembersInjector;

  public IntegralPresenter_Factory(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector) {
    this.integralPresenterMembersInjector = integralPresenterMembersInjector;
  }

  @Override
  public IntegralPresenter get() {
    return MembersInjectors.injectMembers(
        integralPresenterMembersInjector, new IntegralPresenter());
  }

  /**
   * Wraps the given injector in a new factory; the factory keeps only that reference and never
   * holds a created presenter.
   */
  public static Factory<IntegralPresenter> create(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector) {
    return new IntegralPresenter_Factory(integralPresenterMembersInjector);
  }
}

package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonthlyPaymentPresenter_Factory implements Factory<MonthlyPaymentPresenter> {
  private final MembersInjector<MonthlyPaymentPresenter> monthlyPaymentPresenterMembersInjector;

  public MonthlyPaymentPresenter_Factory(
      MembersInjector<MonthlyPaymentPresenter> monthlyPaymentPresenterMembersInjector) {
    this.monthlyPaymentPresenterMembersInjector = monthlyPaymentPresenterMembersInjector;
  }

  @Override
  public MonthlyPaymentPresenter get() {
    // A fresh presenter is built on every get(); if the injector throws, the partly filled object
    // is never returned to the caller.
    return MembersInjectors.injectMembers(
        monthlyPaymentPresenterMembersInjector, new MonthlyPaymentPresenter());
  }

  public static Factory<MonthlyPaymentPresenter> create(
      MembersInjector<MonthlyPaymentPresenter> monthlyPaymentPresenterMembersInjector) {
    return new MonthlyPaymentPresenter_Factory(monthlyPaymentPresenterMembersInjector);
  }
}

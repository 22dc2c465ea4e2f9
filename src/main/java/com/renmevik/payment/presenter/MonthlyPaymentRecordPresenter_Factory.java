package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonthlyPaymentRecordPresenter_Factory implements Factory<MonthlyPaymentRecordPresenter> {
  /**
   * The only state held; it is set once by the constructor and used by every get() call.
   */
  private final MembersInjector<MonthlyPaymentRecordPresenter> monthlyPaymentRecordPresenterMembersInjector;

  public MonthlyPaymentRecordPresenter_Factory(
      MembersInjector<MonthlyPaymentRecordPresenter> monthlyPaymentRecordPresenterMembersInjector) {
    this.monthlyPaymentRecordPresenterMembersInjector = monthlyPaymentRecordPresenterMembersInjector;
  }

  @Override
  public MonthlyPaymentRecordPresenter get() {
    return MembersInjectors.injectMembers(
        monthlyPaymentRecordPresenterMembersInjector, new MonthlyPaymentRecordPresenter());
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static Factory<MonthlyPaymentRecordPresenter> create(
      MembersInjector<MonthlyPaymentRecordPresenter> monthlyPaymentRecordPresenterMembersInjector) {
    return new MonthlyPaymentRecordPresenter_Factory(monthlyPaymentRecordPresenterMembersInjector);
  }
}

/*
 * Supplies SettingPaymentPresenter objects. get constructs one through its no-argument constructor
 * and hands it to the stored members injector, which sets its fields before the object reaches the
 * caller.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingPaymentPresenter_Factory implements Factory<SettingPaymentPresenter> {
  private final MembersInjector<SettingPaymentPresenter> settingPaymentPresenterMembersInjector;

  public SettingPaymentPresenter_Factory(
      MembersInjector<SettingPaymentPresenter> settingPaymentPresenterMembersInjector) {
    this.settingPaymentPresenterMembersInjector = settingPaymentPresenterMembersInjector;
  }

  @Override
  public SettingPaymentPresenter get() {
    // Each call yields a distinct presenter, and injection finishes on it before it is returned.
    return MembersInjectors.injectMembers(
        settingPaymentPresenterMembersInjector, new SettingPaymentPresenter());
  }

  public static Factory<SettingPaymentPresenter> create(
      MembersInjector<SettingPaymentPresenter> settingPaymentPresenterMembersInjector) {
    return new SettingPaymentPresenter_Factory(settingPaymentPresenterMembersInjector);
  }
}

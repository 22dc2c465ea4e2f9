/*
 * Creates UpgradePresenter instances by calling the no-argument constructor and then passing the
 * new object through the supplied members injector, which sets its fields.
 */
package com.renmevik.tingche.subjoin.upgrade.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpgradePresenter_Factory
    implements Factory<UpgradePresenter> {
  private final MembersInjector<UpgradePresenter> upgradePresenterMembersInjector;

  public UpgradePresenter_Factory(
      MembersInjector<UpgradePresenter> upgradePresenterMembersInjector) {
    this.upgradePresenterMembersInjector = upgradePresenterMembersInjector;
  }

  @Override
  public UpgradePresenter get() {
    // injectMembers returns the same instance it injected, so the caller receives a presenter
    // whose injected fields are already filled.
    return MembersInjectors.injectMembers(
        upgradePresenterMembersInjector, new UpgradePresenter());
  }

  public static Factory<UpgradePresenter> create(
      MembersInjector<UpgradePresenter> upgradePresenterMembersInjector) {
    return new UpgradePresenter_Factory(upgradePresenterMembersInjector);
  }
}

/*
 * Injects an UpgradePresenter into the mPresenter field of an UpgradeInfo that already exists.
 * Nothing is constructed here, so whoever creates the UpgradeInfo must call injectMembers before
 * its presenter is used.
 */
package com.renmevik.tingche.subjoin.upgrade;

import com.renmevik.tingche.subjoin.upgrade.presenter.UpgradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeInfo_MembersInjector
    implements MembersInjector<UpgradeInfo> {
  private final Provider<UpgradePresenter> mPresenterProvider;

  public UpgradeInfo_MembersInjector(Provider<UpgradePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpgradeInfo> create(
      Provider<UpgradePresenter> mPresenterProvider) {
    return new UpgradeInfo_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpgradeInfo instance) {
    // Rejects a null target before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a presenter on each injection, and the result is stored in the
    // field.
    instance.mPresenter = mPresenterProvider.get();
  }
}

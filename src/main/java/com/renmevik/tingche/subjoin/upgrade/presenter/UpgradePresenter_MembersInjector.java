/*
 * Completes an UpgradePresenter by setting its Android Context and its SubjoinService from two
 * separate providers. UpgradePresenter_Factory can apply an injector like this right after it
 * constructs the presenter.
 */
package com.renmevik.tingche.subjoin.upgrade.presenter;

import android.content.Context;

import com.renmevik.tingche.subjoin.service.SubjoinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradePresenter_MembersInjector
    implements MembersInjector<UpgradePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SubjoinService> serviceProvider;

  public UpgradePresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<SubjoinService> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<UpgradePresenter> create(
      Provider<Context> contextProvider, Provider<SubjoinService> serviceProvider) {
    return new UpgradePresenter_MembersInjector(contextProvider, serviceProvider);
  }

  @Override
  public void injectMembers(UpgradePresenter instance) {
    // A null presenter is refused before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is assigned first. If the service provider then throws, the context field stays
    // set while the service field does not.
    instance.context = contextProvider.get();
    instance.service = serviceProvider.get();
  }
}

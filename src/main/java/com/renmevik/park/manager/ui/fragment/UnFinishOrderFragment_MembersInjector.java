/*
 * Fills two fields of an existing UnFinishOrderFragment: mPresenter from a FinishOrderPresenter
 * provider and entity from a NetworkChangeEvent provider. It does this for a fragment that already
 * exists, setting the presenter first.
 */
package com.renmevik.park.manager.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.park.manager.presenter.FinishOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnFinishOrderFragment_MembersInjector implements MembersInjector<UnFinishOrderFragment> {
  /**
   * Provides the same presenter type that FinishOrderFragment_MembersInjector uses.
   */
  private final Provider<FinishOrderPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public UnFinishOrderFragment_MembersInjector(
      Provider<FinishOrderPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<UnFinishOrderFragment> create(
      Provider<FinishOrderPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new UnFinishOrderFragment_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(UnFinishOrderFragment instance) {
    // A null target fails here, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    // Obtained fresh from the provider on each injection. Whether instances are shared depends on
    // how that provider is bound.
    instance.entity = entityProvider.get();
  }
}

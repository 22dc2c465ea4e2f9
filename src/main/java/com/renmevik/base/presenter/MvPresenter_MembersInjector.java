/*
 * Sets the context field of an MvPresenter that already exists, using a Dagger Provider; create
 * and the constructor only store that provider for later injectMembers calls.
 */
package com.renmevik.base.presenter;

import android.content.Context;

import com.renmevik.base.presenter.view.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvPresenter_MembersInjector<T extends BaseView> implements MembersInjector<MvPresenter<T>> {
  private final Provider<Context> contextProvider;

  public MvPresenter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static <T extends BaseView> MembersInjector<MvPresenter<T>> create(
      Provider<Context> contextProvider) {
    return new MvPresenter_MembersInjector<T>(contextProvider);
  }

  @Override
  public void injectMembers(MvPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so whether presenters share one Context
    // depends on how that provider is bound.
    instance.context = contextProvider.get();
  }
}

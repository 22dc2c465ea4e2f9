/*
 * Fills the lifecycleProvider and context fields of an existing BasePresenter from two Dagger
 * providers. The presenter is built elsewhere, and injectMembers must run on it before any code
 * reads those fields. Each call asks both providers again, so a scoped provider gives a shared
 * object and an unscoped one gives a fresh one.
 */
package com.renmevik.base.presenter;

import android.content.Context;

import com.renmevik.base.presenter.view.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView> implements MembersInjector<BasePresenter<T>> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  public BasePresenter_MembersInjector(Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<LifecycleProvider<?>> lifecycleProvider, Provider<Context> contextProvider) {
    return new BasePresenter_MembersInjector<T>(lifecycleProvider, contextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // A null target fails at once, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so BasePresenter cannot declare them private.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
  }
}

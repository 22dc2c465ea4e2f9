/*
 * Puts a presenter into a BaseMvpActivity for Dagger. The create method wraps a presenter
 * Provider. Each injectMembers call asks that Provider for one presenter and stores it in the
 * activity's mPresenter field.
 */
package com.renmevik.base.ui.activity;

import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Provider.get runs once per injection. Whether two activities share a presenter depends on
    // how T is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}

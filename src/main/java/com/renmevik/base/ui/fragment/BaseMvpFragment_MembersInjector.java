/*
 * Puts a presenter into a BaseMvpFragment for Dagger. The create method wraps the presenter
 * Provider. Each injectMembers call asks it for one presenter and stores that in the fragment's
 * mPresenter.
 */
package com.renmevik.base.ui.fragment;

import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The Provider runs once per injection. Whether fragments share a presenter depends on T's
    // binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}

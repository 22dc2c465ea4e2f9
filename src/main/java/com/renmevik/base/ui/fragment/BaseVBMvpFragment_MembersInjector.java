/*
 * Puts a presenter into a BaseVBMvpFragment for Dagger. The create method keeps the presenter
 * Provider. Each injectMembers call takes one presenter from it and assigns it to the fragment's
 * mPresenter field.
 */
package com.renmevik.base.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * VB only carries the fragment's view-binding type, since injection touches no binding.
 */
public final class BaseVBMvpFragment_MembersInjector<VB extends ViewBinding, T extends BasePresenter<?>> implements MembersInjector<BaseVBMvpFragment<VB, T>> {
  private final Provider<T> mPresenterProvider;

  public BaseVBMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter<?>> MembersInjector<BaseVBMvpFragment<VB, T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseVBMvpFragment_MembersInjector<VB, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVBMvpFragment<VB, T> instance) {
    // Null input fails fast with NullPointerException, and no presenter is fetched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }
}

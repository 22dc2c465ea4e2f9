/*
 * Puts a presenter into a BaseVBMvpActivity for Dagger. The create method keeps the presenter
 * Provider. Each injectMembers call takes one presenter from it and assigns it to the activity's
 * mPresenter.
 */
package com.renmevik.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * VB only carries the activity's view-binding type, since injection touches no binding.
 */
public final class BaseVBMvpActivity_MembersInjector<VB extends ViewBinding, T extends BasePresenter<?>> implements MembersInjector<BaseVBMvpActivity<VB, T>> {
  private final Provider<T> mPresenterProvider;

  public BaseVBMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter<?>> MembersInjector<BaseVBMvpActivity<VB, T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseVBMvpActivity_MembersInjector<VB, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseVBMvpActivity<VB, T> instance) {
    // Null input fails fast with NullPointerException, and no presenter is fetched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }
}

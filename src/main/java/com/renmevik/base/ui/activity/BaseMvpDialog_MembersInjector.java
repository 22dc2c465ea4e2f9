/*
 * Puts a presenter into a BaseMvpDialog for Dagger. The create method keeps the presenter
 * Provider. Each injectMembers call takes one presenter from it and writes it into the dialog's
 * mPresenter field.
 */
package com.renmevik.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * VB only matches the dialog's generic type, since nothing here reads or builds a binding.
 */
public final class BaseMvpDialog_MembersInjector<VB extends ViewBinding, T extends BasePresenter<?>> implements MembersInjector<BaseMvpDialog<VB, T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpDialog_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter<?>> MembersInjector<BaseMvpDialog<VB, T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpDialog_MembersInjector<VB, T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpDialog<VB, T> instance) {
    // A null dialog throws NullPointerException here, before the Provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
  }
}

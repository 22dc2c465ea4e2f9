/*
 * Fills a BaseVBRecyclerFragment for Dagger with a presenter and a NetworkChangeEvent, each from
 * its own Provider. The create method stores both Providers. injectMembers validates the fragment,
 * then assigns mPresenter and entity in that order.
 */
package com.renmevik.base.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * VB only matches the fragment's generic signature, since no binding is created or read here.
 */
public final class BaseVBRecyclerFragment_MembersInjector<VB extends ViewBinding, T extends BasePresenter<?>> implements MembersInjector<BaseVBRecyclerFragment<VB, T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public BaseVBRecyclerFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter<?>> MembersInjector<BaseVBRecyclerFragment<VB, T>> create(
      Provider<T> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new BaseVBRecyclerFragment_MembersInjector<VB, T>(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(BaseVBRecyclerFragment<VB, T> instance) {
    // A null fragment throws NullPointerException here, before either Provider runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    // Each injection calls get again, so the instance depends on how NetworkChangeEvent is bound.
    instance.entity = entityProvider.get();
  }
}

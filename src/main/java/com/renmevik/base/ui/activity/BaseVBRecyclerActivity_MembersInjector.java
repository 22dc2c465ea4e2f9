/*
 * Fills a BaseVBRecyclerActivity for Dagger with a presenter and a NetworkChangeEvent, each from
 * its own Provider. The create method stores both Providers. injectMembers validates the instance,
 * then assigns mPresenter and entity in that order.
 */
package com.renmevik.base.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

/**
 * VB only matches the activity's generic signature, since no binding is created or read here.
 */
public final class BaseVBRecyclerActivity_MembersInjector<VB extends ViewBinding, T extends BasePresenter<?>> implements MembersInjector<BaseVBRecyclerActivity<VB, T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public BaseVBRecyclerActivity_MembersInjector(Provider<T> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static <VB extends ViewBinding, T extends BasePresenter<?>> MembersInjector<BaseVBRecyclerActivity<VB, T>> create(
      Provider<T> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new BaseVBRecyclerActivity_MembersInjector<VB, T>(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(BaseVBRecyclerActivity<VB, T> instance) {
    // A null activity throws NullPointerException here, before either Provider runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    // Each injection calls get again, so the instance depends on how NetworkChangeEvent is bound.
    instance.entity = entityProvider.get();
  }
}

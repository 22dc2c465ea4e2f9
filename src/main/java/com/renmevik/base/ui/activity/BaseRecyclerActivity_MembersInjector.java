/*
 * Fills two fields of a BaseRecyclerActivity for Dagger: the presenter and a NetworkChangeEvent.
 * Each comes from its own Provider given to create. injectMembers checks the instance first, then
 * sets mPresenter, then sets entity.
 */
package com.renmevik.base.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseRecyclerActivity_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseRecyclerActivity<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public BaseRecyclerActivity_MembersInjector(Provider<T> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseRecyclerActivity<T>> create(
      Provider<T> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new BaseRecyclerActivity_MembersInjector<T>(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerActivity<T> instance) {
    // A null activity throws NullPointerException here, so neither Provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    // This is fetched again on every injection. Whether activities share one NetworkChangeEvent
    // depends on its binding.
    instance.entity = entityProvider.get();
  }
}

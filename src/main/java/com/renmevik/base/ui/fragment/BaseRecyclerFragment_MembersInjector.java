/*
 * Fills a BaseRecyclerFragment for Dagger with a presenter and a NetworkChangeEvent, taken from
 * the two Providers given to create. injectMembers checks the fragment, then sets mPresenter, then
 * sets entity.
 */
package com.renmevik.base.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.base.presenter.BasePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseRecyclerFragment_MembersInjector<T extends BasePresenter<?>> implements MembersInjector<BaseRecyclerFragment<T>> {
  private final Provider<T> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public BaseRecyclerFragment_MembersInjector(Provider<T> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static <T extends BasePresenter<?>> MembersInjector<BaseRecyclerFragment<T>> create(
      Provider<T> mPresenterProvider, Provider<NetworkChangeEvent> entityProvider) {
    return new BaseRecyclerFragment_MembersInjector<T>(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(BaseRecyclerFragment<T> instance) {
    // A null fragment throws NullPointerException here, so neither Provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mPresenter = mPresenterProvider.get();
    // This is fetched anew on every injection. Sharing across fragments depends on how
    // NetworkChangeEvent is bound.
    instance.entity = entityProvider.get();
  }
}

/*
 * Injects an existing SelectUsableCouponActivity with its presenter, a NetworkChangeEvent and a
 * SelectUsableCouponAdapter, writing them into mPresenter, entity and adapter. The three providers
 * are held in final fields and read only inside injectMembers, which checks for a null activity
 * first.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.SelectUsableCouponPresenter;
import com.renmevik.payment.ui.adapter.SelectUsableCouponAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUsableCouponActivity_MembersInjector implements
    MembersInjector<SelectUsableCouponActivity> {
  private final Provider<SelectUsableCouponPresenter> mPresenterProvider;

  /**
   * Holds the provider for the NetworkChangeEvent placed in the activity's entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<SelectUsableCouponAdapter> adapterProvider;

  public SelectUsableCouponActivity_MembersInjector(
      Provider<SelectUsableCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<SelectUsableCouponAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SelectUsableCouponActivity> create(
      Provider<SelectUsableCouponPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<SelectUsableCouponAdapter> adapterProvider) {
    return new SelectUsableCouponActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SelectUsableCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls all three providers once, in this order, and if one throws, the fields
    // after it keep their previous values.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Sets the mPresenter and entity fields of an existing IntegralActivity from two providers; unlike
 * the coupon and bank list activities, it has no adapter to inject. The providers are stored once
 * and used on every injectMembers call.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.IntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<IntegralPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public IntegralActivity_MembersInjector(Provider<IntegralPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<IntegralPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    return new IntegralActivity_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the entity, so a failure in the entity provider leaves the
    // presenter already set.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}

/*
 * Completes a DepositRecordFragment after it has been created by assigning its mPresenter, entity
 * and adapter fields from three providers. The fields are written directly, so they must stay
 * visible to this package. create() and the constructor take the providers in the same presenter,
 * event, adapter order in which injectMembers assigns them.
 */
package com.renmevik.payment.ui.fragment;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.DepositRecordPresenter;
import com.renmevik.payment.ui.adapter.DepositRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositRecordFragment_MembersInjector
    implements MembersInjector<DepositRecordFragment> {
  private final Provider<DepositRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<DepositRecordAdapter> adapterProvider;

  public DepositRecordFragment_MembersInjector(
      Provider<DepositRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<DepositRecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DepositRecordFragment> create(
      Provider<DepositRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<DepositRecordAdapter> adapterProvider) {
    return new DepositRecordFragment_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DepositRecordFragment instance) {
    // Null input fails fast with NullPointerException, and no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order matters only on failure: a provider exception leaves earlier fields set and
    // later ones untouched.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

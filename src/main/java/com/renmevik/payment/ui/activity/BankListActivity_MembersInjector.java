/*
 * Fills three fields of an existing BankListActivity from their own providers: its presenter, its
 * NetworkChangeEvent entity and its list adapter. The providers are fixed at construction and
 * reused for every injection, and injectMembers rejects a null activity before touching any field.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.BankListPresenter;
import com.renmevik.payment.ui.adapter.BankListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final Provider<BankListPresenter> mPresenterProvider;

  /**
   * Supplies the NetworkChangeEvent object that is stored in the activity's entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<BankListAdapter> adapterProvider;

  public BankListActivity_MembersInjector(Provider<BankListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<BankListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BankListActivity> create(
      Provider<BankListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<BankListAdapter> adapterProvider) {
    return new BankListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so if a provider throws, the fields before it are already
    // set and the later ones are not.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Supplies an InvoiceTitleListActivity with a presenter and a NetworkChangeEvent. Create and the
 * constructor only store the two Providers. injectMembers then reads each one once and assigns the
 * results to the activity's mPresenter and entity fields.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.InvoiceTitleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceTitleListActivity_MembersInjector
        implements MembersInjector<InvoiceTitleListActivity> {
  private final Provider<InvoiceTitleListPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  public InvoiceTitleListActivity_MembersInjector(
      Provider<InvoiceTitleListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
  }

  public static MembersInjector<InvoiceTitleListActivity> create(
      Provider<InvoiceTitleListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider) {
    // Arguments keep the constructor's order, presenter then event.
    return new InvoiceTitleListActivity_MembersInjector(
        mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(InvoiceTitleListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    // Runs after the presenter is set, so if the presenter Provider throws, entity is never
    // assigned.
    instance.entity = entityProvider.get();
  }
}

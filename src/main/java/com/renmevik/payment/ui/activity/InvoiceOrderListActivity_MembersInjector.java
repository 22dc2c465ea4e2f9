/*
 * Wires an InvoiceOrderListActivity with its presenter, a NetworkChangeEvent and an
 * InvoiceOrderListAdapter. Create and the constructor only store the three Providers, and nothing
 * is fetched until injectMembers runs. Each call takes one value from each Provider and assigns it
 * straight to the activity's fields.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.InvoiceOrderListPresenter;
import com.renmevik.payment.ui.adapter.InvoiceOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceOrderListActivity_MembersInjector
        implements MembersInjector<InvoiceOrderListActivity> {
  private final Provider<InvoiceOrderListPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<InvoiceOrderListAdapter> adapterProvider;

  public InvoiceOrderListActivity_MembersInjector(
      Provider<InvoiceOrderListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceOrderListAdapter> adapterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InvoiceOrderListActivity> create(
      Provider<InvoiceOrderListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceOrderListAdapter> adapterProvider) {
    // Arguments go in presenter, event, adapter order; the distinct generic types turn any swap
    // into a compile error.
    return new InvoiceOrderListActivity_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceOrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call repeats all three gets, so injecting the same activity twice replaces every field
    // with whatever the Providers return at that time.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

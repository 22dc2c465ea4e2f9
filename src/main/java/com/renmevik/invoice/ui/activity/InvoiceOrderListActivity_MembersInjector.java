/*
 * Injects an InvoiceOrderListActivity that already exists with three dependencies: its order-list
 * presenter, a NetworkChangeEvent kept in the entity field, and its InvoiceOrderListAdapter. Each
 * dependency has its own provider, fixed when the injector is created through create() or the
 * constructor, and each provider is called once per injectMembers call.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.invoice.presenter.InvoiceOrderListPresenter;
import com.renmevik.invoice.ui.adapter.InvoiceOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceOrderListActivity_MembersInjector implements MembersInjector<InvoiceOrderListActivity> {
  private final Provider<InvoiceOrderListPresenter> mPresenterProvider;

  /**
   * Provider for the NetworkChangeEvent that ends up in the activity's entity field.
   */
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
    return new InvoiceOrderListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceOrderListActivity instance) {
    // The null check comes before any provider call, so a null activity causes no presenter, event
    // or adapter to be obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order presenter, entity, adapter; an exception from a provider leaves
    // the fields set before it in place and the later ones untouched.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

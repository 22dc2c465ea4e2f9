/*
 * Wires an InvoiceListActivity with three dependencies: a presenter, a NetworkChangeEvent and a
 * list adapter. Create or the constructor captures three Providers. Each injectMembers call pulls
 * one value from each Provider, in a fixed order, and writes it into the matching activity field.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.InvoiceListPresenter;
import com.renmevik.payment.ui.adapter.InvoiceListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListActivity_MembersInjector
        implements MembersInjector<InvoiceListActivity> {
  private final Provider<InvoiceListPresenter> mPresenterProvider;

  /**
   * Feeds the activity field named entity.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<InvoiceListAdapter> adapterProvider;

  public InvoiceListActivity_MembersInjector(
      Provider<InvoiceListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceListAdapter> adapterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InvoiceListActivity> create(
      Provider<InvoiceListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceListAdapter> adapterProvider) {
    return new InvoiceListActivity_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled presenter first, then entity, then adapter; if one get throws, the fields
    // after it are left as they were.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Fills three fields of an InvoiceListActivity that already exists: the presenter, a
 * NetworkChangeEvent stored in the field named entity, and the list adapter. Each value comes from
 * its own provider, which is stored at construction and queried once per injectMembers call in the
 * order presenter, entity, adapter. A null activity is refused before any provider is asked.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.invoice.presenter.InvoiceListPresenter;
import com.renmevik.invoice.ui.adapter.InvoiceListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListActivity_MembersInjector implements MembersInjector<InvoiceListActivity> {
  private final Provider<InvoiceListPresenter> mPresenterProvider;

  /**
   * Supplies the NetworkChangeEvent that is written into the activity's entity field.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<InvoiceListAdapter> adapterProvider;

  public InvoiceListActivity_MembersInjector(Provider<InvoiceListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<InvoiceListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InvoiceListActivity> create(
      Provider<InvoiceListPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<InvoiceListAdapter> adapterProvider) {
    return new InvoiceListActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in sequence, so if a provider throws, the fields already set keep their
    // values and the later fields are left as they were.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

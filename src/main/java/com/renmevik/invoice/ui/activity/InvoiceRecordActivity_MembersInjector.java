/*
 * Populates the presenter, entity and adapter fields of an InvoiceRecordActivity that already
 * exists. The three providers are passed through create() into the constructor and kept in final
 * fields; injectMembers then calls each provider once and writes the result into the matching
 * activity field, so the activity must exist before injection.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.invoice.presenter.InvoiceRecordPresenter;
import com.renmevik.invoice.ui.adapter.InvoiceRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordActivity_MembersInjector implements MembersInjector<InvoiceRecordActivity> {
  private final Provider<InvoiceRecordPresenter> mPresenterProvider;

  /**
   * The object obtained from this provider is stored in the activity field named entity.
   */
  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<InvoiceRecordAdapter> adapterProvider;

  public InvoiceRecordActivity_MembersInjector(
      Provider<InvoiceRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider, Provider<InvoiceRecordAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InvoiceRecordActivity> create(
      Provider<InvoiceRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceRecordAdapter> adapterProvider) {
    return new InvoiceRecordActivity_MembersInjector(mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceRecordActivity instance) {
    // Rejecting null first avoids calling providers whose results could not be stored anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then entity, then adapter; if a later provider throws, the
    // earlier assignments remain.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

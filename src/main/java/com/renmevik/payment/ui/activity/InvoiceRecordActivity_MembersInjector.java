/*
 * Supplies an InvoiceRecordActivity with a presenter, a NetworkChangeEvent and an
 * InvoiceRecordAdapter. Create and the constructor keep one Provider per dependency. Each
 * injectMembers call reads every Provider once and writes the results into the activity's
 * mPresenter, entity and adapter fields.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.payment.presenter.InvoiceRecordPresenter;
import com.renmevik.payment.ui.adapter.InvoiceRecordAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordActivity_MembersInjector
        implements MembersInjector<InvoiceRecordActivity> {
  private final Provider<InvoiceRecordPresenter> mPresenterProvider;

  private final Provider<NetworkChangeEvent> entityProvider;

  private final Provider<InvoiceRecordAdapter> adapterProvider;

  public InvoiceRecordActivity_MembersInjector(
      Provider<InvoiceRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceRecordAdapter> adapterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
    this.entityProvider = entityProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<InvoiceRecordActivity> create(
      Provider<InvoiceRecordPresenter> mPresenterProvider,
      Provider<NetworkChangeEvent> entityProvider,
      Provider<InvoiceRecordAdapter> adapterProvider) {
    return new InvoiceRecordActivity_MembersInjector(
        mPresenterProvider, entityProvider, adapterProvider);
  }

  @Override
  public void injectMembers(InvoiceRecordActivity instance) {
    if (instance == null) {
      // Because null is checked first, a bad target fails before any Provider is asked for a
      // value.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments need all three fields to be non-private and visible from this package;
    // renaming any of them breaks this class.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Injects two fields of an InvoiceTitleListActivity that already exists: mPresenter from the
 * presenter provider and entity from a NetworkChangeEvent provider. Both providers are fixed at
 * construction; injectMembers queries each once, presenter first, after confirming that the
 * activity is not null.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.base.event.NetworkChangeEvent;
import com.renmevik.invoice.presenter.InvoiceTitleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceTitleListActivity_MembersInjector implements MembersInjector<InvoiceTitleListActivity> {
  private final Provider<InvoiceTitleListPresenter> mPresenterProvider;

  /**
   * Provider of the NetworkChangeEvent placed in the activity's entity field.
   */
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
    return new InvoiceTitleListActivity_MembersInjector(mPresenterProvider, entityProvider);
  }

  @Override
  public void injectMembers(InvoiceTitleListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, entity is never assigned; if the event provider throws,
    // mPresenter stays set.
    instance.mPresenter = mPresenterProvider.get();
    instance.entity = entityProvider.get();
  }
}

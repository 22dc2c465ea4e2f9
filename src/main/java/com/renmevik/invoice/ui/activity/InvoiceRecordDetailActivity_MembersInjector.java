/*
 * Sets the mPresenter field of an InvoiceRecordDetailActivity that already exists. The presenter
 * provider is kept from construction and consulted only inside injectMembers, so the activity
 * receives the instance supplied at injection time rather than one fetched when the injector was
 * built.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.invoice.presenter.InvoiceRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordDetailActivity_MembersInjector implements MembersInjector<InvoiceRecordDetailActivity> {
  private final Provider<InvoiceRecordDetailPresenter> mPresenterProvider;

  public InvoiceRecordDetailActivity_MembersInjector(
      Provider<InvoiceRecordDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvoiceRecordDetailActivity> create(
      Provider<InvoiceRecordDetailPresenter> mPresenterProvider) {
    return new InvoiceRecordDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceRecordDetailActivity instance) {
    // A null activity fails with a clear message before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Hands an InvoiceRecordDetailActivity its presenter: the Provider given to create or the
 * constructor is kept, and injectMembers fetches one presenter from it each time it runs.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.InvoiceRecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceRecordDetailActivity_MembersInjector
        implements MembersInjector<InvoiceRecordDetailActivity> {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A second injectMembers call on the same activity overwrites mPresenter with the Provider's
    // current result.
    instance.mPresenter = mPresenterProvider.get();
  }
}

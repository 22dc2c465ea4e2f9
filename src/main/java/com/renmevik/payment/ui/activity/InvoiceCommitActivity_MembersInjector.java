/*
 * Gives an InvoiceCommitActivity its presenter: the Provider passed to create or the constructor
 * is kept, and each injectMembers call fetches a presenter from it and writes it into the
 * activity.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.InvoiceCommitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceCommitActivity_MembersInjector
        implements MembersInjector<InvoiceCommitActivity> {
  private final Provider<InvoiceCommitPresenter> mPresenterProvider;

  public InvoiceCommitActivity_MembersInjector(
      Provider<InvoiceCommitPresenter> mPresenterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvoiceCommitActivity> create(
      Provider<InvoiceCommitPresenter> mPresenterProvider) {
    return new InvoiceCommitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceCommitActivity instance) {
    if (instance == null) {
      // A null target fails here, before the Provider's get is ever called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

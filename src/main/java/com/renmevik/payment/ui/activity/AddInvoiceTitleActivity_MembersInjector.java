/*
 * Supplies an AddInvoiceTitleActivity with its presenter: create or the constructor keeps a
 * Provider, and each injectMembers call asks that Provider for a presenter and stores it in the
 * activity.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.AddInvoiceTitlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInvoiceTitleActivity_MembersInjector
        implements MembersInjector<AddInvoiceTitleActivity> {
  private final Provider<AddInvoiceTitlePresenter> mPresenterProvider;

  public AddInvoiceTitleActivity_MembersInjector(
      Provider<AddInvoiceTitlePresenter> mPresenterProvider) {
    
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddInvoiceTitleActivity> create(
      Provider<AddInvoiceTitlePresenter> mPresenterProvider) {
    return new AddInvoiceTitleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddInvoiceTitleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the field directly only compiles while mPresenter is non-private and reachable
    // from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Sets the mPresenter field of an AddInvoiceTitleActivity that was created elsewhere. The
 * presenter provider is stored at construction and queried only inside injectMembers, so the
 * activity must already exist and receives whatever instance the provider returns at that moment.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.invoice.presenter.AddInvoiceTitlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInvoiceTitleActivity_MembersInjector implements MembersInjector<AddInvoiceTitleActivity> {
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
    // Null targets are rejected before the provider is touched, so no presenter is requested that
    // could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

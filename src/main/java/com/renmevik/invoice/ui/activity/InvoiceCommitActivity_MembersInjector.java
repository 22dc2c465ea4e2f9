/*
 * Gives an existing InvoiceCommitActivity its presenter. The provider is stored when this injector
 * is built and asked for an InvoiceCommitPresenter once per injectMembers call, so injecting the
 * same activity twice replaces the field with whatever the provider returns the second time.
 */
package com.renmevik.invoice.ui.activity;

import com.renmevik.invoice.presenter.InvoiceCommitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceCommitActivity_MembersInjector implements MembersInjector<InvoiceCommitActivity> {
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
    // Checking for null first means a missing activity fails with a clear message before the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Gives an existing AddDepositActivity its AddDepositPresenter by writing the mPresenter field
 * from a provider, so the presenter is only there after injectMembers has run on that activity.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.AddDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDepositActivity_MembersInjector implements
    MembersInjector<AddDepositActivity> {
  private final Provider<AddDepositPresenter> mPresenterProvider;

  public AddDepositActivity_MembersInjector(Provider<AddDepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDepositActivity> create(
      Provider<AddDepositPresenter> mPresenterProvider) {
    return new AddDepositActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDepositActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so injecting the same activity twice replaces its
    // presenter reference.
    instance.mPresenter = mPresenterProvider.get();
  }
}

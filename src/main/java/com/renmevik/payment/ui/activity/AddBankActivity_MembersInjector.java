/*
 * Sets the mPresenter field of an AddBankActivity that already exists, taking the presenter from a
 * provider; the activity must be created before injectMembers is called, since this class never
 * constructs it.
 */
package com.renmevik.payment.ui.activity;

import com.renmevik.payment.presenter.AddBankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankActivity_MembersInjector implements MembersInjector<AddBankActivity> {
  private final Provider<AddBankPresenter> mPresenterProvider;

  public AddBankActivity_MembersInjector(Provider<AddBankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankActivity> create(
      Provider<AddBankPresenter> mPresenterProvider) {
    return new AddBankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankActivity instance) {
    // A null target fails early with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

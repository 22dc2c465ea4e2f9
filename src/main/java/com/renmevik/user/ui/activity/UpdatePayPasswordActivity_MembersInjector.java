/*
 * Assigns an UpdatePayPasswordPresenter, obtained from the provider held since construction, to
 * the mPresenter field of an existing UpdatePayPasswordActivity. Each injectMembers call requests
 * a value from the provider again.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.UpdatePayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePayPasswordActivity_MembersInjector implements MembersInjector<UpdatePayPasswordActivity> {
  private final Provider<UpdatePayPasswordPresenter> mPresenterProvider;

  public UpdatePayPasswordActivity_MembersInjector(
      Provider<UpdatePayPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePayPasswordActivity> create(
      Provider<UpdatePayPasswordPresenter> mPresenterProvider) {
    return new UpdatePayPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePayPasswordActivity instance) {
    // Passing null throws NullPointerException, so the provider is never reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Puts a CloneAccountPresenter into the mPresenter field of a CloneAccountActivity that already
 * exists. The presenter comes from the provider given to create or the constructor, and it is
 * fetched again each time injectMembers runs.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.CloneAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloneAccountActivity_MembersInjector implements MembersInjector<CloneAccountActivity> {
  private final Provider<CloneAccountPresenter> mPresenterProvider;

  public CloneAccountActivity_MembersInjector(Provider<CloneAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CloneAccountActivity> create(
      Provider<CloneAccountPresenter> mPresenterProvider) {
    return new CloneAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CloneAccountActivity instance) {
    // Passing null stops with NullPointerException before any presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

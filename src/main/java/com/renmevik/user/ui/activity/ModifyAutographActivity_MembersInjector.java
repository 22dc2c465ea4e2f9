/*
 * Injects a ModifyAutographPresenter into the mPresenter field of an existing
 * ModifyAutographActivity. The provider passed to create or the constructor is only stored there,
 * and it is asked for a presenter on each injectMembers call.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.ModifyAutographPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyAutographActivity_MembersInjector implements MembersInjector<ModifyAutographActivity> {
  private final Provider<ModifyAutographPresenter> mPresenterProvider;

  public ModifyAutographActivity_MembersInjector(
      Provider<ModifyAutographPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyAutographActivity> create(
      Provider<ModifyAutographPresenter> mPresenterProvider) {
    return new ModifyAutographActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyAutographActivity instance) {
    // A null target is refused with NullPointerException, so no presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

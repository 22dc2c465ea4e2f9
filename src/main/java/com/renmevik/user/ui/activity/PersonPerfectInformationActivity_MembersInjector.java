/*
 * Gives an existing PersonPerfectInformationActivity its mPresenter, a
 * PersonPerfectInformationPresenter fetched from the provider kept since construction. The
 * injector holds no presenter itself; each injectMembers call asks the provider anew, and the
 * activity must already exist when it runs.
 */
package com.renmevik.user.ui.activity;

import com.renmevik.user.presenter.PersonPerfectInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPerfectInformationActivity_MembersInjector implements MembersInjector<PersonPerfectInformationActivity> {
  private final Provider<PersonPerfectInformationPresenter> mPresenterProvider;

  public PersonPerfectInformationActivity_MembersInjector(
      Provider<PersonPerfectInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonPerfectInformationActivity> create(
      Provider<PersonPerfectInformationPresenter> mPresenterProvider) {
    return new PersonPerfectInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonPerfectInformationActivity instance) {
    // A null activity fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}

/*
 * Supplies UserPresenter objects. get builds a presenter with the no-argument constructor and runs
 * the stored MembersInjector on it.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> userPresenterMembersInjector;

  public UserPresenter_Factory(MembersInjector<UserPresenter> userPresenterMembersInjector) {
    this.userPresenterMembersInjector = userPresenterMembersInjector;
  }

  @Override
  public UserPresenter get() {
    // Each call returns a new presenter that has already been through injection.
    return MembersInjectors.injectMembers(userPresenterMembersInjector, new UserPresenter());
  }

  public static Factory<UserPresenter> create(MembersInjector<UserPresenter> userPresenterMembersInjector) {
    return new UserPresenter_Factory(userPresenterMembersInjector);
  }
}

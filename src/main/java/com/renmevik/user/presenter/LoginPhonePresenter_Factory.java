/*
 * Produces LoginPhonePresenter objects for the injection graph. get() creates the presenter
 * through its no-argument constructor, then hands it to the stored members injector, which sets
 * its fields before the same instance is returned. A new presenter comes back on every call.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginPhonePresenter_Factory implements Factory<LoginPhonePresenter> {
  private final MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector;

  public LoginPhonePresenter_Factory(MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector) {
    this.loginPhonePresenterMembersInjector = loginPhonePresenterMembersInjector;
  }

  @Override
  public LoginPhonePresenter get() {
    return MembersInjectors.injectMembers(loginPhonePresenterMembersInjector, new LoginPhonePresenter());
  }

  public static Factory<LoginPhonePresenter> create(MembersInjector<LoginPhonePresenter> loginPhonePresenterMembersInjector) {
    return new LoginPhonePresenter_Factory(loginPhonePresenterMembersInjector);
  }
}

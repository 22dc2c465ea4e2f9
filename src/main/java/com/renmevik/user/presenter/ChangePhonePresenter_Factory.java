/*
 * Produces ChangePhonePresenter objects. get() calls the no-argument constructor, has the stored
 * members injector set the fields, and returns the same object, so every call yields a separate,
 * fully injected presenter. create() only wraps the injector in a new factory.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePhonePresenter_Factory implements Factory<ChangePhonePresenter> {
  private final MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector;

  public ChangePhonePresenter_Factory(MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector) {
    this.changePhonePresenterMembersInjector = changePhonePresenterMembersInjector;
  }

  @Override
  public ChangePhonePresenter get() {
    return MembersInjectors.injectMembers(changePhonePresenterMembersInjector, new ChangePhonePresenter());
  }

  public static Factory<ChangePhonePresenter> create(MembersInjector<ChangePhonePresenter> changePhonePresenterMembersInjector) {
    return new ChangePhonePresenter_Factory(changePhonePresenterMembersInjector);
  }
}

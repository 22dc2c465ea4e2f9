/*
 * Builds ForgetPresenter objects. Each get() constructs a new presenter, lets the stored members
 * injector fill its fields and returns it. create() just wraps a given injector in a new factory.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPresenter_Factory implements Factory<ForgetPresenter> {
  private final MembersInjector<ForgetPresenter> forgetPresenterMembersInjector;

  public ForgetPresenter_Factory(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector) {
    this.forgetPresenterMembersInjector = forgetPresenterMembersInjector;
  }

  @Override
  public ForgetPresenter get() {
    return MembersInjectors.injectMembers(forgetPresenterMembersInjector, new ForgetPresenter());
  }

  public static Factory<ForgetPresenter> create(MembersInjector<ForgetPresenter> forgetPresenterMembersInjector) {
    return new ForgetPresenter_Factory(forgetPresenterMembersInjector);
  }
}

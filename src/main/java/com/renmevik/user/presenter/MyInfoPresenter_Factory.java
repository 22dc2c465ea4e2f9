/*
 * Builds MyInfoPresenter objects. Each get() makes a presenter through its no-argument constructor
 * and runs the stored members injector on it before returning it, so all four injected fields are
 * filled by the time a caller receives it.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  public MyInfoPresenter_Factory(MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector) {
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
  }

  @Override
  public MyInfoPresenter get() {
    return MembersInjectors.injectMembers(myInfoPresenterMembersInjector, new MyInfoPresenter());
  }

  public static Factory<MyInfoPresenter> create(MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector) {
    return new MyInfoPresenter_Factory(myInfoPresenterMembersInjector);
  }
}

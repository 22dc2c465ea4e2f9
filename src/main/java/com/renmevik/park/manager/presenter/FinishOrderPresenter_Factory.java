/*
 * Creates FinishOrderPresenter objects on request from Dagger: get calls the no-argument
 * constructor, then lets the stored members injector assign the presenter's injected fields, and
 * returns that same populated object.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FinishOrderPresenter_Factory implements Factory<FinishOrderPresenter> {
  private final MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector;

  public FinishOrderPresenter_Factory(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector) {
    this.finishOrderPresenterMembersInjector = finishOrderPresenterMembersInjector;
  }

  @Override
  public FinishOrderPresenter get() {
    // A new presenter is built on every get; nothing is cached here.
    return MembersInjectors.injectMembers(
        finishOrderPresenterMembersInjector, new FinishOrderPresenter());
  }

  public static Factory<FinishOrderPresenter> create(
      MembersInjector<FinishOrderPresenter> finishOrderPresenterMembersInjector) {
    return new FinishOrderPresenter_Factory(finishOrderPresenterMembersInjector);
  }
}

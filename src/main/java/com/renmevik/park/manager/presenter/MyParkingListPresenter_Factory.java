/*
 * Makes MyParkingListPresenter objects for Dagger: each get constructs a new presenter, runs the
 * stored members injector over it to set its lifecycle provider and context, and returns that
 * instance.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyParkingListPresenter_Factory implements Factory<MyParkingListPresenter> {
  private final MembersInjector<MyParkingListPresenter> myParkingListPresenterMembersInjector;

  public MyParkingListPresenter_Factory(
      MembersInjector<MyParkingListPresenter> myParkingListPresenterMembersInjector) {
    this.myParkingListPresenterMembersInjector = myParkingListPresenterMembersInjector;
  }

  @Override
  public MyParkingListPresenter get() {
    // The injector's null check cannot fire here because the instance comes straight from a
    // constructor.
    return MembersInjectors.injectMembers(
        myParkingListPresenterMembersInjector, new MyParkingListPresenter());
  }

  public static Factory<MyParkingListPresenter> create(
      MembersInjector<MyParkingListPresenter> myParkingListPresenterMembersInjector) {
    return new MyParkingListPresenter_Factory(myParkingListPresenterMembersInjector);
  }
}

/*
 * Supplies MyVehiclePresenter objects to Dagger: get builds a new presenter with the no-argument
 * constructor and passes it through the held members injector, which fills its fields before the
 * presenter is returned.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyVehiclePresenter_Factory implements Factory<MyVehiclePresenter> {
  private final MembersInjector<MyVehiclePresenter> myVehiclePresenterMembersInjector;

  public MyVehiclePresenter_Factory(
      MembersInjector<MyVehiclePresenter> myVehiclePresenterMembersInjector) {
    this.myVehiclePresenterMembersInjector = myVehiclePresenterMembersInjector;
  }

  @Override
  public MyVehiclePresenter get() {
    // The returned object is the same one constructed on this line.
    return MembersInjectors.injectMembers(
        myVehiclePresenterMembersInjector, new MyVehiclePresenter());
  }

  public static Factory<MyVehiclePresenter> create(
      MembersInjector<MyVehiclePresenter> myVehiclePresenterMembersInjector) {
    return new MyVehiclePresenter_Factory(myVehiclePresenterMembersInjector);
  }
}

/*
 * Produces BindVehiclePresenter objects for Dagger: every get call creates a fresh presenter and
 * passes it through the stored members injector, which sets its injected fields before the
 * presenter is returned.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindVehiclePresenter_Factory implements Factory<BindVehiclePresenter> {
  private final MembersInjector<BindVehiclePresenter> bindVehiclePresenterMembersInjector;

  public BindVehiclePresenter_Factory(
      MembersInjector<BindVehiclePresenter> bindVehiclePresenterMembersInjector) {
    this.bindVehiclePresenterMembersInjector = bindVehiclePresenterMembersInjector;
  }

  @Override
  public BindVehiclePresenter get() {
    // injectMembers hands back the same instance it was given, now populated.
    return MembersInjectors.injectMembers(
        bindVehiclePresenterMembersInjector, new BindVehiclePresenter());
  }

  public static Factory<BindVehiclePresenter> create(
      MembersInjector<BindVehiclePresenter> bindVehiclePresenterMembersInjector) {
    return new BindVehiclePresenter_Factory(bindVehiclePresenterMembersInjector);
  }
}

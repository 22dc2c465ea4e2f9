/*
 * Builds ArrearsListPresenter objects for Dagger: each get constructs a presenter with its
 * no-argument constructor and then runs the held members injector on it, so callers receive a
 * presenter whose injected fields are already set.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArrearsListPresenter_Factory implements Factory<ArrearsListPresenter> {
  private final MembersInjector<ArrearsListPresenter> arrearsListPresenterMembersInjector;

  public ArrearsListPresenter_Factory(
      MembersInjector<ArrearsListPresenter> arrearsListPresenterMembersInjector) {
    this.arrearsListPresenterMembersInjector = arrearsListPresenterMembersInjector;
  }

  @Override
  public ArrearsListPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after injection.
    return MembersInjectors.injectMembers(
        arrearsListPresenterMembersInjector, new ArrearsListPresenter());
  }

  public static Factory<ArrearsListPresenter> create(
      MembersInjector<ArrearsListPresenter> arrearsListPresenterMembersInjector) {
    return new ArrearsListPresenter_Factory(arrearsListPresenterMembersInjector);
  }
}

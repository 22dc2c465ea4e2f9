/*
 * Produces StartupPresenter objects for Dagger. Each get call builds a presenter with the
 * no-argument constructor and applies the stored MembersInjector before returning it.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StartupPresenter_Factory implements Factory<StartupPresenter> {
  private final MembersInjector<StartupPresenter> startupPresenterMembersInjector;

  public StartupPresenter_Factory(MembersInjector<StartupPresenter> startupPresenterMembersInjector) {
    this.startupPresenterMembersInjector = startupPresenterMembersInjector;
  }

  @Override
  public StartupPresenter get() {
    // No instance is reused; every call returns a new, injected presenter.
    return MembersInjectors.injectMembers(startupPresenterMembersInjector, new StartupPresenter());
  }

  public static Factory<StartupPresenter> create(MembersInjector<StartupPresenter> startupPresenterMembersInjector) {
    return new StartupPresenter_Factory(startupPresenterMembersInjector);
  }
}

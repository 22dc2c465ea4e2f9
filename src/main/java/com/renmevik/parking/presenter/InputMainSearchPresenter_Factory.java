/*
 * Supplies InputMainSearchPresenter objects to Dagger. Each get call builds a new presenter with
 * the no-argument constructor and runs the stored MembersInjector on it. create is a static
 * shortcut for the constructor.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InputMainSearchPresenter_Factory implements Factory<InputMainSearchPresenter> {
  private final MembersInjector<InputMainSearchPresenter> inputMainSearchPresenterMembersInjector;

  public InputMainSearchPresenter_Factory(MembersInjector<InputMainSearchPresenter> inputMainSearchPresenterMembersInjector) {
    this.inputMainSearchPresenterMembersInjector = inputMainSearchPresenterMembersInjector;
  }

  @Override
  public InputMainSearchPresenter get() {
    // injectMembers hands back the same instance it received, after its fields are assigned.
    return MembersInjectors.injectMembers(inputMainSearchPresenterMembersInjector, new InputMainSearchPresenter());
  }

  public static Factory<InputMainSearchPresenter> create(MembersInjector<InputMainSearchPresenter> inputMainSearchPresenterMembersInjector) {
    return new InputMainSearchPresenter_Factory(inputMainSearchPresenterMembersInjector);
  }
}

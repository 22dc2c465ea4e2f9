/*
 * Supplies PersonPerfectInformationPresenter objects. get() creates a presenter with its
 * no-argument constructor, hands it to the stored members injector, and returns the same object
 * once its fields are set. Nothing is cached, so each call makes a new presenter. create() builds
 * a new factory around the given injector each time it is called.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonPerfectInformationPresenter_Factory implements Factory<PersonPerfectInformationPresenter> {
  private final MembersInjector<PersonPerfectInformationPresenter> personPerfectInformationPresenterMembersInjector;

  public PersonPerfectInformationPresenter_Factory(MembersInjector<PersonPerfectInformationPresenter> personPerfectInformationPresenterMembersInjector) {
    this.personPerfectInformationPresenterMembersInjector = personPerfectInformationPresenterMembersInjector;
  }

  @Override
  public PersonPerfectInformationPresenter get() {
    return MembersInjectors.injectMembers(personPerfectInformationPresenterMembersInjector, new PersonPerfectInformationPresenter());
  }

  public static Factory<PersonPerfectInformationPresenter> create(MembersInjector<PersonPerfectInformationPresenter> personPerfectInformationPresenterMembersInjector) {
    return new PersonPerfectInformationPresenter_Factory(personPerfectInformationPresenterMembersInjector);
  }
}

/*
 * Creates ChoicePayPresenter instances. get builds one with the no-argument constructor and runs
 * the stored members injector on it before returning it, so callers receive an instance whose
 * injected fields are already set.
 */
package com.renmevik.pay.present;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChoicePayPresenter_Factory implements Factory<ChoicePayPresenter> {
  private final MembersInjector<ChoicePayPresenter> choicePayPresenterMembersInjector;

  public ChoicePayPresenter_Factory(
      MembersInjector<ChoicePayPresenter> choicePayPresenterMembersInjector) {
    this.choicePayPresenterMembersInjector = choicePayPresenterMembersInjector;
  }

  @Override
  public ChoicePayPresenter get() {
    // Builds a new presenter on every call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        choicePayPresenterMembersInjector, new ChoicePayPresenter());
  }

  public static Factory<ChoicePayPresenter> create(
      MembersInjector<ChoicePayPresenter> choicePayPresenterMembersInjector) {
    return new ChoicePayPresenter_Factory(choicePayPresenterMembersInjector);
  }
}

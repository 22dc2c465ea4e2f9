/*
 * Creates ModifyAutographPresenter objects. get() constructs the presenter with no arguments,
 * passes it to the stored members injector so its fields are set, and returns that same object. No
 * instance is kept, so two get() calls give two distinct presenters. create() simply wraps the
 * injector.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyAutographPresenter_Factory implements Factory<ModifyAutographPresenter> {
  private final MembersInjector<ModifyAutographPresenter> modifyAutographPresenterMembersInjector;

  public ModifyAutographPresenter_Factory(MembersInjector<ModifyAutographPresenter> modifyAutographPresenterMembersInjector) {
    this.modifyAutographPresenterMembersInjector = modifyAutographPresenterMembersInjector;
  }

  @Override
  public ModifyAutographPresenter get() {
    return MembersInjectors.injectMembers(modifyAutographPresenterMembersInjector, new ModifyAutographPresenter());
  }

  public static Factory<ModifyAutographPresenter> create(MembersInjector<ModifyAutographPresenter> modifyAutographPresenterMembersInjector) {
    return new ModifyAutographPresenter_Factory(modifyAutographPresenterMembersInjector);
  }
}

/*
 * Supplies UpdatePayPasswordPresenter objects. get creates one with the no-argument constructor
 * and runs the stored members injector on it, so lifecycle, context and service fields are in
 * place before it is returned.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdatePayPasswordPresenter_Factory implements Factory<UpdatePayPasswordPresenter> {
  private final MembersInjector<UpdatePayPasswordPresenter> updatePayPasswordPresenterMembersInjector;

  public UpdatePayPasswordPresenter_Factory(
      MembersInjector<UpdatePayPasswordPresenter> updatePayPasswordPresenterMembersInjector) {
    this.updatePayPasswordPresenterMembersInjector = updatePayPasswordPresenterMembersInjector;
  }

  @Override
  public UpdatePayPasswordPresenter get() {
    // A fresh presenter is constructed on every call; this factory keeps no instance between
    // calls.
    return MembersInjectors.injectMembers(
        updatePayPasswordPresenterMembersInjector, new UpdatePayPasswordPresenter());
  }

  public static Factory<UpdatePayPasswordPresenter> create(
      MembersInjector<UpdatePayPasswordPresenter> updatePayPasswordPresenterMembersInjector) {
    return new UpdatePayPasswordPresenter_Factory(updatePayPasswordPresenterMembersInjector);
  }
}

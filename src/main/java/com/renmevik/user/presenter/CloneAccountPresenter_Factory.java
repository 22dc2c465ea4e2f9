/*
 * Creates CloneAccountPresenter objects on demand. The presenter is built with its no-argument
 * constructor and passed through the stored members injector, which sets its injected fields
 * before get() returns it. Nothing is cached, so each get() gives a new presenter.
 */
package com.renmevik.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CloneAccountPresenter_Factory implements Factory<CloneAccountPresenter> {
  private final MembersInjector<CloneAccountPresenter> cloneAccountPresenterMembersInjector;

  public CloneAccountPresenter_Factory(MembersInjector<CloneAccountPresenter> cloneAccountPresenterMembersInjector) {
    this.cloneAccountPresenterMembersInjector = cloneAccountPresenterMembersInjector;
  }

  @Override
  public CloneAccountPresenter get() {
    return MembersInjectors.injectMembers(cloneAccountPresenterMembersInjector, new CloneAccountPresenter());
  }

  public static Factory<CloneAccountPresenter> create(MembersInjector<CloneAccountPresenter> cloneAccountPresenterMembersInjector) {
    return new CloneAccountPresenter_Factory(cloneAccountPresenterMembersInjector);
  }
}

/*
 * Supplies QRCodePresenter objects. get constructs a presenter with no arguments and runs the
 * stored MembersInjector on it before returning it.
 */
package com.renmevik.parking.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final MembersInjector<QRCodePresenter> qRCodePresenterMembersInjector;

  public QRCodePresenter_Factory(MembersInjector<QRCodePresenter> qRCodePresenterMembersInjector) {
    this.qRCodePresenterMembersInjector = qRCodePresenterMembersInjector;
  }

  @Override
  public QRCodePresenter get() {
    // A new, injected presenter is returned every time.
    return MembersInjectors.injectMembers(qRCodePresenterMembersInjector, new QRCodePresenter());
  }

  public static Factory<QRCodePresenter> create(MembersInjector<QRCodePresenter> qRCodePresenterMembersInjector) {
    return new QRCodePresenter_Factory(qRCodePresenterMembersInjector);
  }
}

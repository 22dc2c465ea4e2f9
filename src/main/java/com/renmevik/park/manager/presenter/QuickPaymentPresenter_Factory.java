/*
 * Supplies QuickPaymentPresenter objects for injection. get creates a new presenter through its
 * no-argument constructor and passes it to the stored members injector, which sets its fields
 * before the same object is returned. The static create method gives a factory for a given
 * injector.
 */
package com.renmevik.park.manager.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuickPaymentPresenter_Factory implements Factory<QuickPaymentPresenter> {
    private final MembersInjector<QuickPaymentPresenter> quickPaymentPresenterMembersInjector;

    public QuickPaymentPresenter_Factory(
            MembersInjector<QuickPaymentPresenter> quickPaymentPresenterMembersInjector) {
        this.quickPaymentPresenterMembersInjector = quickPaymentPresenterMembersInjector;
    }

    @Override
    public QuickPaymentPresenter get() {
        return MembersInjectors.injectMembers(
                quickPaymentPresenterMembersInjector, new QuickPaymentPresenter());
    }

    public static Factory<QuickPaymentPresenter> create(
            MembersInjector<QuickPaymentPresenter> quickPaymentPresenterMembersInjector) {
        return new QuickPaymentPresenter_Factory(quickPaymentPresenterMembersInjector);
    }
}

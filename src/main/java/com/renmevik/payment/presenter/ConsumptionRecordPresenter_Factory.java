/*
 * Supplies ConsumptionRecordPresenter instances for Dagger. get builds a presenter with its
 * no-argument constructor and hands it straight to the members injector, which sets the lifecycle
 * provider, context and payment service before the instance is returned to the caller.
 */
package com.renmevik.payment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsumptionRecordPresenter_Factory implements Factory<ConsumptionRecordPresenter> {
  private final MembersInjector<ConsumptionRecordPresenter> consumptionRecordPresenterMembersInjector;

  public ConsumptionRecordPresenter_Factory(
      MembersInjector<ConsumptionRecordPresenter> consumptionRecordPresenterMembersInjector) {
    this.consumptionRecordPresenterMembersInjector = consumptionRecordPresenterMembersInjector;
  }

  @Override
  public ConsumptionRecordPresenter get() {
    // Because injection follows construction, anything in the constructor sees the injected fields
    // as null.
    return MembersInjectors.injectMembers(consumptionRecordPresenterMembersInjector, new ConsumptionRecordPresenter());
  }

  public static Factory<ConsumptionRecordPresenter> create(
      MembersInjector<ConsumptionRecordPresenter> consumptionRecordPresenterMembersInjector) {
    return new ConsumptionRecordPresenter_Factory(consumptionRecordPresenterMembersInjector);
  }
}

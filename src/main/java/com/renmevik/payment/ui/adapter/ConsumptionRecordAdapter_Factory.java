/*
 * Creates ConsumptionRecordAdapter instances for Dagger in two steps per get() call. It builds the
 * adapter around a Context taken from contextProvider, then passes it through the members injector
 * to fill its injected fields. create() is a static shorthand for the constructor and takes the
 * same two dependencies in the same order.
 */
package com.renmevik.payment.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionRecordAdapter_Factory
    implements Factory<ConsumptionRecordAdapter> {
  private final MembersInjector<ConsumptionRecordAdapter>
      consumptionRecordAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ConsumptionRecordAdapter_Factory(
      MembersInjector<ConsumptionRecordAdapter> consumptionRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.consumptionRecordAdapterMembersInjector = consumptionRecordAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumptionRecordAdapter get() {
    // The adapter is constructed before injection, so its constructor cannot rely on injected
    // fields; those are set only afterwards.
    return MembersInjectors.injectMembers(
        consumptionRecordAdapterMembersInjector, new ConsumptionRecordAdapter(contextProvider.get()));
  }

  public static Factory<ConsumptionRecordAdapter> create(
      MembersInjector<ConsumptionRecordAdapter> consumptionRecordAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ConsumptionRecordAdapter_Factory(
        consumptionRecordAdapterMembersInjector, contextProvider);
  }
}

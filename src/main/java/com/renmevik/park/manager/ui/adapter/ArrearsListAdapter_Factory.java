/*
 * Supplies ArrearsListAdapter instances to Dagger. Each get() builds a new adapter from the
 * Context the provider returns, then runs the members injector on it so field injection happens
 * after construction. The static create is a shortcut for the constructor.
 */
package com.renmevik.park.manager.ui.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 欠费列表
 */
public final class ArrearsListAdapter_Factory implements Factory<ArrearsListAdapter> {
  /**
   * Runs on the already-built adapter, so its injected fields are set after the constructor has
   * finished.
   */
  private final MembersInjector<ArrearsListAdapter> arrearsListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ArrearsListAdapter_Factory(
      MembersInjector<ArrearsListAdapter> arrearsListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.arrearsListAdapterMembersInjector = arrearsListAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArrearsListAdapter get() {
    // Nothing is cached here: every call asks the provider for a Context and returns a distinct
    // adapter.
    return MembersInjectors.injectMembers(
        arrearsListAdapterMembersInjector, new ArrearsListAdapter(contextProvider.get()));
  }

  public static Factory<ArrearsListAdapter> create(
      MembersInjector<ArrearsListAdapter> arrearsListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ArrearsListAdapter_Factory(arrearsListAdapterMembersInjector, contextProvider);
  }
}

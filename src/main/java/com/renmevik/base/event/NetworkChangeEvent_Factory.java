/*
 * Dagger factory for NetworkChangeEvent: create returns the one shared INSTANCE, and each get
 * builds a new event.
 */
package com.renmevik.base.event;

import dagger.internal.Factory;

public final class NetworkChangeEvent_Factory implements Factory<NetworkChangeEvent> {
  private static final NetworkChangeEvent_Factory INSTANCE = new NetworkChangeEvent_Factory();

  @Override
  public NetworkChangeEvent get() {
    return new NetworkChangeEvent();
  }

  public static Factory<NetworkChangeEvent> create() {
    return INSTANCE;
  }
}

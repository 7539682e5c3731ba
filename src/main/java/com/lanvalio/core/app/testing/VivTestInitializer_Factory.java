/*
 * Supplies VivTestInitializer objects for Dagger, each built from a RoomWrapper taken from the
 * stored provider when get runs; the two create overloads differ only in whether the provider must
 * first be adapted with Providers.asDaggerProvider.
 */
package com.lanvalio.core.app.testing;

import com.lanvalio.core.data.RoomWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivTestInitializer_Factory implements Factory<VivTestInitializer> {
  private final Provider<RoomWrapper> roomWrapperProvider;

  public VivTestInitializer_Factory(Provider<RoomWrapper> roomWrapperProvider) {
    this.roomWrapperProvider = roomWrapperProvider;
  }

  @Override
  public VivTestInitializer get() {
    // A new initializer is built on each call, because this factory does no caching of its own.
    return newInstance(roomWrapperProvider.get());
  }

  public static VivTestInitializer_Factory create(
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    return new VivTestInitializer_Factory(Providers.asDaggerProvider(roomWrapperProvider));
  }

  public static VivTestInitializer_Factory create(Provider<RoomWrapper> roomWrapperProvider) {
    return new VivTestInitializer_Factory(roomWrapperProvider);
  }

  public static VivTestInitializer newInstance(RoomWrapper roomWrapper) {
    return new VivTestInitializer(roomWrapper);
  }
}

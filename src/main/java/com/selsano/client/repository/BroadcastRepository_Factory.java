/*
 * Builds BroadcastRepository objects for Dagger injection from a single NetworkService supplied
 * through a provider. The provider is stored at construction and resolved again on each get()
 * call, which hands the service to newInstance, so every call produces a new repository.
 */
package com.selsano.client.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BroadcastRepository_Factory implements Factory<BroadcastRepository> {
  /**
   * Stored as given, with no null check; a null provider only fails, with a NullPointerException,
   * once get() runs.
   */
  private final Provider<NetworkService> networkServiceProvider;

  public BroadcastRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public BroadcastRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static BroadcastRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new BroadcastRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static BroadcastRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new BroadcastRepository_Factory(networkServiceProvider);
  }

  public static BroadcastRepository newInstance(NetworkService networkService) {
    return new BroadcastRepository(networkService);
  }
}

/*
 * Supplies ClientInfoRepository instances to Dagger, each built from the NetworkService that a
 * stored provider returns. get asks that provider and calls newInstance on every call without
 * caching, so any sharing of repositories depends on the provider's scope.
 */
package com.lanvalio.features.mar.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClientInfoRepository_Factory implements Factory<ClientInfoRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public ClientInfoRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ClientInfoRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ClientInfoRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Adapts a javax.inject provider to Dagger's own Provider type, so both create overloads store
    // the same field type.
    return new ClientInfoRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static ClientInfoRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new ClientInfoRepository_Factory(networkServiceProvider);
  }

  public static ClientInfoRepository newInstance(NetworkService networkService) {
    return new ClientInfoRepository(networkService);
  }
}

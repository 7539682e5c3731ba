/*
 * Builds OnlineSignatureRepository instances from a single network service provider. get() asks
 * the provider for a NetworkService and passes it to newInstance, which calls the repository
 * constructor. The provider is stored at construction and only queried when get() runs, so every
 * get() call produces a new repository.
 */
package com.selsano.client.repository.signature;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OnlineSignatureRepository_Factory implements Factory<OnlineSignatureRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public OnlineSignatureRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public OnlineSignatureRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static OnlineSignatureRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps the javax.inject provider once with Providers.asDaggerProvider to match the stored
    // field type.
    return new OnlineSignatureRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static OnlineSignatureRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new OnlineSignatureRepository_Factory(networkServiceProvider);
  }

  public static OnlineSignatureRepository newInstance(NetworkService networkService) {
    return new OnlineSignatureRepository(networkService);
  }
}

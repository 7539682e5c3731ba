/*
 * Builds KnowledgeCenterRepository objects for Dagger from a NetworkService provider. Each get
 * call asks the provider for a network service and hands it to newInstance, which calls the
 * constructor. Callers that already hold a service can call newInstance directly and skip the
 * provider.
 */
package com.lanvalio.features.knowledgecenter.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KnowledgeCenterRepository_Factory implements Factory<KnowledgeCenterRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public KnowledgeCenterRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public KnowledgeCenterRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static KnowledgeCenterRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new KnowledgeCenterRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static KnowledgeCenterRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new KnowledgeCenterRepository_Factory(networkServiceProvider);
  }

  public static KnowledgeCenterRepository newInstance(NetworkService networkService) {
    return new KnowledgeCenterRepository(networkService);
  }
}

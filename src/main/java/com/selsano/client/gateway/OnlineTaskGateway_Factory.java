/*
 * Constructs an OnlineTaskGateway over a NetworkService; each get() asks the provider for the
 * service and returns a new gateway, while the static newInstance builds one from a service passed
 * in directly.
 */
package com.selsano.client.gateway;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OnlineTaskGateway_Factory implements Factory<OnlineTaskGateway> {
  /**
   * Stored provider, queried on every get() rather than once at construction.
   */
  private final Provider<NetworkService> networkServiceProvider;

  public OnlineTaskGateway_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public OnlineTaskGateway get() {
    return newInstance(networkServiceProvider.get());
  }

  public static OnlineTaskGateway_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new OnlineTaskGateway_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  /**
   * Takes Dagger's own provider type, so no wrapping is needed.
   */
  public static OnlineTaskGateway_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new OnlineTaskGateway_Factory(networkServiceProvider);
  }

  public static OnlineTaskGateway newInstance(NetworkService networkService) {
    return new OnlineTaskGateway(networkService);
  }
}

/*
 * Builds VisitRespondRepository instances from a NetworkService provider. get() resolves the
 * provider when called and passes the service to newInstance, which invokes the repository
 * constructor. The two create overloads accept either a javax.inject or a dagger provider, and the
 * javax one is wrapped with Providers.asDaggerProvider.
 */
package com.selsano.client.repository.visits;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitRespondRepository_Factory implements Factory<VisitRespondRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public VisitRespondRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public VisitRespondRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static VisitRespondRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new VisitRespondRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static VisitRespondRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new VisitRespondRepository_Factory(networkServiceProvider);
  }

  public static VisitRespondRepository newInstance(NetworkService networkService) {
    // Returns a new object on every call; the factory holds no cached instance.
    return new VisitRespondRepository(networkService);
  }
}

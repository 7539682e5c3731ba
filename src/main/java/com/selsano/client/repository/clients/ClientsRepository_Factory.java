/*
 * Builds ClientsRepository instances for Dagger from a NetworkService and a DatabaseService, the
 * same pair CareplanFormsRepository_Factory takes. Each get() resolves the two providers in order
 * and passes their values to newInstance, so a separate repository comes back per call, while the
 * services are shared only if the providers return the same objects.
 */
package com.selsano.client.repository.clients;

import com.selsano.client.realm.DatabaseService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClientsRepository_Factory implements Factory<ClientsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  public ClientsRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public ClientsRepository get() {
    // Both providers are consulted on every call, so no dependency is cached here between calls.
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get());
  }

  public static ClientsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<DatabaseService> databaseServiceProvider) {
    // The javax.inject providers are adapted one by one with Providers.asDaggerProvider before
    // reaching the constructor.
    return new ClientsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(databaseServiceProvider));
  }

  public static ClientsRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new ClientsRepository_Factory(networkServiceProvider, databaseServiceProvider);
  }

  public static ClientsRepository newInstance(NetworkService networkService,
      DatabaseService databaseService) {
    return new ClientsRepository(networkService, databaseService);
  }
}

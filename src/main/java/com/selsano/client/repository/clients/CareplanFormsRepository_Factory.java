/*
 * Produces CareplanFormsRepository objects for Dagger, each built from a NetworkService and a
 * DatabaseService taken from stored providers. get() resolves both providers per call and forwards
 * the values to newInstance, whose constructor call yields a new repository each time; the factory
 * keeps only the providers, never a built repository.
 */
package com.selsano.client.repository.clients;

import com.selsano.client.realm.DatabaseService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanFormsRepository_Factory implements Factory<CareplanFormsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Like the network provider, stored without a null check and first used in get(), where a null
   * provider would throw a NullPointerException.
   */
  private final Provider<DatabaseService> databaseServiceProvider;

  public CareplanFormsRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public CareplanFormsRepository get() {
    return newInstance(networkServiceProvider.get(), databaseServiceProvider.get());
  }

  public static CareplanFormsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<DatabaseService> databaseServiceProvider) {
    return new CareplanFormsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(databaseServiceProvider));
  }

  public static CareplanFormsRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<DatabaseService> databaseServiceProvider) {
    return new CareplanFormsRepository_Factory(networkServiceProvider, databaseServiceProvider);
  }

  /**
   * Argument order follows the repository constructor: network service first, database service
   * second.
   */
  public static CareplanFormsRepository newInstance(NetworkService networkService,
      DatabaseService databaseService) {
    return new CareplanFormsRepository(networkService, databaseService);
  }
}

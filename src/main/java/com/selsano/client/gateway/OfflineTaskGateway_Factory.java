/*
 * Constructs an OfflineTaskGateway over a DatabaseService; get() pulls the service from its
 * provider and calls newInstance, so each call returns a new gateway object.
 */
package com.selsano.client.gateway;

import com.selsano.client.realm.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineTaskGateway_Factory implements Factory<OfflineTaskGateway> {
  private final Provider<DatabaseService> databaseServiceProvider;

  public OfflineTaskGateway_Factory(Provider<DatabaseService> databaseServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public OfflineTaskGateway get() {
    return newInstance(databaseServiceProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and converts it with Providers.asDaggerProvider before storing
   * it.
   */
  public static OfflineTaskGateway_Factory create(
      javax.inject.Provider<DatabaseService> databaseServiceProvider) {
    return new OfflineTaskGateway_Factory(Providers.asDaggerProvider(databaseServiceProvider));
  }

  public static OfflineTaskGateway_Factory create(
      Provider<DatabaseService> databaseServiceProvider) {
    return new OfflineTaskGateway_Factory(databaseServiceProvider);
  }

  /**
   * Used by get() and usable directly when a DatabaseService is already at hand.
   */
  public static OfflineTaskGateway newInstance(DatabaseService databaseService) {
    return new OfflineTaskGateway(databaseService);
  }
}

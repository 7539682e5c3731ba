/*
 * Constructs an OfflineReportTaskGateway around a DatabaseService; get() resolves the service from
 * its provider and calls newInstance, so every get() builds a fresh gateway even if the service
 * itself is shared.
 */
package com.selsano.client.gateway;

import com.selsano.client.realm.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineReportTaskGateway_Factory implements Factory<OfflineReportTaskGateway> {
  /**
   * Not resolved until get(), so the DatabaseService is requested only when a gateway is actually
   * built.
   */
  private final Provider<DatabaseService> databaseServiceProvider;

  public OfflineReportTaskGateway_Factory(Provider<DatabaseService> databaseServiceProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
  }

  @Override
  public OfflineReportTaskGateway get() {
    return newInstance(databaseServiceProvider.get());
  }

  public static OfflineReportTaskGateway_Factory create(
      javax.inject.Provider<DatabaseService> databaseServiceProvider) {
    return new OfflineReportTaskGateway_Factory(Providers.asDaggerProvider(databaseServiceProvider));
  }

  public static OfflineReportTaskGateway_Factory create(
      Provider<DatabaseService> databaseServiceProvider) {
    return new OfflineReportTaskGateway_Factory(databaseServiceProvider);
  }

  /**
   * Static entry point for callers that already hold a DatabaseService.
   */
  public static OfflineReportTaskGateway newInstance(DatabaseService databaseService) {
    return new OfflineReportTaskGateway(databaseService);
  }
}

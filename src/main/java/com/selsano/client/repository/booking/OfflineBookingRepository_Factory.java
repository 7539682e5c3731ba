/*
 * Builds OfflineBookingRepository instances for Dagger from a DatabaseService and an androidx
 * WorkManager, each supplied through a stored provider. Each get() resolves both providers in
 * parameter order and hands the values to newInstance, so a new repository comes back per call.
 */
package com.selsano.client.repository.booking;

import androidx.work.WorkManager;

import com.selsano.client.realm.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineBookingRepository_Factory implements Factory<OfflineBookingRepository> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  public OfflineBookingRepository_Factory(Provider<DatabaseService> databaseServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    // Both providers are kept without null checks; a missing one surfaces as a
    // NullPointerException on the first get(), not here.
    this.databaseServiceProvider = databaseServiceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public OfflineBookingRepository get() {
    return newInstance(databaseServiceProvider.get(), workManagerProvider.get());
  }

  public static OfflineBookingRepository_Factory create(
      javax.inject.Provider<DatabaseService> databaseServiceProvider,
      javax.inject.Provider<WorkManager> workManagerProvider) {
    return new OfflineBookingRepository_Factory(Providers.asDaggerProvider(databaseServiceProvider), Providers.asDaggerProvider(workManagerProvider));
  }

  public static OfflineBookingRepository_Factory create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<WorkManager> workManagerProvider) {
    return new OfflineBookingRepository_Factory(databaseServiceProvider, workManagerProvider);
  }

  /**
   * Usable directly when the database service and WorkManager are already at hand, skipping
   * providers altogether.
   */
  public static OfflineBookingRepository newInstance(DatabaseService databaseService,
      WorkManager workManager) {
    return new OfflineBookingRepository(databaseService, workManager);
  }
}

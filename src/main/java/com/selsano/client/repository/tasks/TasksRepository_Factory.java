/*
 * Builds TasksRepository instances from four providers: database service, network service,
 * WorkManager and offline booking repository. The constructor stores the providers without
 * resolving them. get() resolves all four in that order and feeds them to newInstance. The javax
 * create overload wraps each provider with Providers.asDaggerProvider, and the other overload
 * stores them as given. newInstance builds a repository directly when the dependencies are already
 * at hand.
 */
package com.selsano.client.repository.tasks;

import androidx.work.WorkManager;

import com.selsano.client.realm.DatabaseService;
import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TasksRepository_Factory implements Factory<TasksRepository> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Supplies another repository as a dependency, so each TasksRepository built by get() also needs
   * an OfflineBookingRepository from this provider.
   */
  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public TasksRepository_Factory(Provider<DatabaseService> databaseServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.workManagerProvider = workManagerProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  @Override
  public TasksRepository get() {
    // Providers are asked left to right. If one throws, the later ones are not queried and no
    // repository is returned.
    return newInstance(databaseServiceProvider.get(), networkServiceProvider.get(), workManagerProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static TasksRepository_Factory create(
      javax.inject.Provider<DatabaseService> databaseServiceProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new TasksRepository_Factory(Providers.asDaggerProvider(databaseServiceProvider), Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(workManagerProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  public static TasksRepository_Factory create(Provider<DatabaseService> databaseServiceProvider,
      Provider<NetworkService> networkServiceProvider, Provider<WorkManager> workManagerProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new TasksRepository_Factory(databaseServiceProvider, networkServiceProvider, workManagerProvider, offlineBookingRepositoryProvider);
  }

  public static TasksRepository newInstance(DatabaseService databaseService,
      NetworkService networkService, WorkManager workManager,
      OfflineBookingRepository offlineBookingRepository) {
    // Builds a fresh TasksRepository on each call; nothing is cached in the factory.
    return new TasksRepository(databaseService, networkService, workManager, offlineBookingRepository);
  }
}

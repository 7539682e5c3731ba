/*
 * Builds TaskSyncWorker objects by joining the caller's Context and WorkerParameters with a
 * NetworkService, OfflineTaskGateway and TasksRepository resolved from providers. The providers
 * are stored at construction and queried only inside get, so every created worker triggers fresh
 * lookups whose results depend on each binding's scope. Both create overloads produce an
 * equivalent factory; the javax.inject one first wraps each provider via
 * Providers.asDaggerProvider.
 */
package com.selsano.client.model.work.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selsano.client.gateway.OfflineTaskGateway;
import com.selsano.client.repository.tasks.TasksRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskSyncWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineTaskGateway> offlineTaskGatewayProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public TaskSyncWorker_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineTaskGateway> offlineTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineTaskGatewayProvider = offlineTaskGatewayProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public TaskSyncWorker get(Context context, WorkerParameters params) {
    // Lookups run left to right, network service first; if one throws, no worker is constructed
    // and the later providers are not touched.
    return newInstance(context, params, networkServiceProvider.get(), offlineTaskGatewayProvider.get(), tasksRepositoryProvider.get());
  }

  public static TaskSyncWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineTaskGateway> offlineTaskGatewayProvider,
      javax.inject.Provider<TasksRepository> tasksRepositoryProvider) {
    return new TaskSyncWorker_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineTaskGatewayProvider), Providers.asDaggerProvider(tasksRepositoryProvider));
  }

  public static TaskSyncWorker_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineTaskGateway> offlineTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new TaskSyncWorker_Factory(networkServiceProvider, offlineTaskGatewayProvider, tasksRepositoryProvider);
  }

  /**
   * Direct constructor call used by get, also usable on its own with ready-made dependencies,
   * bypassing providers entirely.
   */
  public static TaskSyncWorker newInstance(Context context, WorkerParameters params,
      NetworkService networkService, OfflineTaskGateway offlineTaskGateway,
      TasksRepository tasksRepository) {
    return new TaskSyncWorker(context, params, networkService, offlineTaskGateway, tasksRepository);
  }
}

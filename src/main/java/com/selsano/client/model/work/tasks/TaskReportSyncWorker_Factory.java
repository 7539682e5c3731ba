/*
 * Assembles TaskReportSyncWorker instances from the per-run Context and WorkerParameters plus
 * three injected dependencies: NetworkService, OfflineReportTaskGateway and TasksRepository. Each
 * dependency is held as a provider and resolved at every get, so the factory itself can be built
 * before those objects exist. The javax.inject create overload adapts all three providers to
 * Dagger's type; the other passes them straight through.
 */
package com.selsano.client.model.work.tasks;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selsano.client.gateway.OfflineReportTaskGateway;
import com.selsano.client.repository.tasks.TasksRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskReportSyncWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineReportTaskGateway> offlineReportTaskGatewayProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  public TaskReportSyncWorker_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineReportTaskGateway> offlineReportTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineReportTaskGatewayProvider = offlineReportTaskGatewayProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public TaskReportSyncWorker get(Context context, WorkerParameters params) {
    // Three provider lookups happen per worker, in the order network service, offline report
    // gateway, tasks repository; if any one throws, the worker constructor never runs and later
    // providers are not queried.
    return newInstance(context, params, networkServiceProvider.get(), offlineReportTaskGatewayProvider.get(), tasksRepositoryProvider.get());
  }

  public static TaskReportSyncWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineReportTaskGateway> offlineReportTaskGatewayProvider,
      javax.inject.Provider<TasksRepository> tasksRepositoryProvider) {
    return new TaskReportSyncWorker_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineReportTaskGatewayProvider), Providers.asDaggerProvider(tasksRepositoryProvider));
  }

  public static TaskReportSyncWorker_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfflineReportTaskGateway> offlineReportTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider) {
    return new TaskReportSyncWorker_Factory(networkServiceProvider, offlineReportTaskGatewayProvider, tasksRepositoryProvider);
  }

  /**
   * Performs the constructor call without any provider, which lets a worker be built directly from
   * concrete dependencies.
   */
  public static TaskReportSyncWorker newInstance(Context context, WorkerParameters params,
      NetworkService networkService, OfflineReportTaskGateway offlineReportTaskGateway,
      TasksRepository tasksRepository) {
    return new TaskReportSyncWorker(context, params, networkService, offlineReportTaskGateway, tasksRepository);
  }
}

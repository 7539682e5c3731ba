/*
 * Builds CheckInOutWorker objects by combining two values supplied per call, the Context and
 * WorkerParameters, with a NetworkService and OfflineBookingRepository taken from providers. It is
 * not itself a provider: the assisted-factory implementation calls get(appContext, workerParams)
 * each time a worker is needed.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckInOutWorker_Factory {
  /**
   * Queried on each get(), so each worker receives whatever NetworkService the graph yields at
   * that moment.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public CheckInOutWorker_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  public CheckInOutWorker get(Context appContext, WorkerParameters workerParams) {
    // The providers are resolved in argument order, NetworkService first and then
    // OfflineBookingRepository, before the worker is constructed.
    return newInstance(appContext, workerParams, networkServiceProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static CheckInOutWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    // Adapts both javax.inject providers to Dagger's provider type.
    return new CheckInOutWorker_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  public static CheckInOutWorker_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new CheckInOutWorker_Factory(networkServiceProvider, offlineBookingRepositoryProvider);
  }

  /**
   * Plain constructor call for callers that already hold all four values.
   */
  public static CheckInOutWorker newInstance(Context appContext, WorkerParameters workerParams,
      NetworkService networkService, OfflineBookingRepository offlineBookingRepository) {
    return new CheckInOutWorker(appContext, workerParams, networkService, offlineBookingRepository);
  }
}

/*
 * Creates SelfScheduleRepository instances for Dagger from a NetworkService and an
 * OfflineBookingRepository held in providers. Calls to get() resolve both providers each time and
 * pass the values to newInstance, so every call gives a new repository; the offline repository is
 * the same object across calls only if its provider returns the same one.
 */
package com.selsano.client.repository.booking;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelfScheduleRepository_Factory implements Factory<SelfScheduleRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public SelfScheduleRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  @Override
  public SelfScheduleRepository get() {
    // The network provider is asked first; if it throws, the offline provider is never called and
    // no repository is built.
    return newInstance(networkServiceProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static SelfScheduleRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new SelfScheduleRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  /**
   * Takes Dagger's own provider type, so the providers are stored unchanged, unlike the
   * javax.inject overload above.
   */
  public static SelfScheduleRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new SelfScheduleRepository_Factory(networkServiceProvider, offlineBookingRepositoryProvider);
  }

  public static SelfScheduleRepository newInstance(NetworkService networkService,
      OfflineBookingRepository offlineBookingRepository) {
    return new SelfScheduleRepository(networkService, offlineBookingRepository);
  }
}

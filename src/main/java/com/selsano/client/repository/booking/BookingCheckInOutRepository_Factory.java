/*
 * Produces BookingCheckInOutRepository instances for Dagger from a NetworkService and an
 * OfflineBookingRepository, each held in its own provider. A get() call resolves both providers
 * and passes the two values to newInstance, which constructs a new repository, so every call
 * yields a separate object. Whether the dependencies are shared across those objects depends only
 * on what the providers return.
 */
package com.selsano.client.repository.booking;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingCheckInOutRepository_Factory implements Factory<BookingCheckInOutRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public BookingCheckInOutRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  @Override
  public BookingCheckInOutRepository get() {
    // Java evaluates arguments left to right, so the network provider is resolved first; if it
    // throws, the offline provider is never asked.
    return newInstance(networkServiceProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static BookingCheckInOutRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    // Each javax.inject provider is wrapped separately, in the constructor's parameter order.
    return new BookingCheckInOutRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  public static BookingCheckInOutRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new BookingCheckInOutRepository_Factory(networkServiceProvider, offlineBookingRepositoryProvider);
  }

  public static BookingCheckInOutRepository newInstance(NetworkService networkService,
      OfflineBookingRepository offlineBookingRepository) {
    return new BookingCheckInOutRepository(networkService, offlineBookingRepository);
  }
}

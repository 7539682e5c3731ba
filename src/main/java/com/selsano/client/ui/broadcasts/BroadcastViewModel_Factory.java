/*
 * Builds BroadcastViewModel instances for Dagger from two providers, one for BroadcastRepository
 * and one for OfflineBookingRepository. get asks each provider in turn and passes the results to
 * newInstance, which calls the constructor, so each get yields a new view model. The two create
 * overloads differ only in whether they first wrap javax.inject providers with
 * Providers.asDaggerProvider.
 */
package com.selsano.client.ui.broadcasts;

import com.selsano.client.repository.BroadcastRepository;
import com.selsano.client.repository.booking.OfflineBookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BroadcastViewModel_Factory implements Factory<BroadcastViewModel> {
  private final Provider<BroadcastRepository> broadcastRepositoryProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public BroadcastViewModel_Factory(Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.broadcastRepositoryProvider = broadcastRepositoryProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  @Override
  public BroadcastViewModel get() {
    // Java evaluates arguments left to right, so the broadcast repository is requested before the
    // offline booking repository.
    return newInstance(broadcastRepositoryProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static BroadcastViewModel_Factory create(
      javax.inject.Provider<BroadcastRepository> broadcastRepositoryProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new BroadcastViewModel_Factory(Providers.asDaggerProvider(broadcastRepositoryProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  public static BroadcastViewModel_Factory create(
      Provider<BroadcastRepository> broadcastRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    return new BroadcastViewModel_Factory(broadcastRepositoryProvider, offlineBookingRepositoryProvider);
  }

  /**
   * The argument order matches the BroadcastViewModel constructor: the broadcast repository first,
   * then the offline booking repository.
   */
  public static BroadcastViewModel newInstance(BroadcastRepository broadcastRepository,
      OfflineBookingRepository offlineBookingRepository) {
    return new BroadcastViewModel(broadcastRepository, offlineBookingRepository);
  }
}

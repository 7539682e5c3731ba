/*
 * Builds MyVisitsRepository instances on top of an OnlineBookingRepository. get() takes one
 * booking repository from its provider and passes it to newInstance. The provider is stored, not
 * resolved, at construction, so the booking repository is only requested when get() runs.
 */
package com.selsano.client.repository.visits;

import com.selsano.client.repository.booking.OnlineBookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyVisitsRepository_Factory implements Factory<MyVisitsRepository> {
  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  public MyVisitsRepository_Factory(Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
  }

  @Override
  public MyVisitsRepository get() {
    // Each call yields a new MyVisitsRepository. Whether the booking repository inside is shared
    // depends on what its provider returns.
    return newInstance(onlineBookingRepositoryProvider.get());
  }

  public static MyVisitsRepository_Factory create(
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new MyVisitsRepository_Factory(Providers.asDaggerProvider(onlineBookingRepositoryProvider));
  }

  public static MyVisitsRepository_Factory create(
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new MyVisitsRepository_Factory(onlineBookingRepositoryProvider);
  }

  public static MyVisitsRepository newInstance(OnlineBookingRepository onlineBookingRepository) {
    return new MyVisitsRepository(onlineBookingRepository);
  }
}

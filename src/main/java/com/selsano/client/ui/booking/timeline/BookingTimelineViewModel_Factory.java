/*
 * Builds BookingTimelineViewModel instances for Dagger. get pulls an OnlineBookingRepository from
 * the held provider and passes it to newInstance, which calls the constructor. Each get call
 * therefore makes a new view model, while the repository's lifetime follows the scope of its
 * provider.
 */
package com.selsano.client.ui.booking.timeline;

import com.selsano.client.repository.booking.OnlineBookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingTimelineViewModel_Factory implements Factory<BookingTimelineViewModel> {
  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  public BookingTimelineViewModel_Factory(
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
  }

  @Override
  public BookingTimelineViewModel get() {
    return newInstance(onlineBookingRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider into Dagger's Provider type before storing it.
   */
  public static BookingTimelineViewModel_Factory create(
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new BookingTimelineViewModel_Factory(Providers.asDaggerProvider(onlineBookingRepositoryProvider));
  }

  public static BookingTimelineViewModel_Factory create(
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new BookingTimelineViewModel_Factory(onlineBookingRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * factory.
   */
  public static BookingTimelineViewModel newInstance(
      OnlineBookingRepository onlineBookingRepository) {
    return new BookingTimelineViewModel(onlineBookingRepository);
  }
}

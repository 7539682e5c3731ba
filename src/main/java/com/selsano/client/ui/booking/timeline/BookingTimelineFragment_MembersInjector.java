/*
 * Sets the recentActivityAdapter field of a BookingTimelineFragment from a held provider. Callers
 * build it through either create overload and then call injectMembers for each fragment. Each
 * injectMembers call asks the provider for an adapter, so whether fragments share one adapter
 * depends on how that provider is scoped.
 */
package com.selsano.client.ui.booking.timeline;

import com.selsano.client.ui.booking.RecentActivityAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BookingTimelineFragment_MembersInjector implements MembersInjector<BookingTimelineFragment> {
  private final Provider<RecentActivityAdapter> recentActivityAdapterProvider;

  public BookingTimelineFragment_MembersInjector(
      Provider<RecentActivityAdapter> recentActivityAdapterProvider) {
    this.recentActivityAdapterProvider = recentActivityAdapterProvider;
  }

  public static MembersInjector<BookingTimelineFragment> create(
      Provider<RecentActivityAdapter> recentActivityAdapterProvider) {
    return new BookingTimelineFragment_MembersInjector(recentActivityAdapterProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider, so both overloads store the
   * same provider type.
   */
  public static MembersInjector<BookingTimelineFragment> create(
      javax.inject.Provider<RecentActivityAdapter> recentActivityAdapterProvider) {
    return new BookingTimelineFragment_MembersInjector(Providers.asDaggerProvider(recentActivityAdapterProvider));
  }

  @Override
  public void injectMembers(BookingTimelineFragment instance) {
    injectRecentActivityAdapter(instance, recentActivityAdapterProvider.get());
  }

  /**
   * Static, so code that already holds an adapter can set the field without a provider; the field
   * must be visible from this package.
   */
  public static void injectRecentActivityAdapter(BookingTimelineFragment instance,
      RecentActivityAdapter recentActivityAdapter) {
    instance.recentActivityAdapter = recentActivityAdapter;
  }
}

/*
 * Fills a LandingFragment's online booking and online signature repository fields from two
 * providers. injectMembers resolves each provider once per call and writes the fields through
 * static setters. Those setters can also be called on their own with ready values. The create
 * overloads accept Dagger or javax providers and wrap the javax ones.
 */
package com.selsano.client.ui.landing.fragment;

import com.selsano.client.repository.booking.OnlineBookingRepository;
import com.selsano.client.repository.signature.OnlineSignatureRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  private final Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider;

  public LandingFragment_MembersInjector(
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
    this.onlineSignatureRepositoryProvider = onlineSignatureRepositoryProvider;
  }

  public static MembersInjector<LandingFragment> create(
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    return new LandingFragment_MembersInjector(onlineBookingRepositoryProvider, onlineSignatureRepositoryProvider);
  }

  public static MembersInjector<LandingFragment> create(
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      javax.inject.Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    return new LandingFragment_MembersInjector(Providers.asDaggerProvider(onlineBookingRepositoryProvider), Providers.asDaggerProvider(onlineSignatureRepositoryProvider));
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // The booking repository is resolved and assigned before the signature repository. If the
    // second provider throws, the booking field is already set.
    injectOnlineBookingRepository(instance, onlineBookingRepositoryProvider.get());
    injectOnlineSignatureRepository(instance, onlineSignatureRepositoryProvider.get());
  }

  public static void injectOnlineBookingRepository(LandingFragment instance,
      OnlineBookingRepository onlineBookingRepository) {
    // Writes the field directly, so LandingFragment must declare it as non-private and visible
    // from this package.
    instance.onlineBookingRepository = onlineBookingRepository;
  }

  public static void injectOnlineSignatureRepository(LandingFragment instance,
      OnlineSignatureRepository onlineSignatureRepository) {
    // Overwrites any existing value, so injecting twice replaces both repositories with fresh
    // provider results.
    instance.onlineSignatureRepository = onlineSignatureRepository;
  }
}

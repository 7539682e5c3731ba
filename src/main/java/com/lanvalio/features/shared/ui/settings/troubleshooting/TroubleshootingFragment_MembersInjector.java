/*
 * Sets the locationRepository field of a TroubleshootingFragment from a held LocationRepository
 * provider. injectMembers resolves the provider and passes the result to the static
 * injectLocationRepository, which does a plain field assignment. The create overloads build the
 * injector from either a Dagger or a javax.inject provider.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

import com.lanvalio.core.data.repository.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TroubleshootingFragment_MembersInjector implements MembersInjector<TroubleshootingFragment> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public TroubleshootingFragment_MembersInjector(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<TroubleshootingFragment> create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new TroubleshootingFragment_MembersInjector(locationRepositoryProvider);
  }

  public static MembersInjector<TroubleshootingFragment> create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    // Wraps the javax.inject provider so that the constructor always receives the Dagger provider
    // type.
    return new TroubleshootingFragment_MembersInjector(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  @Override
  public void injectMembers(TroubleshootingFragment instance) {
    // Asks the provider again on each call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns at that moment.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectLocationRepository(TroubleshootingFragment instance,
      LocationRepository locationRepository) {
    // Writes straight to the field, so the field must stay visible from this package, and any
    // earlier value is overwritten.
    instance.locationRepository = locationRepository;
  }
}

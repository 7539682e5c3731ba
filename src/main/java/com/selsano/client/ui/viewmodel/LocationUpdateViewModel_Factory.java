/*
 * Builds LocationUpdateViewModel instances from a LocationRepository provider. get() pulls one
 * repository and passes it to newInstance, which calls the constructor. The two create overloads
 * differ only in the provider type they accept.
 */
package com.selsano.client.ui.viewmodel;

import com.lanvalio.core.data.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationUpdateViewModel_Factory implements Factory<LocationUpdateViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationUpdateViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationUpdateViewModel get() {
    // Calls the provider on every get(), so each call returns a new view model, while the provider
    // decides whether the repository is shared.
    return newInstance(locationRepositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider to match the stored field type.
   */
  public static LocationUpdateViewModel_Factory create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationUpdateViewModel_Factory(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  public static LocationUpdateViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationUpdateViewModel_Factory(locationRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model directly.
   */
  public static LocationUpdateViewModel newInstance(LocationRepository locationRepository) {
    return new LocationUpdateViewModel(locationRepository);
  }
}

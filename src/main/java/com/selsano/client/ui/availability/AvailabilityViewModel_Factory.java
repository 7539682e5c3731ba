/*
 * Builds AvailabilityViewModel instances from two stored providers, one for AvailabilityRepository
 * and one for CaregiverFeaturePermissionRepository. The create overloads accept either
 * javax.inject or Dagger providers. newInstance passes both repositories to the view model's
 * constructor in a fixed order.
 */
package com.selsano.client.ui.availability;

import com.selsano.client.repository.availability.AvailabilityRepository;
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AvailabilityViewModel_Factory implements Factory<AvailabilityViewModel> {
  private final Provider<AvailabilityRepository> repositoryProvider;

  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  public AvailabilityViewModel_Factory(Provider<AvailabilityRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  @Override
  public AvailabilityViewModel get() {
    // Both providers are asked on every call, the availability repository first, and each get
    // constructs a separate view model.
    return newInstance(repositoryProvider.get(), featurePermissionRepositoryProvider.get());
  }

  public static AvailabilityViewModel_Factory create(
      javax.inject.Provider<AvailabilityRepository> repositoryProvider,
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    // Each javax.inject provider is adapted separately to Dagger's Provider type before
    // construction.
    return new AvailabilityViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(featurePermissionRepositoryProvider));
  }

  public static AvailabilityViewModel_Factory create(
      Provider<AvailabilityRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new AvailabilityViewModel_Factory(repositoryProvider, featurePermissionRepositoryProvider);
  }

  public static AvailabilityViewModel newInstance(AvailabilityRepository repository,
      CaregiverFeaturePermissionRepository featurePermissionRepository) {
    // The argument order matches the constructor: availability repository first, then feature
    // permission repository; the two types differ, so swapping them would not compile.
    return new AvailabilityViewModel(repository, featurePermissionRepository);
  }
}

/*
 * Hands a BookingFragment its CaregiverFeaturePermissionRepository after the fragment already
 * exists, by writing straight into its featurePermissionRepository field; the provider is fixed at
 * construction and queried once per injectMembers call.
 */
package com.selsano.client.ui.booking;

import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  public BookingFragment_MembersInjector(
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  // Adapts a javax.inject provider into the Dagger Provider type, so callers holding either kind
  // reach the same constructor.
  public static MembersInjector<BookingFragment> create(
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new BookingFragment_MembersInjector(Providers.asDaggerProvider(featurePermissionRepositoryProvider));
  }

  public static MembersInjector<BookingFragment> create(
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new BookingFragment_MembersInjector(featurePermissionRepositoryProvider);
  }

  @Override
  public void injectMembers(BookingFragment instance) {
    // Calls get() fresh each time, so every injected fragment receives whatever the provider
    // yields at that moment, not a value cached by this injector.
    injectFeaturePermissionRepository(instance, featurePermissionRepositoryProvider.get());
  }

  public static void injectFeaturePermissionRepository(BookingFragment instance,
      CaregiverFeaturePermissionRepository featurePermissionRepository) {
    instance.featurePermissionRepository = featurePermissionRepository;
  }
}

/*
 * Builds PermissionsViewModel instances for Dagger's injection graph. The factory keeps one
 * provider per constructor dependency. Each get() call pulls a value from every provider in a
 * fixed order and passes them to newInstance, which calls the constructor. The two create
 * overloads accept either javax.inject or Dagger providers and convert the former, so both kinds
 * reach the same constructor. Nothing is cached here, so whether repeated get() calls share
 * dependencies depends on the providers passed in.
 */
package com.lanvalio.features.shared;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;
import com.lanvalio.core.data.repository.UserPermissionsRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings(
    value = {
      "unchecked",
      "rawtypes"
    }
)
public final class PermissionsViewModel_Factory implements Factory<PermissionsViewModel> {
  private final Provider<UserPermissionsRepository> userPermissionsRepositoryProvider;

  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public PermissionsViewModel_Factory(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.userPermissionsRepositoryProvider = userPermissionsRepositoryProvider;
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public PermissionsViewModel get() {
    // Dependencies are resolved on each get() call rather than at construction. The argument order
    // must match newInstance's parameter order, because mismatched positions would be caught only
    // by the types.
    return newInstance(userPermissionsRepositoryProvider.get(), featurePermissionRepositoryProvider.get(), organizationPreferencesProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static PermissionsViewModel_Factory create(
      javax.inject.Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads store the
    // same Dagger Provider type in the fields.
    return new PermissionsViewModel_Factory(Providers.asDaggerProvider(userPermissionsRepositoryProvider), Providers.asDaggerProvider(featurePermissionRepositoryProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static PermissionsViewModel_Factory create(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new PermissionsViewModel_Factory(userPermissionsRepositoryProvider, featurePermissionRepositoryProvider, organizationPreferencesProvider, appUserConfigRepositoryProvider);
  }

  // Static so code that already holds all four dependencies can build the view model without a
  // factory instance or providers.
  public static PermissionsViewModel newInstance(
      UserPermissionsRepository userPermissionsRepository,
      CaregiverFeaturePermissionRepository featurePermissionRepository,
      OrganizationPreferences organizationPreferences,
      AppUserConfigRepository appUserConfigRepository) {
    return new PermissionsViewModel(userPermissionsRepository, featurePermissionRepository, organizationPreferences, appUserConfigRepository);
  }
}

/*
 * Supplies CaregiverFeaturePermissionRepository instances to Dagger from two providers, one for
 * OrganizationPreferences and one for AppConfigPreferences. get resolves both and hands them to
 * newInstance. newInstance calls the constructor directly, so code outside Dagger can build the
 * repository from plain values, using the same argument order.
 */
package com.lanvalio.core.data.repository;

import com.lanvalio.core.preferences.features.config.AppConfigPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaregiverFeaturePermissionRepository_Factory implements Factory<CaregiverFeaturePermissionRepository> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public CaregiverFeaturePermissionRepository_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public CaregiverFeaturePermissionRepository get() {
    // Both providers are queried on every call, organization first and then config, matching the
    // constructor order, and each call yields a new repository.
    return newInstance(organizationPreferencesProvider.get(), appConfigPreferencesProvider.get());
  }

  public static CaregiverFeaturePermissionRepository_Factory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so the stored fields get
    // the Dagger Provider type; the overload below takes Dagger providers and stores them as
    // given.
    return new CaregiverFeaturePermissionRepository_Factory(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static CaregiverFeaturePermissionRepository_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new CaregiverFeaturePermissionRepository_Factory(organizationPreferencesProvider, appConfigPreferencesProvider);
  }

  public static CaregiverFeaturePermissionRepository newInstance(
      OrganizationPreferences organizationPreferences, AppConfigPreferences appConfigPreferences) {
    return new CaregiverFeaturePermissionRepository(organizationPreferences, appConfigPreferences);
  }
}

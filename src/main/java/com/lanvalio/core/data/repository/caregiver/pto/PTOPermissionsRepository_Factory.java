/*
 * Supplies PTOPermissionsRepository objects for Dagger from two providers, one for organization
 * preferences and one for PTO config preferences. get reads one value from each provider and
 * passes them to newInstance, which calls the repository constructor, so a new repository is made
 * on every get call. The javax.inject create overload first adapts its providers with
 * Providers.asDaggerProvider.
 */
package com.lanvalio.core.data.repository.caregiver.pto;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOPermissionsRepository_Factory implements Factory<PTOPermissionsRepository> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<PTOConfigPreferences> ptoConfigPreferencesProvider;

  public PTOPermissionsRepository_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.ptoConfigPreferencesProvider = ptoConfigPreferencesProvider;
  }

  @Override
  public PTOPermissionsRepository get() {
    // The organization preferences provider is queried before the PTO config provider, which
    // matches the parameter order of newInstance.
    return newInstance(organizationPreferencesProvider.get(), ptoConfigPreferencesProvider.get());
  }

  public static PTOPermissionsRepository_Factory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    // Adapting both providers here lets the constructor hold only dagger.internal.Provider fields.
    return new PTOPermissionsRepository_Factory(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(ptoConfigPreferencesProvider));
  }

  public static PTOPermissionsRepository_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    return new PTOPermissionsRepository_Factory(organizationPreferencesProvider, ptoConfigPreferencesProvider);
  }

  /**
   * Builds the repository straight from resolved preference objects, without going through any
   * provider.
   */
  public static PTOPermissionsRepository newInstance(
      OrganizationPreferences organizationPreferences,
      PTOConfigPreferences ptoConfigPreferences) {
    return new PTOPermissionsRepository(organizationPreferences, ptoConfigPreferences);
  }
}

/*
 * Dagger factory that builds a FeaturePermissionRepository from organization and app-config
 * preferences. get() resolves both Providers on each call and hands them to newInstance, so every
 * get() constructs a new repository object. newInstance is static and can also be called directly
 * with instances the caller already has.
 */
package com.selsano.client.repository;

import com.lanvalio.core.preferences.features.config.AppConfigPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturePermissionRepository_Factory implements Factory<FeaturePermissionRepository> {
  /**
   * Providers are held rather than instances, so the preferences are only obtained when get()
   * runs.
   */
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public FeaturePermissionRepository_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public FeaturePermissionRepository get() {
    return newInstance(organizationPreferencesProvider.get(), appConfigPreferencesProvider.get());
  }

  public static FeaturePermissionRepository_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new FeaturePermissionRepository_Factory(organizationPreferencesProvider, appConfigPreferencesProvider);
  }

  public static FeaturePermissionRepository newInstance(
      OrganizationPreferences organizationPreferences, AppConfigPreferences appConfigPreferences) {
    return new FeaturePermissionRepository(organizationPreferences, appConfigPreferences);
  }
}

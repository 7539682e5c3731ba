/*
 * Provides an OrganizationHelper built from OrganizationPreferences rather than raw
 * SharedPreferences, so it sits one step further along the dependency chain than the other
 * preference factories in this package. get() resolves the OrganizationPreferences provider each
 * time and passes the value through the static helper to
 * PreferencesProvider.INSTANCE.provideOrganizationHelper. Whatever supplies
 * OrganizationPreferences must therefore be available before a helper can be created.
 */
package com.lanvalio.core.preferences.di;

import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideOrganizationHelperFactory implements Factory<OrganizationHelper> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public PreferencesProvider_ProvideOrganizationHelperFactory(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public OrganizationHelper get() {
    return provideOrganizationHelper(organizationPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideOrganizationHelperFactory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Wraps the javax.inject provider before storing it.
    return new PreferencesProvider_ProvideOrganizationHelperFactory(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static PreferencesProvider_ProvideOrganizationHelperFactory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new PreferencesProvider_ProvideOrganizationHelperFactory(organizationPreferencesProvider);
  }

  public static OrganizationHelper provideOrganizationHelper(
      OrganizationPreferences organizationPreferences) {
    // A null from provideOrganizationHelper makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideOrganizationHelper(organizationPreferences));
  }
}

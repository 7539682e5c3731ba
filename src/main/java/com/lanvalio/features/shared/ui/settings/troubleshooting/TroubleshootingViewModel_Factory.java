/*
 * Builds TroubleshootingViewModel instances for Dagger from a held OrganizationPreferences
 * provider. get resolves the provider and passes the result to newInstance, which calls the view
 * model's constructor. The two create overloads differ only in provider type: the javax.inject one
 * is wrapped first.
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TroubleshootingViewModel_Factory implements Factory<TroubleshootingViewModel> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public TroubleshootingViewModel_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Only stores the provider, so OrganizationPreferences is not resolved until get is called.
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public TroubleshootingViewModel get() {
    // Resolves the provider on every call, so each view model receives whatever preferences
    // instance the binding supplies at that moment.
    return newInstance(organizationPreferencesProvider.get());
  }

  public static TroubleshootingViewModel_Factory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so that the field keeps a
    // single type.
    return new TroubleshootingViewModel_Factory(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static TroubleshootingViewModel_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new TroubleshootingViewModel_Factory(organizationPreferencesProvider);
  }

  /**
   * Lets callers build the view model from preferences they already hold, without going through a
   * provider.
   */
  public static TroubleshootingViewModel newInstance(
      OrganizationPreferences organizationPreferences) {
    return new TroubleshootingViewModel(organizationPreferences);
  }
}

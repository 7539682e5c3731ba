/*
 * Fills the two injected fields of a LegacyLockableActivity, the organization preferences and the
 * app user config repository, from providers held since construction. injectMembers draws one
 * value from each provider in a fixed order and writes it through the static setters. Other
 * injectors, such as the web-view activity's, also call these setters to fill the same inherited
 * fields.
 */
package com.lanvalio.features.shared.ui.base;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyLockableActivity_MembersInjector implements MembersInjector<LegacyLockableActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public LegacyLockableActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<LegacyLockableActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new LegacyLockableActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider);
  }

  public static MembersInjector<LegacyLockableActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // javax.inject providers are wrapped, so every instance of this injector stores Dagger
    // providers.
    return new LegacyLockableActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(LegacyLockableActivity instance) {
    // Each call asks the provider again, so an unscoped binding yields a fresh object for each
    // injected activity.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectOrganizationPreferences(LegacyLockableActivity instance,
      OrganizationPreferences organizationPreferences) {
    // Direct field write: the field must be at least package-visible, and a null argument is
    // stored as is.
    instance.organizationPreferences = organizationPreferences;
  }

  public static void injectAppUserConfigRepository(LegacyLockableActivity instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}

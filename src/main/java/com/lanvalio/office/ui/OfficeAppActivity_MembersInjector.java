/*
 * Fills the injectable fields of an OfficeAppActivity from four providers. injectMembers first
 * sets the two fields inherited from the lockable base activity through
 * LegacyLockableActivity_MembersInjector. It then sets the activity's own appUpdateManager and
 * organizationPrefs fields through the static helpers here. Two separate providers both supply
 * OrganizationPreferences, one for the inherited field and one for organizationPrefs. Each field
 * is filled from its own provider's get() call.
 */
package com.lanvalio.office.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import core.common.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfficeAppActivity_MembersInjector implements MembersInjector<OfficeAppActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Of the same type as organizationPreferencesProvider but kept separate; it feeds only the
   * organizationPrefs field.
   */
  private final Provider<OrganizationPreferences> organizationPrefsProvider;

  public OfficeAppActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<OrganizationPreferences> organizationPrefsProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.organizationPrefsProvider = organizationPrefsProvider;
  }

  /**
   * The overloads differ only in provider type, and the javax.inject one wraps each argument with
   * Providers.asDaggerProvider. Arguments must be given in the order base-class preferences, user
   * config repository, update manager, own preferences.
   */
  public static MembersInjector<OfficeAppActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<OrganizationPreferences> organizationPrefsProvider) {
    return new OfficeAppActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, appUpdateManagerProvider, organizationPrefsProvider);
  }

  public static MembersInjector<OfficeAppActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPrefsProvider) {
    return new OfficeAppActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(appUpdateManagerProvider), Providers.asDaggerProvider(organizationPrefsProvider));
  }

  @Override
  public void injectMembers(OfficeAppActivity instance) {
    // Base-class fields are assigned before the subclass's own, and each get() call may yield a
    // new object depending on the provider's scope.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectOrganizationPrefs(instance, organizationPrefsProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It assigns the field
   * directly with no null check.
   */
  public static void injectAppUpdateManager(OfficeAppActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  /**
   * Writes organizationPrefs directly. It is independent of the inherited organization preferences
   * field set through LegacyLockableActivity_MembersInjector.
   */
  public static void injectOrganizationPrefs(OfficeAppActivity instance,
      OrganizationPreferences organizationPrefs) {
    instance.organizationPrefs = organizationPrefs;
  }
}

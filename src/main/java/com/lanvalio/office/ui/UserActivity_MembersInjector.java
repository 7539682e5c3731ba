/*
 * Sets the dependencies of an existing UserActivity. injectMembers takes one value from each of
 * three providers stored at construction and writes them into the instance. Organization
 * preferences and the user-config repository go through LegacyLockableActivity_MembersInjector's
 * static setters; the update manager is assigned here. The two create overloads accept Dagger or
 * javax.inject providers.
 */
package com.lanvalio.office.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import core.common.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public UserActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new UserActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, appUpdateManagerProvider);
  }

  public static MembersInjector<UserActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor
    // only ever stores dagger.internal.Provider values, whichever overload the caller used.
    return new UserActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(appUpdateManagerProvider));
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Fields declared on the lockable parent are set first through the parent's helpers, then
    // UserActivity's own field; whether each get() returns a new or a shared object depends on the
    // provider's scope, not on this class.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  public static void injectAppUpdateManager(UserActivity instance,
      AppUpdateManager appUpdateManager) {
    // A plain field write with no null check, so appUpdateManager must be reachable from this
    // package; being static, it lets a caller set this one field without building an injector.
    instance.appUpdateManager = appUpdateManager;
  }
}

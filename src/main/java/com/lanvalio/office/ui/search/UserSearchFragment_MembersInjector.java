/*
 * Fills the organizationPreferences and appUserConfigRepository fields of a UserSearchFragment
 * that already exists, as Dagger members injection. injectMembers fetches one value from each
 * provider and passes it to the matching static setter, which assigns the field directly. Those
 * fields must therefore be reachable from this package, and they stay unset until injection runs.
 * The create overloads accept either Dagger providers or javax.inject providers; the latter are
 * wrapped before they are stored.
 */
package com.lanvalio.office.ui.search;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserSearchFragment_MembersInjector implements MembersInjector<UserSearchFragment> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UserSearchFragment_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<UserSearchFragment> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UserSearchFragment_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and then uses the same
   * constructor as the other overload.
   */
  public static MembersInjector<UserSearchFragment> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UserSearchFragment_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(UserSearchFragment instance) {
    // Fields are set in this order, organization preferences first. Every call to injectMembers
    // pulls fresh values from both providers.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance by passing the value directly.
   */
  public static void injectOrganizationPreferences(UserSearchFragment instance,
      OrganizationPreferences organizationPreferences) {
    instance.organizationPreferences = organizationPreferences;
  }

  public static void injectAppUserConfigRepository(UserSearchFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}

/*
 * Injects a CareplanActivity's three dependencies. injectMembers pulls organization preferences,
 * the app user config repository and a network service from their providers. The first two are
 * written through the static setters of LegacyLockableActivity_MembersInjector. Only the
 * networkService field is assigned in this class. Each injectMembers call requests values from the
 * providers again, so sharing depends on their scopes.
 */
package com.selsano.client.ui.careplan;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanActivity_MembersInjector implements MembersInjector<CareplanActivity> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public CareplanActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<CareplanActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new CareplanActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, networkServiceProvider);
  }

  /**
   * Overload for javax.inject providers: it wraps each one with Providers.asDaggerProvider, so all
   * three fields hold Dagger providers.
   */
  public static MembersInjector<CareplanActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new CareplanActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(networkServiceProvider));
  }

  @Override
  public void injectMembers(CareplanActivity instance) {
    // Members of the LegacyLockableActivity side are injected first, and this class's own field is
    // injected last.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
  }

  /**
   * Static, so a network service can be set directly, for example by an injector for a subclass,
   * without going through a provider.
   */
  public static void injectNetworkService(CareplanActivity instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }
}

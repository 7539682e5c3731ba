/*
 * Supplies AdminPermissionsRepository instances by holding one supplier for
 * AdminPermissionsPreferences and one for NetworkService. The static create overloads build the
 * factory from either supplier type. get then pulls a value from each supplier and passes both to
 * newInstance, which is the only place the repository constructor is called. Because the suppliers
 * are stored instead of their values, neither dependency is fetched until a repository is
 * requested.
 */
package com.lanvalio.office.repository;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdminPermissionsRepository_Factory implements Factory<AdminPermissionsRepository> {
  private final Provider<AdminPermissionsPreferences> preferencesProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public AdminPermissionsRepository_Factory(
      Provider<AdminPermissionsPreferences> preferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AdminPermissionsRepository get() {
    // Arguments are evaluated left to right, so preferences are fetched before the network
    // service, and every call constructs a new repository object.
    return newInstance(preferencesProvider.get(), networkServiceProvider.get());
  }

  public static AdminPermissionsRepository_Factory create(
      javax.inject.Provider<AdminPermissionsPreferences> preferencesProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps each javax.inject supplier with Providers.asDaggerProvider so that both create
    // overloads end up storing the same dagger.internal.Provider type.
    return new AdminPermissionsRepository_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(networkServiceProvider));
  }

  public static AdminPermissionsRepository_Factory create(
      Provider<AdminPermissionsPreferences> preferencesProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new AdminPermissionsRepository_Factory(preferencesProvider, networkServiceProvider);
  }

  public static AdminPermissionsRepository newInstance(AdminPermissionsPreferences preferences,
      NetworkService networkService) {
    return new AdminPermissionsRepository(preferences, networkService);
  }
}

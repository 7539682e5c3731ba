/*
 * Builds VisitsRepository instances from two providers: a network service and organization
 * preferences. The constructor only stores them. get() resolves both when called, network first,
 * and passes them to newInstance, which calls the repository constructor in the same argument
 * order. The javax create overload wraps each provider with Providers.asDaggerProvider, and the
 * other stores them unchanged.
 */
package com.selsano.client.repository.visits;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitsRepository_Factory implements Factory<VisitsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public VisitsRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public VisitsRepository get() {
    // Both providers are queried on every call, so each get() returns a new repository. If the
    // network provider fails, the preferences provider is never asked.
    return newInstance(networkServiceProvider.get(), organizationPreferencesProvider.get());
  }

  public static VisitsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VisitsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static VisitsRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VisitsRepository_Factory(networkServiceProvider, organizationPreferencesProvider);
  }

  public static VisitsRepository newInstance(NetworkService networkService,
      OrganizationPreferences organizationPreferences) {
    return new VisitsRepository(networkService, organizationPreferences);
  }
}

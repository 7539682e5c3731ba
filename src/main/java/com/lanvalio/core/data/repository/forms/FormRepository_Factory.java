/*
 * Produces FormRepository objects for Dagger from a network service provider and an organization
 * preferences provider. get resolves both providers and passes the results to newInstance, which
 * calls the FormRepository constructor, so each get returns a newly built repository. The create
 * overload that takes javax.inject providers wraps them with Providers.asDaggerProvider first.
 */
package com.lanvalio.core.data.repository.forms;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormRepository_Factory implements Factory<FormRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public FormRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public FormRepository get() {
    // The network service is fetched before the organization preferences because Java evaluates
    // arguments left to right. If the first lookup fails, the second is skipped.
    return newInstance(networkServiceProvider.get(), organizationPreferencesProvider.get());
  }

  public static FormRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new FormRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static FormRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new FormRepository_Factory(networkServiceProvider, organizationPreferencesProvider);
  }

  /**
   * Constructs the repository directly from resolved values, bypassing the stored providers.
   */
  public static FormRepository newInstance(NetworkService networkService,
      OrganizationPreferences organizationPreferences) {
    return new FormRepository(networkService, organizationPreferences);
  }
}

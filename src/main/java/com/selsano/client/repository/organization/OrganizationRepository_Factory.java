/*
 * Builds OrganizationRepository instances from three providers: network access, organization
 * preferences and analytics. The constructor only stores the providers, and nothing is resolved
 * until get() runs. get() pulls one value from each provider and hands them to newInstance. The
 * two static create overloads differ only in the provider type they accept. newInstance lets a
 * caller that already holds the three dependencies build a repository without any provider.
 */
package com.selsano.client.repository.organization;

import com.lanvalio.core.analytics.log.AnalyticServicesManager;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationRepository_Factory implements Factory<OrganizationRepository> {
  /**
   * Providers are held rather than values, so each dependency is looked up again on every get()
   * call.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AnalyticServicesManager> analyticServicesManagerProvider;

  public OrganizationRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.analyticServicesManagerProvider = analyticServicesManagerProvider;
  }

  @Override
  public OrganizationRepository get() {
    // Arguments are evaluated left to right, so the network, preferences and analytics providers
    // are queried in that order. Each call yields a new repository, though the dependencies inside
    // may be shared if their providers return the same object.
    return newInstance(networkServiceProvider.get(), organizationPreferencesProvider.get(), analyticServicesManagerProvider.get());
  }

  public static OrganizationRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    return new OrganizationRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(analyticServicesManagerProvider));
  }

  public static OrganizationRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    return new OrganizationRepository_Factory(networkServiceProvider, organizationPreferencesProvider, analyticServicesManagerProvider);
  }

  public static OrganizationRepository newInstance(NetworkService networkService,
      OrganizationPreferences organizationPreferences,
      AnalyticServicesManager analyticServicesManager) {
    return new OrganizationRepository(networkService, organizationPreferences, analyticServicesManager);
  }
}

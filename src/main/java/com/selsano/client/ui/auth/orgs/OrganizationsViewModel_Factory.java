/*
 * Creates OrganizationsViewModel instances from four stored providers. get() draws one value from
 * each provider and passes the values through newInstance, which calls the constructor. The create
 * overloads build the factory from either dagger.internal or javax.inject providers, and wrap the
 * latter with Providers.asDaggerProvider. The only state is the four final provider fields set in
 * the constructor.
 */
package com.selsano.client.ui.auth.orgs;

import com.selsano.client.repository.login.LoginRepository;
import com.selsano.client.repository.organization.OrganizationRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationsViewModel_Factory implements Factory<OrganizationsViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public OrganizationsViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public OrganizationsViewModel get() {
    // Providers are queried in constructor-parameter order: login repository, organization
    // repository, organization preferences, then app user config repository. Each call queries
    // them again, so sharing depends on how the providers are scoped.
    return newInstance(loginRepositoryProvider.get(), organizationRepositoryProvider.get(), organizationPreferencesProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static OrganizationsViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<OrganizationRepository> organizationRepositoryProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps each javax.inject provider so that the stored fields hold the dagger.internal Provider
    // type.
    return new OrganizationsViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(organizationRepositoryProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static OrganizationsViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // No wrapping is needed here, since the providers already have the dagger.internal type.
    return new OrganizationsViewModel_Factory(loginRepositoryProvider, organizationRepositoryProvider, organizationPreferencesProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Usable without any provider when all four dependencies are already at hand.
   */
  public static OrganizationsViewModel newInstance(LoginRepository loginRepository,
      OrganizationRepository organizationRepository,
      OrganizationPreferences organizationPreferences,
      AppUserConfigRepository appUserConfigRepository) {
    return new OrganizationsViewModel(loginRepository, organizationRepository, organizationPreferences, appUserConfigRepository);
  }
}

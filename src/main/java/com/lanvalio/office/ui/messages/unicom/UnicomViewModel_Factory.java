/*
 * Builds UnicomViewModel instances from four providers: auth preferences, the Unicom repository,
 * the organization helper and the app user config repository. The constructor only stores the
 * providers. Each get() call asks all four for a value and passes them, in constructor order, to
 * newInstance, which calls the view model's constructor. Both create overloads return a new
 * factory; the javax.inject overload first wraps each provider with Providers.asDaggerProvider.
 */
package com.lanvalio.office.ui.messages.unicom;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.office.repository.messages.UnicomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnicomViewModel_Factory implements Factory<UnicomViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is created until get() is called.
   */
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<UnicomRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UnicomViewModel_Factory(Provider<AuthPreferences> authPreferencesProvider,
      Provider<UnicomRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public UnicomViewModel get() {
    // Every call fetches all four dependencies from left to right before the view model exists. If
    // any provider's get throws, no view model is built.
    return newInstance(authPreferencesProvider.get(), repositoryProvider.get(), organizationHelperProvider.get(), appUserConfigRepositoryProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped separately. The wrapped providers keep the same argument
   * order as the Dagger overload below.
   */
  public static UnicomViewModel_Factory create(
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<UnicomRepository> repositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomViewModel_Factory(Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationHelperProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static UnicomViewModel_Factory create(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<UnicomRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomViewModel_Factory(authPreferencesProvider, repositoryProvider, organizationHelperProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Static entry that builds the view model from ready values, with no providers involved. get()
   * routes through it.
   */
  public static UnicomViewModel newInstance(AuthPreferences authPreferences,
      UnicomRepository repository, OrganizationHelper organizationHelper,
      AppUserConfigRepository appUserConfigRepository) {
    return new UnicomViewModel(authPreferences, repository, organizationHelper, appUserConfigRepository);
  }
}

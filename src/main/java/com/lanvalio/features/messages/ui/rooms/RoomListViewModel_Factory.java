/*
 * Builds RoomListViewModel instances for Dagger. The constructor stores four dependency providers,
 * and each get() call takes one value from each and hands them to newInstance, which calls the
 * view-model constructor. The two create overloads accept either javax.inject providers, which are
 * wrapped first, or Dagger providers, which are used directly.
 */
package com.lanvalio.features.messages.ui.rooms;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RoomListViewModel_Factory implements Factory<RoomListViewModel> {
  /**
   * Dependencies are held as providers, so none is resolved until get() is called.
   */
  private final Provider<MessagesRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public RoomListViewModel_Factory(Provider<MessagesRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public RoomListViewModel get() {
    // Values are fetched in constructor order: repository, organization helper, auth preferences,
    // then app-user config. Every call queries each provider again, so whether instances are
    // shared depends on the scope of those bindings.
    return newInstance(repositoryProvider.get(), organizationHelperProvider.get(), authPreferencesProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static RoomListViewModel_Factory create(
      javax.inject.Provider<MessagesRepository> repositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger provider type
    // that the single constructor takes.
    return new RoomListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationHelperProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static RoomListViewModel_Factory create(
      Provider<MessagesRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new RoomListViewModel_Factory(repositoryProvider, organizationHelperProvider, authPreferencesProvider, appUserConfigRepositoryProvider);
  }

  /**
   * This is static, so callers with ready values can construct the view model without a factory
   * instance.
   */
  public static RoomListViewModel newInstance(MessagesRepository repository,
      OrganizationHelper organizationHelper, AuthPreferences authPreferences,
      AppUserConfigRepository appUserConfigRepository) {
    return new RoomListViewModel(repository, organizationHelper, authPreferences, appUserConfigRepository);
  }
}

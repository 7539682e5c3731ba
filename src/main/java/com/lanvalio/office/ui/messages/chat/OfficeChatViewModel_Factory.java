/*
 * Builds OfficeChatViewModel instances from four dependencies. get() asks each stored provider in
 * turn for auth preferences, a chat repository, an organization helper and the app user config
 * repository. newInstance then passes them to the constructor in that same order. Both create
 * overloads produce the same factory; the javax.inject one wraps each provider first.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.office.repository.messages.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfficeChatViewModel_Factory implements Factory<OfficeChatViewModel> {
  /**
   * Providers are stored instead of values, so each get() asks all four again and builds a new
   * view model.
   */
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public OfficeChatViewModel_Factory(Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public OfficeChatViewModel get() {
    // Java evaluates the arguments left to right, so if a provider throws, the later providers are
    // never asked and no view model is built.
    return newInstance(authPreferencesProvider.get(), repositoryProvider.get(), organizationHelperProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static OfficeChatViewModel_Factory create(
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<ChatRepository> repositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each javax.inject provider is wrapped separately, in the same order the constructor expects.
    return new OfficeChatViewModel_Factory(Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationHelperProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static OfficeChatViewModel_Factory create(Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new OfficeChatViewModel_Factory(authPreferencesProvider, repositoryProvider, organizationHelperProvider, appUserConfigRepositoryProvider);
  }

  public static OfficeChatViewModel newInstance(AuthPreferences authPreferences,
      ChatRepository repository, OrganizationHelper organizationHelper,
      AppUserConfigRepository appUserConfigRepository) {
    // The arguments must follow the constructor's parameter order. Any added or reordered
    // constructor parameter must be matched here, in get() and in both create overloads.
    return new OfficeChatViewModel(authPreferences, repository, organizationHelper, appUserConfigRepository);
  }
}

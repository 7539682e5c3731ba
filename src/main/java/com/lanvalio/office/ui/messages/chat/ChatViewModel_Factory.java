/*
 * Creates ChatViewModel from four dependencies: auth preferences, the chat repository, the
 * organization helper and the user config repository. Each dependency sits behind its own
 * provider, and get reads all four at call time before passing them to newInstance. Every get call
 * therefore returns a new view model whose dependencies follow the scope of their providers. The
 * constructor and create only store the providers and read none of them, so building this factory
 * builds no dependency.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.office.repository.messages.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ChatViewModel_Factory(Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are read left to right in constructor order. Because all four parameter types
    // differ, swapping two arguments would fail to compile rather than silently mix them up.
    return newInstance(authPreferencesProvider.get(), repositoryProvider.get(), organizationHelperProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<AuthPreferences> authPreferencesProvider,
      Provider<ChatRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ChatViewModel_Factory(authPreferencesProvider, repositoryProvider, organizationHelperProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Static path that builds the view model from ready values without touching any provider.
   */
  public static ChatViewModel newInstance(AuthPreferences authPreferences, ChatRepository repository,
      OrganizationHelper organizationHelper, AppUserConfigRepository appUserConfigRepository) {
    return new ChatViewModel(authPreferences, repository, organizationHelper, appUserConfigRepository);
  }
}

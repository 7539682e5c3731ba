/*
 * Builds MessageCountsViewModel instances for Dagger. The constructor stores four dependency
 * providers, and each get() call takes one value from each provider and passes them to
 * newInstance, which calls the view-model constructor. The two create overloads accept either
 * javax.inject providers, which are wrapped first, or Dagger's own providers, which are used as
 * they are.
 */
package com.lanvalio.features.messages.ui.counts;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessageCountsViewModel_Factory implements Factory<MessageCountsViewModel> {
  /**
   * Dependencies are kept as providers rather than values, so nothing is resolved until get()
   * runs.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public MessageCountsViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public MessageCountsViewModel get() {
    // Arguments are fetched in constructor order: repository, organization helper, auth
    // preferences, then app-user config. Each call asks every provider again, so whether instances
    // are shared depends on how those bindings are scoped.
    return newInstance(messagesRepositoryProvider.get(), organizationHelperProvider.get(), authPreferencesProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static MessageCountsViewModel_Factory create(
      javax.inject.Provider<MessagesRepository> messagesRepositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider so that the single constructor,
    // which takes Dagger providers, can accept them.
    return new MessageCountsViewModel_Factory(Providers.asDaggerProvider(messagesRepositoryProvider), Providers.asDaggerProvider(organizationHelperProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static MessageCountsViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new MessageCountsViewModel_Factory(messagesRepositoryProvider, organizationHelperProvider, authPreferencesProvider, appUserConfigRepositoryProvider);
  }

  /**
   * This is static, so code that already holds the four values can build the view model without a
   * factory instance.
   */
  public static MessageCountsViewModel newInstance(MessagesRepository messagesRepository,
      OrganizationHelper organizationHelper, AuthPreferences authPreferences,
      AppUserConfigRepository appUserConfigRepository) {
    return new MessageCountsViewModel(messagesRepository, organizationHelper, authPreferences, appUserConfigRepository);
  }
}

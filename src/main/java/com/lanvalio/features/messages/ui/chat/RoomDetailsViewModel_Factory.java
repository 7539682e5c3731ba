/*
 * Builds RoomDetailsViewModel instances for the dependency graph from four providers: a messages
 * repository, an app user config repository, auth preferences and an organization helper. get
 * resolves each provider and passes the values to newInstance, which calls the constructor
 * directly. The two create overloads differ only in the provider type they accept, and the
 * javax.inject form is adapted first. Nothing is cached here, so every get call yields a new view
 * model.
 */
package com.lanvalio.features.messages.ui.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;
import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RoomDetailsViewModel_Factory implements Factory<RoomDetailsViewModel> {
  /**
   * Providers are stored rather than values, so dependencies are resolved only when get runs.
   */
  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public RoomDetailsViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  @Override
  public RoomDetailsViewModel get() {
    // Each provider is resolved on every call, in the same order as newInstance's parameters;
    // reordering here must match newInstance and the constructor.
    return newInstance(messagesRepositoryProvider.get(), appUserConfigRepositoryProvider.get(), authPreferencesProvider.get(), organizationHelperProvider.get());
  }

  public static RoomDetailsViewModel_Factory create(
      javax.inject.Provider<MessagesRepository> messagesRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Adapts each javax.inject provider separately and keeps the argument positions identical to
    // the field order.
    return new RoomDetailsViewModel_Factory(Providers.asDaggerProvider(messagesRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static RoomDetailsViewModel_Factory create(
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new RoomDetailsViewModel_Factory(messagesRepositoryProvider, appUserConfigRepositoryProvider, authPreferencesProvider, organizationHelperProvider);
  }

  /**
   * Static entry point that skips the providers, so callers or tests can pass ready-made
   * dependencies.
   */
  public static RoomDetailsViewModel newInstance(MessagesRepository messagesRepository,
      AppUserConfigRepository appUserConfigRepository, AuthPreferences authPreferences,
      OrganizationHelper organizationHelper) {
    return new RoomDetailsViewModel(messagesRepository, appUserConfigRepository, authPreferences, organizationHelper);
  }
}

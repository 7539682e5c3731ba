/*
 * Builds SettingsViewModel instances from four providers: security preferences, the network
 * service, analytics and the sync manager. get reads all four in that order and passes them to
 * newInstance, which calls the view model constructor with the same argument order. The two create
 * overloads differ only in provider type, and javax.inject providers are wrapped through
 * Providers.asDaggerProvider before construction.
 */
package com.lanvalio.features.shared.ui.settings;

import com.lanvalio.core.data.repository.analytics.AnalyticsRepository;
import com.lanvalio.core.data.repository.sync.SyncManager;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The factory never caches what
   * the providers return.
   */
  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  public SettingsViewModel_Factory(
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SyncManager> syncManagerProvider) {
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are queried left to right on each call, so every call returns a new
    // SettingsViewModel. A provider that throws stops the later ones from being read.
    return newInstance(securityPreferencesManagerProvider.get(), networkServiceProvider.get(), analyticsRepositoryProvider.get(), syncManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<AnalyticsRepository> analyticsRepositoryProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider) {
    return new SettingsViewModel_Factory(Providers.asDaggerProvider(securityPreferencesManagerProvider), Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(analyticsRepositoryProvider), Providers.asDaggerProvider(syncManagerProvider));
  }

  public static SettingsViewModel_Factory create(
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SyncManager> syncManagerProvider) {
    return new SettingsViewModel_Factory(securityPreferencesManagerProvider, networkServiceProvider, analyticsRepositoryProvider, syncManagerProvider);
  }

  /**
   * Calls the constructor directly, so other code can build the view model from plain values
   * without providers.
   */
  public static SettingsViewModel newInstance(
      SecurityPreferencesManager securityPreferencesManager, NetworkService networkService,
      AnalyticsRepository analyticsRepository, SyncManager syncManager) {
    return new SettingsViewModel(securityPreferencesManager, networkService, analyticsRepository, syncManager);
  }
}

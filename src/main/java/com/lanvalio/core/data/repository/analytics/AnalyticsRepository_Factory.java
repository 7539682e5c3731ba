/*
 * Supplies AnalyticsRepository instances to Dagger from three providers: an Android Context, a
 * NetworkService and AppConfigPreferences. get resolves all three at call time and passes them to
 * newInstance, which invokes the constructor with the same argument order. The two create
 * overloads let callers pass either javax.inject or Dagger providers.
 */
package com.lanvalio.core.data.repository.analytics;

import android.content.Context;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public AnalyticsRepository_Factory(Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Providers are read left to right, context first, and each call constructs a separate
    // repository; which Context arrives is decided by the binding behind contextProvider.
    return newInstance(contextProvider.get(), networkServiceProvider.get(), appConfigPreferencesProvider.get());
  }

  public static AnalyticsRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Every javax.inject provider is adapted with Providers.asDaggerProvider before being stored;
    // the overload below keeps Dagger providers unchanged.
    return new AnalyticsRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static AnalyticsRepository_Factory create(Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new AnalyticsRepository_Factory(contextProvider, networkServiceProvider, appConfigPreferencesProvider);
  }

  public static AnalyticsRepository newInstance(Context context, NetworkService networkService,
      AppConfigPreferences appConfigPreferences) {
    // Argument order here must stay in step with the AnalyticsRepository constructor, since get
    // relies on this method for construction.
    return new AnalyticsRepository(context, networkService, appConfigPreferences);
  }
}

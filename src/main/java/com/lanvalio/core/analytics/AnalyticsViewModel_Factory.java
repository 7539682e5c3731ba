/*
 * Builds AnalyticsViewModel instances for Dagger. The factory keeps one provider per constructor
 * argument. Each get() call asks all three providers for a value and hands them to newInstance,
 * which calls the constructor. The two create overloads differ only in provider type, so callers
 * holding either javax.inject or Dagger providers end up with the same factory.
 */
package com.lanvalio.core.analytics;

import android.content.Context;

import com.lanvalio.core.analytics.log.AnalyticServicesManager;
import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsViewModel_Factory implements Factory<AnalyticsViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AnalyticServicesManager> analyticServicesManagerProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public AnalyticsViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.analyticServicesManagerProvider = analyticServicesManagerProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public AnalyticsViewModel get() {
    // The providers are read in constructor-argument order on every call, so each get() builds a
    // new view model; whether its dependencies are shared depends on how each provider is bound.
    return newInstance(applicationContextProvider.get(), analyticServicesManagerProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static AnalyticsViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so the fields can keep
    // the Dagger provider type.
    return new AnalyticsViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(analyticServicesManagerProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static AnalyticsViewModel_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new AnalyticsViewModel_Factory(applicationContextProvider, analyticServicesManagerProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Static so a component can construct the view model straight from already-resolved values,
   * without creating a factory.
   */
  public static AnalyticsViewModel newInstance(Context applicationContext,
      AnalyticServicesManager analyticServicesManager,
      AppUserConfigRepository appUserConfigRepository) {
    return new AnalyticsViewModel(applicationContext, analyticServicesManager, appUserConfigRepository);
  }
}

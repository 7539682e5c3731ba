/*
 * Builds AnalyticServicesManager objects for Dagger from four providers held as fields: Context,
 * OrganizationPreferences, FirebaseRepository and AppUserConfigRepository. The create overloads
 * either take the providers as they are or adapt them first. get resolves each provider at call
 * time and hands the four values to newInstance, which calls the constructor. No instance is
 * cached here, so each get call yields a new manager built from whatever the providers return at
 * that moment.
 */
package com.lanvalio.core.analytics.log;

import android.content.Context;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.analytics.FirebaseRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticServicesManager_Factory implements Factory<AnalyticServicesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<FirebaseRepository> firebaseRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public AnalyticServicesManager_Factory(Provider<Context> contextProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  /**
   * Providers are resolved only when get is called, left to right in constructor-parameter order;
   * a provider that throws stops construction before the manager exists.
   */
  @Override
  public AnalyticServicesManager get() {
    return newInstance(contextProvider.get(), organizationPreferencesProvider.get(), firebaseRepositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * stored fields all hold the Dagger provider type whichever overload was used.
   */
  public static AnalyticServicesManager_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<FirebaseRepository> firebaseRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new AnalyticServicesManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(firebaseRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static AnalyticServicesManager_Factory create(Provider<Context> contextProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new AnalyticServicesManager_Factory(contextProvider, organizationPreferencesProvider, firebaseRepositoryProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Builds a manager from ready values without any provider; get delegates here, so both paths run
   * the same constructor call.
   */
  public static AnalyticServicesManager newInstance(Context context,
      OrganizationPreferences organizationPreferences, FirebaseRepository firebaseRepository,
      AppUserConfigRepository appUserConfigRepository) {
    return new AnalyticServicesManager(context, organizationPreferences, firebaseRepository, appUserConfigRepository);
  }
}

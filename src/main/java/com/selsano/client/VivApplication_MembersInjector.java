/*
 * Fills six fields of a VivApplication from providers held by this injector. Either create
 * overload builds an instance. The javax.inject variant first wraps each provider as a Dagger
 * provider, so both paths store the same field types. injectMembers then asks each provider for a
 * value in turn and hands it to the matching static setter, which assigns the field directly on
 * the instance. Because the setters are public and static, a single field can also be set without
 * building an injector.
 */
package com.selsano.client;

import androidx.hilt.work.HiltWorkerFactory;

import com.lanvalio.core.analytics.log.AnalyticServicesManager;
import com.lanvalio.core.data.repository.sync.SyncManager;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.auth.SSOPreferences;
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivApplication_MembersInjector implements MembersInjector<VivApplication> {
  /**
   * Providers are stored, not their values; a value is only obtained when injectMembers runs.
   */
  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<SSOPreferences> ssoPreferencesProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<AnalyticServicesManager> analyticServicesManagerProvider;

  /**
   * Stores the six providers unchanged with no null checks, so a null provider only fails later,
   * when injectMembers calls get on it.
   */
  public VivApplication_MembersInjector(
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<SyncManager> syncManagerProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.ssoPreferencesProvider = ssoPreferencesProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.analyticServicesManagerProvider = analyticServicesManagerProvider;
  }

  public static MembersInjector<VivApplication> create(
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<SyncManager> syncManagerProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    return new VivApplication_MembersInjector(securityPreferencesManagerProvider, authPreferencesProvider, ssoPreferencesProvider, workerFactoryProvider, syncManagerProvider, analyticServicesManagerProvider);
  }

  /**
   * Overload for callers holding javax.inject providers; it converts each one so that the
   * constructor and injectMembers only deal with one provider type.
   */
  public static MembersInjector<VivApplication> create(
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<SSOPreferences> ssoPreferencesProvider,
      javax.inject.Provider<HiltWorkerFactory> workerFactoryProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider,
      javax.inject.Provider<AnalyticServicesManager> analyticServicesManagerProvider) {
    return new VivApplication_MembersInjector(Providers.asDaggerProvider(securityPreferencesManagerProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(ssoPreferencesProvider), Providers.asDaggerProvider(workerFactoryProvider), Providers.asDaggerProvider(syncManagerProvider), Providers.asDaggerProvider(analyticServicesManagerProvider));
  }

  @Override
  public void injectMembers(VivApplication instance) {
    injectSecurityPreferencesManager(instance, securityPreferencesManagerProvider.get());
    injectAuthPreferences(instance, authPreferencesProvider.get());
    injectSsoPreferences(instance, ssoPreferencesProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectAnalyticServicesManager(instance, analyticServicesManagerProvider.get());
  }

  /**
   * Each setter writes the field directly, overwriting any earlier value, and does not check the
   * argument; the field must be visible from this package for the assignment to compile.
   */
  public static void injectSecurityPreferencesManager(VivApplication instance,
      SecurityPreferencesManager securityPreferencesManager) {
    instance.securityPreferencesManager = securityPreferencesManager;
  }

  public static void injectAuthPreferences(VivApplication instance,
      AuthPreferences authPreferences) {
    instance.authPreferences = authPreferences;
  }

  public static void injectSsoPreferences(VivApplication instance, SSOPreferences ssoPreferences) {
    instance.ssoPreferences = ssoPreferences;
  }

  public static void injectWorkerFactory(VivApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectSyncManager(VivApplication instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectAnalyticServicesManager(VivApplication instance,
      AnalyticServicesManager analyticServicesManager) {
    instance.analyticServicesManager = analyticServicesManager;
  }
}

/*
 * Builds the NetworkService binding for Dagger from four inputs: AuthPreferences, UrlProvider,
 * NetworkUserAgent and AppConfigPreferences. Each input has its own provider field. All four are
 * resolved together when get runs and passed in that fixed order to
 * DataServicesProvider.INSTANCE.provideNetworkServiceWrapper. The create overloads let callers
 * holding either javax.inject or Dagger provider types build the factory, and the returned service
 * is checked for null before it is handed back.
 */
package com.lanvalio.core.data.di;

import com.selsano.core.model.NetworkUserAgent;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.network.UrlProvider;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataServicesProvider_ProvideNetworkServiceWrapperFactory implements Factory<NetworkService> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  /**
   * Despite its name, this is a provider of UrlProvider, and its get yields the UrlProvider value
   * passed on to the module method.
   */
  private final Provider<UrlProvider> urlProvider;

  private final Provider<NetworkUserAgent> networkUserAgentProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public DataServicesProvider_ProvideNetworkServiceWrapperFactory(
      Provider<AuthPreferences> authPreferencesProvider, Provider<UrlProvider> urlProvider,
      Provider<NetworkUserAgent> networkUserAgentProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.urlProvider = urlProvider;
    this.networkUserAgentProvider = networkUserAgentProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public NetworkService get() {
    // Resolution order matches the parameter order of provideNetworkServiceWrapper; a provider
    // that throws aborts the call before the module method runs.
    return provideNetworkServiceWrapper(authPreferencesProvider.get(), urlProvider.get(), networkUserAgentProvider.get(), appConfigPreferencesProvider.get());
  }

  public static DataServicesProvider_ProvideNetworkServiceWrapperFactory create(
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<UrlProvider> urlProvider,
      javax.inject.Provider<NetworkUserAgent> networkUserAgentProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Each javax.inject provider is wrapped separately, so the four fields all hold Dagger
    // providers whichever overload was used.
    return new DataServicesProvider_ProvideNetworkServiceWrapperFactory(Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(urlProvider), Providers.asDaggerProvider(networkUserAgentProvider), Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static DataServicesProvider_ProvideNetworkServiceWrapperFactory create(
      Provider<AuthPreferences> authPreferencesProvider, Provider<UrlProvider> urlProvider,
      Provider<NetworkUserAgent> networkUserAgentProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new DataServicesProvider_ProvideNetworkServiceWrapperFactory(authPreferencesProvider, urlProvider, networkUserAgentProvider, appConfigPreferencesProvider);
  }

  public static NetworkService provideNetworkServiceWrapper(AuthPreferences authPreferences,
      UrlProvider urlProvider, NetworkUserAgent networkUserAgent,
      AppConfigPreferences appConfigPreferences) {
    return Preconditions.checkNotNullFromProvides(DataServicesProvider.INSTANCE.provideNetworkServiceWrapper(authPreferences, urlProvider, networkUserAgent, appConfigPreferences));
  }
}

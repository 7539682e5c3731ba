/*
 * Builds the UrlProvider from OrganizationPreferences: get() pulls the preferences from the
 * injected provider, hands them to the NetworkServiceComponentsProvider singleton and rejects a
 * null result. Because the preferences are fetched on every get(), each call passes whatever
 * instance that provider yields at that moment.
 */
package com.selsano.client.di;

import com.lanvalio.core.network.UrlProvider;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkServiceComponentsProvider_ProvideUrlProviderFactory implements Factory<UrlProvider> {
  /**
   * Held rather than resolved, so the preferences are fetched only when get() runs.
   */
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public NetworkServiceComponentsProvider_ProvideUrlProviderFactory(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public UrlProvider get() {
    return provideUrlProvider(organizationPreferencesProvider.get());
  }

  /**
   * Overload for callers holding a javax.inject.Provider; it is wrapped into Dagger's provider
   * type before the constructor receives it.
   */
  public static NetworkServiceComponentsProvider_ProvideUrlProviderFactory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new NetworkServiceComponentsProvider_ProvideUrlProviderFactory(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static NetworkServiceComponentsProvider_ProvideUrlProviderFactory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new NetworkServiceComponentsProvider_ProvideUrlProviderFactory(organizationPreferencesProvider);
  }

  public static UrlProvider provideUrlProvider(OrganizationPreferences organizationPreferences) {
    return Preconditions.checkNotNullFromProvides(NetworkServiceComponentsProvider.INSTANCE.provideUrlProvider(organizationPreferences));
  }
}

/*
 * Builds LoginRepository instances for Dagger from five dependencies: the network service, auth
 * and SSO preferences, app configuration preferences and a RoomWrapper. The constructor stores one
 * provider per dependency. get() reads all five, in constructor order, and passes them to
 * newInstance. The create overloads differ only in whether the providers arrive as javax.inject
 * providers, which are wrapped one by one, or already as Dagger providers.
 */
package com.selsano.client.repository.login;

import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.auth.SSOPreferences;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<SSOPreferences> ssoPreferencesProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  private final Provider<RoomWrapper> roomWrapperProvider;

  // The providers are only stored here, not called, so building the factory creates none of the
  // five dependencies. Each parameter has a distinct type, so a caller passing them in the wrong
  // order fails to compile instead of misrouting a dependency.
  public LoginRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.ssoPreferencesProvider = ssoPreferencesProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
    this.roomWrapperProvider = roomWrapperProvider;
  }

  @Override
  public LoginRepository get() {
    // Arguments are evaluated left to right. If, for example, the SSOPreferences provider throws,
    // the app-config and RoomWrapper providers are never called and no repository is built.
    return newInstance(networkServiceProvider.get(), authPreferencesProvider.get(), ssoPreferencesProvider.get(), appConfigPreferencesProvider.get(), roomWrapperProvider.get());
  }

  public static LoginRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<SSOPreferences> ssoPreferencesProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider,
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider, in the
    // same order as the constructor parameters.
    return new LoginRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(ssoPreferencesProvider), Providers.asDaggerProvider(appConfigPreferencesProvider), Providers.asDaggerProvider(roomWrapperProvider));
  }

  public static LoginRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    // Passes the providers through unchanged, so no extra wrapping layer is added when they are
    // already Dagger providers.
    return new LoginRepository_Factory(networkServiceProvider, authPreferencesProvider, ssoPreferencesProvider, appConfigPreferencesProvider, roomWrapperProvider);
  }

  public static LoginRepository newInstance(NetworkService networkService,
      AuthPreferences authPreferences, SSOPreferences ssoPreferences,
      AppConfigPreferences appConfigPreferences, RoomWrapper roomWrapper) {
    // Builds a LoginRepository from already resolved dependencies, bypassing the providers
    // entirely. The five values reach the constructor in the order received.
    return new LoginRepository(networkService, authPreferences, ssoPreferences, appConfigPreferences, roomWrapper);
  }
}

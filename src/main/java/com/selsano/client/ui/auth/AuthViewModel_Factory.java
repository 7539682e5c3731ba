/*
 * Builds AuthViewModel instances from three stored providers. The constructor only keeps the
 * providers. get() pulls one value from each provider and passes the values to newInstance, which
 * calls the view model constructor directly. The two create overloads differ only in provider
 * type: javax.inject providers are first wrapped as dagger.internal ones, and the others are
 * stored as given.
 */
package com.selsano.client.ui.auth;

import android.content.Context;

import com.selsano.client.repository.login.LoginRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<Context> applicationContextProvider;

  public AuthViewModel_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each call queries every provider again, so whether instances are shared depends on how those
    // providers are scoped. Arguments go in constructor order: network service, login repository,
    // then application context.
    return newInstance(networkServiceProvider.get(), loginRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static AuthViewModel_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<LoginRepository> loginRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new AuthViewModel_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(loginRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static AuthViewModel_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new AuthViewModel_Factory(networkServiceProvider, loginRepositoryProvider, applicationContextProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a view model without any
   * provider.
   */
  public static AuthViewModel newInstance(NetworkService networkService,
      LoginRepository loginRepository, Context applicationContext) {
    return new AuthViewModel(networkService, loginRepository, applicationContext);
  }
}

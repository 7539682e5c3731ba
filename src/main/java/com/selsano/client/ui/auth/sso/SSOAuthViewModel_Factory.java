/*
 * Builds SSOAuthViewModel instances from a stored LoginRepository provider. The create overloads
 * accept either provider type, and newInstance performs the construction.
 */
package com.selsano.client.ui.auth.sso;

import com.selsano.client.repository.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SSOAuthViewModel_Factory implements Factory<SSOAuthViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public SSOAuthViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SSOAuthViewModel get() {
    // The repository is fetched from the provider each time, and each call constructs a separate
    // view model.
    return newInstance(loginRepositoryProvider.get());
  }

  public static SSOAuthViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before storing it.
    return new SSOAuthViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider));
  }

  public static SSOAuthViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SSOAuthViewModel_Factory(loginRepositoryProvider);
  }

  public static SSOAuthViewModel newInstance(LoginRepository loginRepository) {
    return new SSOAuthViewModel(loginRepository);
  }
}

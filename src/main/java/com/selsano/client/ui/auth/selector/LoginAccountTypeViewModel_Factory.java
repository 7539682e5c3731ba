/*
 * Builds LoginAccountTypeViewModel instances for Dagger from a stored LoginRepository provider.
 * The create overloads wrap that provider, and newInstance performs the construction.
 */
package com.selsano.client.ui.auth.selector;

import com.selsano.client.repository.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginAccountTypeViewModel_Factory implements Factory<LoginAccountTypeViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginAccountTypeViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginAccountTypeViewModel get() {
    // A repository is requested from the provider on every call, so each get constructs a separate
    // view model.
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginAccountTypeViewModel_Factory create(
      javax.inject.Provider<LoginRepository> loginRepositoryProvider) {
    // A javax.inject provider is adapted to Dagger's Provider type before it is stored.
    return new LoginAccountTypeViewModel_Factory(Providers.asDaggerProvider(loginRepositoryProvider));
  }

  public static LoginAccountTypeViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginAccountTypeViewModel_Factory(loginRepositoryProvider);
  }

  public static LoginAccountTypeViewModel newInstance(LoginRepository loginRepository) {
    return new LoginAccountTypeViewModel(loginRepository);
  }
}

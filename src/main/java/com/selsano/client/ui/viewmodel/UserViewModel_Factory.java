/*
 * Builds UserViewModel instances from an AppUserConfigRepository provider. get() pulls a
 * repository and passes it to newInstance, which calls the constructor. Both create overloads
 * yield the same factory.
 */
package com.selsano.client.ui.viewmodel;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UserViewModel_Factory(Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Asks the provider on each call, so every get() produces a new view model, and the provider's
    // scope governs repository sharing.
    return newInstance(appUserConfigRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider through Providers.asDaggerProvider for the stored field.
   */
  public static UserViewModel_Factory create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UserViewModel_Factory(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static UserViewModel_Factory create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UserViewModel_Factory(appUserConfigRepositoryProvider);
  }

  /**
   * Static, so a caller with a repository in hand can build the view model without a factory.
   */
  public static UserViewModel newInstance(AppUserConfigRepository appUserConfigRepository) {
    return new UserViewModel(appUserConfigRepository);
  }
}

/*
 * Dagger factory for UserConfigViewModel. get reads an AppUserConfigRepository from the stored
 * provider and builds the view model through newInstance, so each get call yields a new instance.
 * The static create overloads accept either provider type, and newInstance can also be called
 * directly with a repository.
 */
package com.selsano.family.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserConfigViewModel_Factory implements Factory<UserConfigViewModel> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UserConfigViewModel_Factory(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public UserConfigViewModel get() {
    return newInstance(appUserConfigRepositoryProvider.get());
  }

  public static UserConfigViewModel_Factory create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Converts the javax.inject provider to a Dagger Provider so the single constructor serves
    // both overloads.
    return new UserConfigViewModel_Factory(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static UserConfigViewModel_Factory create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UserConfigViewModel_Factory(appUserConfigRepositoryProvider);
  }

  public static UserConfigViewModel newInstance(AppUserConfigRepository appUserConfigRepository) {
    return new UserConfigViewModel(appUserConfigRepository);
  }
}

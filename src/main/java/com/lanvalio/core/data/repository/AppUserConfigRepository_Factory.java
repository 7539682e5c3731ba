/*
 * Supplies AppUserConfigRepository instances to Dagger. The factory holds a provider for
 * AppConfigPreferences, and each get pulls a value from it and hands it to the repository
 * constructor through newInstance. The two create overloads differ only in whether they take a
 * javax.inject or a Dagger Provider.
 */
package com.lanvalio.core.data.repository;

import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppUserConfigRepository_Factory implements Factory<AppUserConfigRepository> {
  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public AppUserConfigRepository_Factory(
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public AppUserConfigRepository get() {
    // A new repository is built on every call; whether the preferences object is shared between
    // them depends on how its provider is scoped.
    return newInstance(appConfigPreferencesProvider.get());
  }

  public static AppUserConfigRepository_Factory create(
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new AppUserConfigRepository_Factory(Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static AppUserConfigRepository_Factory create(
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new AppUserConfigRepository_Factory(appConfigPreferencesProvider);
  }

  public static AppUserConfigRepository newInstance(AppConfigPreferences appConfigPreferences) {
    return new AppUserConfigRepository(appConfigPreferences);
  }
}

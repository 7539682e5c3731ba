/*
 * Turns the SharedPreferences from encryptedPreferencesProvider into AppConfigPreferences through
 * the PreferencesProvider singleton's provideAppConfigPreferences method. Both create overloads
 * just store the provider; get() resolves it on every call and delegates to the static helper,
 * which any caller holding a SharedPreferences can also use directly.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideAppConfigPreferencesFactory implements Factory<AppConfigPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideAppConfigPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public AppConfigPreferences get() {
    return provideAppConfigPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideAppConfigPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    // asDaggerProvider adapts the javax.inject provider so it fits the constructor.
    return new PreferencesProvider_ProvideAppConfigPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideAppConfigPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAppConfigPreferencesFactory(encryptedPreferencesProvider);
  }

  public static AppConfigPreferences provideAppConfigPreferences(
      SharedPreferences encryptedPreferences) {
    // A null from the module method triggers a NullPointerException here via
    // checkNotNullFromProvides; a non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideAppConfigPreferences(encryptedPreferences));
  }
}

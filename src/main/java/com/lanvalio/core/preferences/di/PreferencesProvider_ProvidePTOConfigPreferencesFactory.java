/*
 * Supplies PTOConfigPreferences by passing the SharedPreferences from encryptedPreferencesProvider
 * to PreferencesProvider.INSTANCE.providePTOConfigPreferences. Neither the constructor nor create
 * touches the provider; it is resolved only in get(), once for each call, and the value is routed
 * through the static providePTOConfigPreferences, so direct callers get the same null check.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvidePTOConfigPreferencesFactory implements Factory<PTOConfigPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvidePTOConfigPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public PTOConfigPreferences get() {
    return providePTOConfigPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvidePTOConfigPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    // asDaggerProvider wraps the javax.inject provider for the constructor.
    return new PreferencesProvider_ProvidePTOConfigPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvidePTOConfigPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvidePTOConfigPreferencesFactory(encryptedPreferencesProvider);
  }

  public static PTOConfigPreferences providePTOConfigPreferences(
      SharedPreferences encryptedPreferences) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException;
    // otherwise the value is returned as is.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.providePTOConfigPreferences(encryptedPreferences));
  }
}

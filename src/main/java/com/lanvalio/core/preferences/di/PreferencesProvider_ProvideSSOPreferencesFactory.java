/*
 * Produces SSOPreferences by feeding the encrypted SharedPreferences to
 * PreferencesProvider.INSTANCE.provideSSOPreferences. Construction only stores the provider; each
 * get() resolves it and calls the static provideSSOPreferences, which delegates to the module
 * method and checks the result. create accepts either an internal Provider, stored as is, or a
 * javax.inject one, wrapped first.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.auth.SSOPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideSSOPreferencesFactory implements Factory<SSOPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideSSOPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public SSOPreferences get() {
    return provideSSOPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideSSOPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideSSOPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideSSOPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideSSOPreferencesFactory(encryptedPreferencesProvider);
  }

  public static SSOPreferences provideSSOPreferences(SharedPreferences encryptedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so the failure appears at injection rather than on first use.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideSSOPreferences(encryptedPreferences));
  }
}

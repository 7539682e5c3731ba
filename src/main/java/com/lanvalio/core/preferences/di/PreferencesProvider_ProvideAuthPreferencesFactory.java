/*
 * Supplies AuthPreferences by handing the SharedPreferences from encryptedPreferencesProvider to
 * PreferencesProvider.INSTANCE.provideAuthPreferences. The factory holds only the provider; every
 * get() resolves it anew and returns whatever the module method builds, after a null check. create
 * either stores a given internal Provider or first adapts a javax.inject one.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.auth.AuthPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideAuthPreferencesFactory implements Factory<AuthPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideAuthPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public AuthPreferences get() {
    return provideAuthPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideAuthPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAuthPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideAuthPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAuthPreferencesFactory(encryptedPreferencesProvider);
  }

  public static AuthPreferences provideAuthPreferences(SharedPreferences encryptedPreferences) {
    // Returning null from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so consumers never receive a null AuthPreferences from this path.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideAuthPreferences(encryptedPreferences));
  }
}

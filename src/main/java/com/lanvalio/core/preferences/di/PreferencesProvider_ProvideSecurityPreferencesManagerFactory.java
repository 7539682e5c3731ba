/*
 * Supplies a SecurityPreferencesManager to Dagger. It pulls a SharedPreferences from an injected
 * provider and hands it to PreferencesProvider.INSTANCE, whose result must be non-null. Callers
 * build the factory through either create overload, then call get for each instance.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideSecurityPreferencesManagerFactory implements Factory<SecurityPreferencesManager> {
  /**
   * Queried inside get on every call, not at construction.
   */
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideSecurityPreferencesManagerFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public SecurityPreferencesManager get() {
    return provideSecurityPreferencesManager(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideSecurityPreferencesManagerFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    // Wraps the javax.inject provider so the field can hold Dagger's own Provider type.
    return new PreferencesProvider_ProvideSecurityPreferencesManagerFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideSecurityPreferencesManagerFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideSecurityPreferencesManagerFactory(encryptedPreferencesProvider);
  }

  /**
   * Static entry usable without a factory instance; a null from the module method raises
   * NullPointerException here.
   */
  public static SecurityPreferencesManager provideSecurityPreferencesManager(
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideSecurityPreferencesManager(preferences));
  }
}

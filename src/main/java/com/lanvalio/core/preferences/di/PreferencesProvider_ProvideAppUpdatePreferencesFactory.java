/*
 * Produces AppUpdatePreferences from the SharedPreferences supplied by
 * unencryptedPreferencesProvider, unlike the other SharedPreferences-based factories in this
 * package, which read an encrypted provider. Each get() resolves that provider and routes the
 * value through the static provideAppUpdatePreferences, which calls PreferencesProvider.INSTANCE
 * and null-checks the result.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.AppUpdatePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideAppUpdatePreferencesFactory implements Factory<AppUpdatePreferences> {
  /**
   * Holds the provider wired to this parameter; the binding behind it decides which
   * SharedPreferences instance is used.
   */
  private final Provider<SharedPreferences> unencryptedPreferencesProvider;

  public PreferencesProvider_ProvideAppUpdatePreferencesFactory(
      Provider<SharedPreferences> unencryptedPreferencesProvider) {
    this.unencryptedPreferencesProvider = unencryptedPreferencesProvider;
  }

  @Override
  public AppUpdatePreferences get() {
    return provideAppUpdatePreferences(unencryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideAppUpdatePreferencesFactory create(
      javax.inject.Provider<SharedPreferences> unencryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAppUpdatePreferencesFactory(Providers.asDaggerProvider(unencryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideAppUpdatePreferencesFactory create(
      Provider<SharedPreferences> unencryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAppUpdatePreferencesFactory(unencryptedPreferencesProvider);
  }

  public static AppUpdatePreferences provideAppUpdatePreferences(
      SharedPreferences unencryptedPreferences) {
    // checkNotNullFromProvides turns a null return into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideAppUpdatePreferences(unencryptedPreferences));
  }
}

/*
 * Builds FCMTokenPreferences from the encrypted SharedPreferences through
 * PreferencesProvider.INSTANCE.provideFCMTokenPreferences. The constructor and the create
 * overloads only keep the provider; it is read in get(), once per call, and the value is sent
 * through the static provideFCMTokenPreferences helper, which callers holding a SharedPreferences
 * can call without a factory.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.fcm.FCMTokenPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideFCMTokenPreferencesFactory implements Factory<FCMTokenPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideFCMTokenPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public FCMTokenPreferences get() {
    return provideFCMTokenPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideFCMTokenPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    // Adapts the javax.inject provider to the internal type.
    return new PreferencesProvider_ProvideFCMTokenPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideFCMTokenPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideFCMTokenPreferencesFactory(encryptedPreferencesProvider);
  }

  public static FCMTokenPreferences provideFCMTokenPreferences(
      SharedPreferences encryptedPreferences) {
    // The result passes through checkNotNullFromProvides, which throws a NullPointerException on
    // null and otherwise returns the same object.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideFCMTokenPreferences(encryptedPreferences));
  }
}

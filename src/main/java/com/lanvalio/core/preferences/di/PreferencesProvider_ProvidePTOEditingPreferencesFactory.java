/*
 * Creates PTOEditingPreferences from the encrypted SharedPreferences through
 * PreferencesProvider.INSTANCE.providePTOEditingPreferences. get() resolves the stored provider on
 * each call and passes its value to the static providePTOEditingPreferences, the only route to the
 * module method in this class, which applies a null check before returning. The two create
 * overloads differ only in the provider type they accept.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvidePTOEditingPreferencesFactory implements Factory<PTOEditingPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvidePTOEditingPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public PTOEditingPreferences get() {
    return providePTOEditingPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvidePTOEditingPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvidePTOEditingPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvidePTOEditingPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvidePTOEditingPreferencesFactory(encryptedPreferencesProvider);
  }

  public static PTOEditingPreferences providePTOEditingPreferences(
      SharedPreferences encryptedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.providePTOEditingPreferences(encryptedPreferences));
  }
}

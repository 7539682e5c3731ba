/*
 * Supplies RoomPreferences built from the encrypted SharedPreferences by
 * PreferencesProvider.INSTANCE.provideRoomPreferences. The factory keeps only the provider,
 * resolves it inside each get() call and hands the result to the static provideRoomPreferences,
 * which can also be called directly with a SharedPreferences already in hand.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.db.RoomPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideRoomPreferencesFactory implements Factory<RoomPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideRoomPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public RoomPreferences get() {
    return provideRoomPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideRoomPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    // Adapts the javax.inject provider before storing it.
    return new PreferencesProvider_ProvideRoomPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideRoomPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideRoomPreferencesFactory(encryptedPreferencesProvider);
  }

  public static RoomPreferences provideRoomPreferences(SharedPreferences encryptedPreferences) {
    // A null from the module method becomes a NullPointerException through
    // checkNotNullFromProvides, so no null RoomPreferences leaves this factory.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideRoomPreferences(encryptedPreferences));
  }
}

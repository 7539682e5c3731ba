/*
 * Supplies unencrypted SharedPreferences and needs only a Context. Get fetches the context from
 * its provider and asks SharedPreferencesProvider.INSTANCE for the preferences, rejecting a null
 * result.
 */
package com.lanvalio.core.preferences.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is looked up afresh on each call, and no result is kept between calls.
    return provideUnencryptedPreferences(contextProvider.get());
  }

  public static SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory create(
      javax.inject.Provider<Context> contextProvider) {
    // Wraps a javax.inject provider so it fits the Dagger Provider field.
    return new SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SharedPreferencesProvider_ProvideUnencryptedPreferencesFactory(contextProvider);
  }

  /**
   * Static, so callers already holding a Context can skip the factory; a null result throws
   * NullPointerException.
   */
  public static SharedPreferences provideUnencryptedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesProvider.INSTANCE.provideUnencryptedPreferences(context));
  }
}

/*
 * Dagger factory for the unencrypted SharedPreferences: get() takes a Context from its Provider on
 * each call and passes it through the static provideUnsecurePreferences to
 * SharedPreferencesProvider.INSTANCE.provideUnencryptedPreferences.
 */
package com.lanvalio.core.preferences.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the unencrypted SharedPreferences from SharedPreferencesProvider, using only a context.
 */
public final class PreferencesProvider_ProvideUnsecurePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesProvider_ProvideUnsecurePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUnsecurePreferences(contextProvider.get());
  }

  public static PreferencesProvider_ProvideUnsecurePreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesProvider_ProvideUnsecurePreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideUnsecurePreferences(Context context) {
    // A null result from provideUnencryptedPreferences becomes a NullPointerException here rather
    // than being handed to the caller.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesProvider.INSTANCE.provideUnencryptedPreferences(context));
  }
}

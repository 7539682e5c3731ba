/*
 * Dagger factory that yields the encrypted SharedPreferences by passing a Context and a flavor
 * string to SharedPreferencesProvider.INSTANCE, each value taken from its own Provider. get()
 * resolves both providers and hands them to the static provideEncryptedPreferencesManager.
 * create() only wraps the two providers in a new factory.
 */
package com.lanvalio.core.preferences.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the encrypted SharedPreferences from SharedPreferencesProvider, built from a context and a
 * build flavor string.
 */
public final class PreferencesProvider_ProvideEncryptedPreferencesManagerFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<String> buildFlavorProvider;

  public PreferencesProvider_ProvideEncryptedPreferencesManagerFactory(
      Provider<Context> contextProvider, Provider<String> buildFlavorProvider) {
    this.contextProvider = contextProvider;
    this.buildFlavorProvider = buildFlavorProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both providers are resolved on each get(), so each call asks SharedPreferencesProvider again.
    return provideEncryptedPreferencesManager(contextProvider.get(), buildFlavorProvider.get());
  }

  public static PreferencesProvider_ProvideEncryptedPreferencesManagerFactory create(
      Provider<Context> contextProvider, Provider<String> buildFlavorProvider) {
    return new PreferencesProvider_ProvideEncryptedPreferencesManagerFactory(contextProvider, buildFlavorProvider);
  }

  public static SharedPreferences provideEncryptedPreferencesManager(Context context,
      String buildFlavor) {
    // checkNotNullFromProvides throws a NullPointerException if provideEncryptedPreferences
    // returns null, so this method never returns a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(SharedPreferencesProvider.INSTANCE.provideEncryptedPreferences(context, buildFlavor));
  }
}

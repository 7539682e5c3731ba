/*
 * Builds an encrypted SharedPreferences binding. Each get reads a Context and a build-flavor
 * string from their providers and passes both to SharedPreferencesProvider.INSTANCE. The result is
 * null-checked before Dagger hands it out.
 */
package com.lanvalio.core.preferences.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesProvider_ProvideEncryptedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  /**
   * The flavor string is forwarded unchanged to the module method, which decides what it selects.
   */
  private final Provider<String> buildFlavorProvider;

  public SharedPreferencesProvider_ProvideEncryptedPreferencesFactory(
      Provider<Context> contextProvider, Provider<String> buildFlavorProvider) {
    this.contextProvider = contextProvider;
    this.buildFlavorProvider = buildFlavorProvider;
  }

  @Override
  public SharedPreferences get() {
    // Both providers are queried on every call, context first and flavor second, following Java's
    // left-to-right argument evaluation.
    return provideEncryptedPreferences(contextProvider.get(), buildFlavorProvider.get());
  }

  public static SharedPreferencesProvider_ProvideEncryptedPreferencesFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> buildFlavorProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider before storing it.
    return new SharedPreferencesProvider_ProvideEncryptedPreferencesFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(buildFlavorProvider));
  }

  public static SharedPreferencesProvider_ProvideEncryptedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<String> buildFlavorProvider) {
    return new SharedPreferencesProvider_ProvideEncryptedPreferencesFactory(contextProvider, buildFlavorProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException at this point.
   */
  public static SharedPreferences provideEncryptedPreferences(Context context, String buildFlavor) {
    return Preconditions.checkNotNullFromProvides(SharedPreferencesProvider.INSTANCE.provideEncryptedPreferences(context, buildFlavor));
  }
}

/*
 * Exposes SharedPreferencesTestingProvider.provideInsecurePreferences as a Dagger factory of
 * SharedPreferences. The module is an instance, not a static object, so the factory stores the
 * module itself and calls the provide method on it. The Context comes from a provider that is
 * resolved on each get.
 */
package com.lanvalio.core.app.testing.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Held as a plain reference rather than a provider, so every get uses this same module object.
   */
  private final SharedPreferencesTestingProvider module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory(
      SharedPreferencesTestingProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInsecurePreferences(module, contextProvider.get());
  }

  public static SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory create(
      SharedPreferencesTestingProvider module,
      javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory create(
      SharedPreferencesTestingProvider module, Provider<Context> contextProvider) {
    return new SharedPreferencesTestingProvider_ProvideInsecurePreferencesFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers of get never receive a null SharedPreferences.
   */
  public static SharedPreferences provideInsecurePreferences(SharedPreferencesTestingProvider instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInsecurePreferences(context));
  }
}

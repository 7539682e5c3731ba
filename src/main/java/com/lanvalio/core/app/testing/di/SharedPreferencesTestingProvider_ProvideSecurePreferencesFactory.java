/*
 * Wraps SharedPreferencesTestingProvider.provideSecurePreferences as a Dagger factory: get
 * resolves a Context from the stored provider and calls the method on the stored module instance.
 * It has the same structure as the insecure-preferences factory, so the two bindings are built the
 * same way and differ only in which module method runs.
 */
package com.lanvalio.core.app.testing.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory implements Factory<SharedPreferences> {
  /**
   * The same module object serves every call.
   */
  private final SharedPreferencesTestingProvider module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory(
      SharedPreferencesTestingProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences(module, contextProvider.get());
  }

  public static SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory create(
      SharedPreferencesTestingProvider module,
      javax.inject.Provider<Context> contextProvider) {
    return new SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory create(
      SharedPreferencesTestingProvider module, Provider<Context> contextProvider) {
    return new SharedPreferencesTestingProvider_ProvideSecurePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSecurePreferences(SharedPreferencesTestingProvider instance,
      Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // place where the value is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurePreferences(context));
  }
}

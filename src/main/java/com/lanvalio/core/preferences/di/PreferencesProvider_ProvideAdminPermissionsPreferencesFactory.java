/*
 * Supplies AdminPermissionsPreferences by passing a SharedPreferences from
 * encryptedPreferencesProvider to PreferencesProvider.INSTANCE.provideAdminPermissionsPreferences.
 * The provider is only resolved inside get(), once per call, so each get() asks the module method
 * again rather than reusing an earlier result. The static provideAdminPermissionsPreferences lets
 * callers that already hold a SharedPreferences skip the provider step.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideAdminPermissionsPreferencesFactory implements Factory<AdminPermissionsPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideAdminPermissionsPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public AdminPermissionsPreferences get() {
    return provideAdminPermissionsPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideAdminPermissionsPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAdminPermissionsPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideAdminPermissionsPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideAdminPermissionsPreferencesFactory(encryptedPreferencesProvider);
  }

  public static AdminPermissionsPreferences provideAdminPermissionsPreferences(
      SharedPreferences encryptedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing preferences object fails here instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideAdminPermissionsPreferences(encryptedPreferences));
  }
}

/*
 * Turns encrypted SharedPreferences into OrganizationPreferences via
 * PreferencesProvider.INSTANCE.provideOrganizationPreferences. That type is also what
 * EVVRepository_Factory and the OrganizationHelper factory in this package ask for. The provider
 * is read in every get() call, and the result goes through the static helper and a null check.
 */
package com.lanvalio.core.preferences.di;

import android.content.SharedPreferences;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesProvider_ProvideOrganizationPreferencesFactory implements Factory<OrganizationPreferences> {
  private final Provider<SharedPreferences> encryptedPreferencesProvider;

  public PreferencesProvider_ProvideOrganizationPreferencesFactory(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public OrganizationPreferences get() {
    return provideOrganizationPreferences(encryptedPreferencesProvider.get());
  }

  public static PreferencesProvider_ProvideOrganizationPreferencesFactory create(
      javax.inject.Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideOrganizationPreferencesFactory(Providers.asDaggerProvider(encryptedPreferencesProvider));
  }

  public static PreferencesProvider_ProvideOrganizationPreferencesFactory create(
      Provider<SharedPreferences> encryptedPreferencesProvider) {
    return new PreferencesProvider_ProvideOrganizationPreferencesFactory(encryptedPreferencesProvider);
  }

  public static OrganizationPreferences provideOrganizationPreferences(
      SharedPreferences encryptedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result instead of
    // returning it to the caller.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.INSTANCE.provideOrganizationPreferences(encryptedPreferences));
  }
}

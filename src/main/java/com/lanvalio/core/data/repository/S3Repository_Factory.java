/*
 * Supplies S3Repository instances to Dagger from a single AppConfigPreferences provider. get
 * fetches the preferences and constructs a new repository through newInstance, which callers
 * building one by hand can also use.
 */
package com.lanvalio.core.data.repository;

import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class S3Repository_Factory implements Factory<S3Repository> {
  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public S3Repository_Factory(Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public S3Repository get() {
    return newInstance(appConfigPreferencesProvider.get());
  }

  public static S3Repository_Factory create(
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Adapts a javax.inject provider to the Dagger Provider type the constructor expects; the
    // other create overload skips this wrapping.
    return new S3Repository_Factory(Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static S3Repository_Factory create(
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new S3Repository_Factory(appConfigPreferencesProvider);
  }

  public static S3Repository newInstance(AppConfigPreferences appConfigPreferences) {
    return new S3Repository(appConfigPreferences);
  }
}

/*
 * Builds AppUpdateManager instances for Dagger from a Context provider and an AppUpdatePreferences
 * provider. The constructor only stores the providers. Each get() call resolves both providers and
 * passes the results to newInstance. The create overloads accept either javax.inject or Dagger
 * providers.
 */
package core.common;

import android.content.Context;

import com.lanvalio.core.preferences.features.AppUpdatePreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUpdatePreferences> appUpdatePreferencesProvider;

  public AppUpdateManager_Factory(Provider<Context> contextProvider,
      Provider<AppUpdatePreferences> appUpdatePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.appUpdatePreferencesProvider = appUpdatePreferencesProvider;
  }

  @Override
  public AppUpdateManager get() {
    // Each call constructs a new AppUpdateManager, so any single-instance scoping must come from
    // the binding that wraps this factory.
    return newInstance(contextProvider.get(), appUpdatePreferencesProvider.get());
  }

  public static AppUpdateManager_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppUpdatePreferences> appUpdatePreferencesProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider to match the constructor's
    // Dagger provider types.
    return new AppUpdateManager_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(appUpdatePreferencesProvider));
  }

  public static AppUpdateManager_Factory create(Provider<Context> contextProvider,
      Provider<AppUpdatePreferences> appUpdatePreferencesProvider) {
    return new AppUpdateManager_Factory(contextProvider, appUpdatePreferencesProvider);
  }

  public static AppUpdateManager newInstance(Context context,
      AppUpdatePreferences appUpdatePreferences) {
    return new AppUpdateManager(context, appUpdatePreferences);
  }
}

/*
 * Creates BiometricsViewModel instances for Dagger from three providers: an Application, a
 * SavedStateHandle and a SecurityPreferencesManager. get pulls a value from each provider on every
 * call and passes them to newInstance, which calls the constructor directly. The create overloads
 * build the factory from either javax.inject or Dagger providers, wrapping javax.inject ones with
 * Providers.asDaggerProvider.
 */
package com.lanvalio.core.security.flows.biometrics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricsViewModel_Factory implements Factory<BiometricsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  public BiometricsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
  }

  @Override
  public BiometricsViewModel get() {
    // The providers are queried in constructor-parameter order on each call; whether the
    // dependencies are shared or new depends on how each provider was bound, not on this factory.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), securityPreferencesManagerProvider.get());
  }

  // Adapts javax.inject providers, so callers holding either provider type build the same factory.
  public static BiometricsViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new BiometricsViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(securityPreferencesManagerProvider));
  }

  public static BiometricsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new BiometricsViewModel_Factory(applicationProvider, savedStateHandleProvider, securityPreferencesManagerProvider);
  }

  // Static, so a view model can be built from already-resolved dependencies without creating a
  // factory.
  public static BiometricsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SecurityPreferencesManager securityPreferencesManager) {
    return new BiometricsViewModel(application, savedStateHandle, securityPreferencesManager);
  }
}

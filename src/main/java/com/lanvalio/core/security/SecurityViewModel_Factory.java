/*
 * Creates SecurityViewModel instances from a SavedStateHandle and a SecurityPreferencesManager,
 * each drawn from its own provider when get runs. The view model constructor is called directly,
 * so unlike the preference factories no null check is applied to the result.
 */
package com.lanvalio.core.security;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SecurityViewModel_Factory implements Factory<SecurityViewModel> {
  /**
   * Read on each get call, so each view model receives whatever handle the provider returns at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  public SecurityViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Every call builds a new SecurityViewModel; reuse across calls has to come from the caller.
    return newInstance(savedStateHandleProvider.get(), securityPreferencesManagerProvider.get());
  }

  public static SecurityViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    // Both javax.inject arguments are wrapped before delegating to the constructor.
    return new SecurityViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(securityPreferencesManagerProvider));
  }

  public static SecurityViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new SecurityViewModel_Factory(savedStateHandleProvider, securityPreferencesManagerProvider);
  }

  /**
   * Static shortcut that bypasses the providers entirely, for use when both dependencies are
   * already at hand.
   */
  public static SecurityViewModel newInstance(SavedStateHandle savedStateHandle,
      SecurityPreferencesManager securityPreferencesManager) {
    return new SecurityViewModel(savedStateHandle, securityPreferencesManager);
  }
}

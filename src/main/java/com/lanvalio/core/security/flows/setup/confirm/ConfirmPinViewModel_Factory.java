/*
 * Builds ConfirmPinViewModel instances for Dagger. Each time get() runs, it takes a
 * SavedStateHandle and a SecurityPreferencesManager from the two stored providers. Both create
 * overloads end in the same constructor; the javax.inject overload wraps its arguments first.
 * get() goes through newInstance, which holds the only constructor call of the view model.
 */
package com.lanvalio.core.security.flows.setup.confirm;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConfirmPinViewModel_Factory implements Factory<ConfirmPinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  public ConfirmPinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
  }

  @Override
  public ConfirmPinViewModel get() {
    // Each call resolves both providers again and returns a new view model, so this factory caches
    // nothing.
    return newInstance(savedStateHandleProvider.get(), securityPreferencesManagerProvider.get());
  }

  public static ConfirmPinViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the Dagger Provider type
    // that the constructor expects.
    return new ConfirmPinViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(securityPreferencesManagerProvider));
  }

  public static ConfirmPinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider) {
    return new ConfirmPinViewModel_Factory(savedStateHandleProvider, securityPreferencesManagerProvider);
  }

  public static ConfirmPinViewModel newInstance(SavedStateHandle savedStateHandle,
      SecurityPreferencesManager securityPreferencesManager) {
    return new ConfirmPinViewModel(savedStateHandle, securityPreferencesManager);
  }
}

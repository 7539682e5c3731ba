/*
 * Builds PTOPermissionsViewModel instances for Dagger by passing a SavedStateHandle, a
 * PTORepository and a PTOPermissionsRepository, each taken from its own provider, to the view
 * model's constructor. The providers are stored once at construction and asked again on every
 * get() call. Whether those dependencies are shared between view models therefore depends on how
 * each provider is scoped. The two create overloads accept either javax.inject or Dagger providers
 * and end in the same constructor.
 */
package com.lanvalio.features.pto.ui;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOPermissionsRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOPermissionsViewModel_Factory implements Factory<PTOPermissionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTORepository> ptoRepositoryProvider;

  private final Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get() runs.
   */
  public PTOPermissionsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTORepository> ptoRepositoryProvider,
      Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ptoRepositoryProvider = ptoRepositoryProvider;
    this.ptoPermissionsRepositoryProvider = ptoPermissionsRepositoryProvider;
  }

  @Override
  public PTOPermissionsViewModel get() {
    // Resolves the arguments in constructor order (saved state, PTO repository, permissions
    // repository), and every call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), ptoRepositoryProvider.get(), ptoPermissionsRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so this overload can reuse
   * the Dagger-provider constructor.
   */
  public static PTOPermissionsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTORepository> ptoRepositoryProvider,
      javax.inject.Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    return new PTOPermissionsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ptoRepositoryProvider), Providers.asDaggerProvider(ptoPermissionsRepositoryProvider));
  }

  public static PTOPermissionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTORepository> ptoRepositoryProvider,
      Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    return new PTOPermissionsViewModel_Factory(savedStateHandleProvider, ptoRepositoryProvider, ptoPermissionsRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static PTOPermissionsViewModel newInstance(SavedStateHandle savedStateHandle,
      PTORepository ptoRepository, PTOPermissionsRepository ptoPermissionsRepository) {
    return new PTOPermissionsViewModel(savedStateHandle, ptoRepository, ptoPermissionsRepository);
  }
}

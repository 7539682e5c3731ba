/*
 * Builds PTOLocationEditingViewModel instances for Dagger by passing a SavedStateHandle, a
 * PTOEditingRepository and a PTORepository, each from its own provider, to the view model's
 * constructor. The providers are stored once, and every get() call asks each of them again before
 * creating a new view model. Any sharing of those dependencies therefore comes from the providers'
 * own scoping. The create overloads take either javax.inject or Dagger providers.
 */
package com.lanvalio.features.pto.ui.dialogs.location;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOLocationEditingViewModel_Factory implements Factory<PTOLocationEditingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTOEditingRepository> ptoEditingRepositoryProvider;

  private final Provider<PTORepository> ptoRepositoryProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until get() runs.
   */
  public PTOLocationEditingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<PTORepository> ptoRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ptoEditingRepositoryProvider = ptoEditingRepositoryProvider;
    this.ptoRepositoryProvider = ptoRepositoryProvider;
  }

  @Override
  public PTOLocationEditingViewModel get() {
    // Resolves the arguments in constructor order (saved state, editing repository, PTO
    // repository), and each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), ptoEditingRepositoryProvider.get(), ptoRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so this overload can reuse
   * the Dagger-provider constructor.
   */
  public static PTOLocationEditingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      javax.inject.Provider<PTORepository> ptoRepositoryProvider) {
    return new PTOLocationEditingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ptoEditingRepositoryProvider), Providers.asDaggerProvider(ptoRepositoryProvider));
  }

  public static PTOLocationEditingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<PTORepository> ptoRepositoryProvider) {
    return new PTOLocationEditingViewModel_Factory(savedStateHandleProvider, ptoEditingRepositoryProvider, ptoRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold all three dependencies.
   */
  public static PTOLocationEditingViewModel newInstance(SavedStateHandle savedStateHandle,
      PTOEditingRepository ptoEditingRepository, PTORepository ptoRepository) {
    return new PTOLocationEditingViewModel(savedStateHandle, ptoEditingRepository, ptoRepository);
  }
}

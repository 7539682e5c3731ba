/*
 * Builds PTOPayrollBalanceEditingViewModel instances for Dagger. Three providers are stored when
 * the factory is constructed. Each get() call then asks every provider for a value and hands the
 * three values to newInstance, which calls the ViewModel constructor in a fixed order:
 * SavedStateHandle, editing repository, then PTO repository. The two create overloads differ only
 * in the provider type they accept; the javax.inject one wraps each argument with
 * Providers.asDaggerProvider first.
 */
package com.lanvalio.features.pto.ui.dialogs.payroll;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOPayrollBalanceEditingViewModel_Factory implements Factory<PTOPayrollBalanceEditingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTOEditingRepository> ptoEditingRepositoryProvider;

  private final Provider<PTORepository> ptoRepositoryProvider;

  public PTOPayrollBalanceEditingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<PTORepository> ptoRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ptoEditingRepositoryProvider = ptoEditingRepositoryProvider;
    this.ptoRepositoryProvider = ptoRepositoryProvider;
  }

  @Override
  public PTOPayrollBalanceEditingViewModel get() {
    // The providers are queried on every call, so whether repositories are shared between
    // ViewModels depends on each provider's own scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), ptoEditingRepositoryProvider.get(), ptoRepositoryProvider.get());
  }

  public static PTOPayrollBalanceEditingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      javax.inject.Provider<PTORepository> ptoRepositoryProvider) {
    // Wraps each javax.inject provider so that the constructor, which accepts only Dagger
    // providers, can store it.
    return new PTOPayrollBalanceEditingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ptoEditingRepositoryProvider), Providers.asDaggerProvider(ptoRepositoryProvider));
  }

  public static PTOPayrollBalanceEditingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<PTORepository> ptoRepositoryProvider) {
    return new PTOPayrollBalanceEditingViewModel_Factory(savedStateHandleProvider, ptoEditingRepositoryProvider, ptoRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the ViewModel without a
   * factory instance; the argument order must match the constructor's.
   */
  public static PTOPayrollBalanceEditingViewModel newInstance(SavedStateHandle savedStateHandle,
      PTOEditingRepository ptoEditingRepository, PTORepository ptoRepository) {
    return new PTOPayrollBalanceEditingViewModel(savedStateHandle, ptoEditingRepository, ptoRepository);
  }
}

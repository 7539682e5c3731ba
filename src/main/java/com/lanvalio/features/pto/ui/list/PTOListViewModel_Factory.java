/*
 * Creates PTOListViewModel for Dagger from four providers: saved state, the PTO repository, app
 * settings and the editing repository. get() resolves each provider on every call and hands the
 * results to newInstance, which calls the constructor. The javax.inject overload of create wraps
 * each provider with Providers.asDaggerProvider, and the other overload passes its providers
 * straight through.
 */
package com.lanvalio.features.pto.ui.list;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository;
import com.lanvalio.core.data.repository.settings.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOListViewModel_Factory implements Factory<PTOListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTORepository> ptoRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PTOEditingRepository> ptoEditingRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public PTOListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTORepository> ptoRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ptoRepositoryProvider = ptoRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.ptoEditingRepositoryProvider = ptoEditingRepositoryProvider;
  }

  @Override
  public PTOListViewModel get() {
    // The order is saved state, PTO repository, app settings, editing repository. The editing
    // repository comes last here, unlike in the editing factory, where it comes second.
    return newInstance(savedStateHandleProvider.get(), ptoRepositoryProvider.get(), appSettingsRepositoryProvider.get(), ptoEditingRepositoryProvider.get());
  }

  public static PTOListViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTORepository> ptoRepositoryProvider,
      javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      javax.inject.Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    // All four providers are wrapped in constructor order, and none is resolved during wrapping.
    return new PTOListViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ptoRepositoryProvider), Providers.asDaggerProvider(appSettingsRepositoryProvider), Providers.asDaggerProvider(ptoEditingRepositoryProvider));
  }

  public static PTOListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTORepository> ptoRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider) {
    return new PTOListViewModel_Factory(savedStateHandleProvider, ptoRepositoryProvider, appSettingsRepositoryProvider, ptoEditingRepositoryProvider);
  }

  /**
   * Static, so callers holding the four dependencies can build the ViewModel directly; each call
   * makes a new instance.
   */
  public static PTOListViewModel newInstance(SavedStateHandle savedStateHandle,
      PTORepository ptoRepository, AppSettingsRepository appSettingsRepository,
      PTOEditingRepository ptoEditingRepository) {
    return new PTOListViewModel(savedStateHandle, ptoRepository, appSettingsRepository, ptoEditingRepository);
  }
}

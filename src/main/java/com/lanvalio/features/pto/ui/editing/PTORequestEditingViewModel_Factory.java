/*
 * Creates PTORequestEditingViewModel for Dagger from five providers: saved state, plus the
 * editing, app settings, PTO and permissions repositories. get() resolves every provider on each
 * call and forwards the results to newInstance, which only invokes the constructor. The two create
 * overloads differ only in provider type. javax.inject providers are wrapped with
 * Providers.asDaggerProvider, so the constructor always receives Dagger providers.
 */
package com.lanvalio.features.pto.ui.editing;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermissionsRepository;
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository;
import com.lanvalio.core.data.repository.settings.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTORequestEditingViewModel_Factory implements Factory<PTORequestEditingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTOEditingRepository> ptoEditingRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Typed as PTORepository despite the list in its name; it fills the fourth constructor argument.
   */
  private final Provider<PTORepository> ptoListRepositoryProvider;

  private final Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves no
   * dependency.
   */
  public PTORequestEditingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PTORepository> ptoListRepositoryProvider,
      Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ptoEditingRepositoryProvider = ptoEditingRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.ptoListRepositoryProvider = ptoListRepositoryProvider;
    this.ptoPermissionsRepositoryProvider = ptoPermissionsRepositoryProvider;
  }

  @Override
  public PTORequestEditingViewModel get() {
    // The order is saved state, editing, app settings, ptoList, permissions. All five types are
    // distinct, so a wrong order fails to compile instead of mixing up repositories.
    return newInstance(savedStateHandleProvider.get(), ptoEditingRepositoryProvider.get(), appSettingsRepositoryProvider.get(), ptoListRepositoryProvider.get(), ptoPermissionsRepositoryProvider.get());
  }

  public static PTORequestEditingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      javax.inject.Provider<PTORepository> ptoListRepositoryProvider,
      javax.inject.Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    // Each of the five javax providers is wrapped separately, in the same positional order as the
    // constructor.
    return new PTORequestEditingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(ptoEditingRepositoryProvider), Providers.asDaggerProvider(appSettingsRepositoryProvider), Providers.asDaggerProvider(ptoListRepositoryProvider), Providers.asDaggerProvider(ptoPermissionsRepositoryProvider));
  }

  public static PTORequestEditingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> ptoEditingRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PTORepository> ptoListRepositoryProvider,
      Provider<PTOPermissionsRepository> ptoPermissionsRepositoryProvider) {
    return new PTORequestEditingViewModel_Factory(savedStateHandleProvider, ptoEditingRepositoryProvider, appSettingsRepositoryProvider, ptoListRepositoryProvider, ptoPermissionsRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold all five dependencies. Each call returns a
   * new ViewModel.
   */
  public static PTORequestEditingViewModel newInstance(SavedStateHandle savedStateHandle,
      PTOEditingRepository ptoEditingRepository, AppSettingsRepository appSettingsRepository,
      PTORepository ptoListRepository, PTOPermissionsRepository ptoPermissionsRepository) {
    return new PTORequestEditingViewModel(savedStateHandle, ptoEditingRepository, appSettingsRepository, ptoListRepository, ptoPermissionsRepository);
  }
}

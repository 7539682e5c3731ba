/*
 * Builds CaregiverSearchViewModel instances from four providers: a saved state handle, a user
 * repository, a visit editing repository and the app user config repository. The providers are
 * fixed at construction. Each get call takes one value from every provider and hands them to
 * newInstance, which calls the view model constructor. The two create overloads differ only in
 * provider type; the javax.inject form is wrapped into Dagger providers first.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.office.repository.UserRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * This class should only be referenced by generated code! This class provides a compile-time
 * safety net to ensure that the class and constructor are defined correctly and are being correctly
 * found by Hilt at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaregiverSearchViewModel_Factory implements Factory<CaregiverSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Supplies the UserRepository that the view model receives as its searchRepo argument.
  private final Provider<UserRepository> searchRepoProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CaregiverSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> searchRepoProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  // Java evaluates the arguments left to right, so the providers are queried in field order.
  // Nothing is cached here, so two calls build two separate view models.
  @Override
  public CaregiverSearchViewModel get() {
    return newInstance(savedStateHandleProvider.get(), searchRepoProvider.get(), visitEditingRepositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider so the constructor receives
  // Dagger provider types.
  public static CaregiverSearchViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<UserRepository> searchRepoProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CaregiverSearchViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(searchRepoProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static CaregiverSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> searchRepoProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CaregiverSearchViewModel_Factory(savedStateHandleProvider, searchRepoProvider, visitEditingRepositoryProvider, appUserConfigRepositoryProvider);
  }

  // Static, so a caller that already holds the four values can build the view model without a
  // factory; the argument order must match the constructor.
  public static CaregiverSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository searchRepo, VisitEditingRepository visitEditingRepository,
      AppUserConfigRepository appUserConfigRepository) {
    return new CaregiverSearchViewModel(savedStateHandle, searchRepo, visitEditingRepository, appUserConfigRepository);
  }
}

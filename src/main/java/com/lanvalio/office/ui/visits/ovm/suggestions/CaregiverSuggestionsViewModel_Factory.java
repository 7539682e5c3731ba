/*
 * Builds CaregiverSuggestionsViewModel instances for dependency injection. It stores one provider
 * for each of the four constructor arguments, and on each get() call it reads every provider and
 * hands the values to newInstance. The two create overloads take either javax.inject or Dagger
 * providers; javax ones are wrapped first, so the stored fields always share one provider type.
 * newInstance also serves callers that already hold the arguments.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaregiverSuggestionsViewModel_Factory implements Factory<CaregiverSuggestionsViewModel> {
  /**
   * Providers are kept instead of values, so each get() call resolves all four dependencies at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CaregiverSuggestionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.caregiverSuggestionsRepositoryProvider = caregiverSuggestionsRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public CaregiverSuggestionsViewModel get() {
    // Argument order must match the constructor: saved state, editing repository, suggestions
    // repository, then app user config repository. This differs from the details factory, where
    // the suggestions repository comes before the editing one.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), caregiverSuggestionsRepositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static CaregiverSuggestionsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Every javax.inject provider passes through Providers.asDaggerProvider so it fits the
    // constructor's Dagger provider parameters.
    return new CaregiverSuggestionsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(caregiverSuggestionsRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static CaregiverSuggestionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CaregiverSuggestionsViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, caregiverSuggestionsRepositoryProvider, appUserConfigRepositoryProvider);
  }

  public static CaregiverSuggestionsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository,
      CaregiverSuggestionsRepository caregiverSuggestionsRepository,
      AppUserConfigRepository appUserConfigRepository) {
    // The ViewModel is constructed only here; get() and direct callers share this path.
    return new CaregiverSuggestionsViewModel(savedStateHandle, visitEditingRepository, caregiverSuggestionsRepository, appUserConfigRepository);
  }
}

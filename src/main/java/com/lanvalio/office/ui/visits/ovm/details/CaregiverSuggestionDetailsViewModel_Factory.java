/*
 * Builds CaregiverSuggestionDetailsViewModel instances for dependency injection. It keeps one
 * provider per constructor argument, and on each get() call it asks every provider for its current
 * value and passes the three values to newInstance. The two create overloads accept either
 * javax.inject or Dagger providers; javax ones are wrapped first, so the factory always stores the
 * same provider type. newInstance can also be called directly when the arguments are already in
 * hand.
 */
package com.lanvalio.office.ui.visits.ovm.details;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaregiverSuggestionDetailsViewModel_Factory implements Factory<CaregiverSuggestionDetailsViewModel> {
  /**
   * The providers themselves are stored, not their values, so dependencies are resolved each time
   * get() runs rather than once at construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public CaregiverSuggestionDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.caregiverSuggestionsRepositoryProvider = caregiverSuggestionsRepositoryProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public CaregiverSuggestionDetailsViewModel get() {
    // Argument order must match the ViewModel constructor: saved state, suggestions repository,
    // then editing repository.
    return newInstance(savedStateHandleProvider.get(), caregiverSuggestionsRepositoryProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static CaregiverSuggestionDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so this overload ends
    // up storing the same provider type as the overload below.
    return new CaregiverSuggestionDetailsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(caregiverSuggestionsRepositoryProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static CaregiverSuggestionDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new CaregiverSuggestionDetailsViewModel_Factory(savedStateHandleProvider, caregiverSuggestionsRepositoryProvider, visitEditingRepositoryProvider);
  }

  public static CaregiverSuggestionDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      CaregiverSuggestionsRepository caregiverSuggestionsRepository,
      VisitEditingRepository visitEditingRepository) {
    // The ViewModel is constructed only here; get() and any caller that already holds the three
    // arguments both go through this method.
    return new CaregiverSuggestionDetailsViewModel(savedStateHandle, caregiverSuggestionsRepository, visitEditingRepository);
  }
}

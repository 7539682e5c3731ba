/*
 * Builds CentralScheduleViewModel instances on demand from five providers: the saved-state handle
 * plus the central schedule, visit editing, caregiver suggestions and visit type repositories.
 * Each get() pulls one value from every provider and hands them to newInstance, which is the only
 * call to the view model's constructor. The two create overloads differ only in provider type,
 * with javax.inject providers adapted before being stored. A change to the constructor's parameter
 * list must be carried through newInstance, get(), the fields and both create overloads in the
 * same order.
 */
package com.lanvalio.office.ui.centralschedule;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleRepository;
import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Stateless apart from the final provider fields, so one factory can serve many get() calls.
 */
public final class CentralScheduleViewModel_Factory implements Factory<CentralScheduleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CentralScheduleRepository> centralScheduleRepositoryProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider;

  /**
   * Named visitTypeRepository although its type is VisitTypesRepository; that name carries through
   * the constructor, create overloads and newInstance.
   */
  private final Provider<VisitTypesRepository> visitTypeRepositoryProvider;

  public CentralScheduleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CentralScheduleRepository> centralScheduleRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.centralScheduleRepositoryProvider = centralScheduleRepositoryProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.caregiverSuggestionsRepositoryProvider = caregiverSuggestionsRepositoryProvider;
    this.visitTypeRepositoryProvider = visitTypeRepositoryProvider;
  }

  @Override
  public CentralScheduleViewModel get() {
    // A fresh view model on every call; the factory does not cache, and any sharing comes from the
    // providers' own scoping. The order is savedStateHandle, centralScheduleRepository,
    // visitEditingRepository, caregiverSuggestionsRepository, visitTypeRepository.
    return newInstance(savedStateHandleProvider.get(), centralScheduleRepositoryProvider.get(), visitEditingRepositoryProvider.get(), caregiverSuggestionsRepositoryProvider.get(), visitTypeRepositoryProvider.get());
  }

  public static CentralScheduleViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CentralScheduleRepository> centralScheduleRepositoryProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      javax.inject.Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    // Each javax.inject provider is wrapped via Providers.asDaggerProvider before the constructor
    // stores it.
    return new CentralScheduleViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(centralScheduleRepositoryProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(caregiverSuggestionsRepositoryProvider), Providers.asDaggerProvider(visitTypeRepositoryProvider));
  }

  public static CentralScheduleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CentralScheduleRepository> centralScheduleRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    // Takes Dagger providers and stores them as given, with no wrapping.
    return new CentralScheduleViewModel_Factory(savedStateHandleProvider, centralScheduleRepositoryProvider, visitEditingRepositoryProvider, caregiverSuggestionsRepositoryProvider, visitTypeRepositoryProvider);
  }

  public static CentralScheduleViewModel newInstance(SavedStateHandle savedStateHandle,
      CentralScheduleRepository centralScheduleRepository,
      VisitEditingRepository visitEditingRepository,
      CaregiverSuggestionsRepository caregiverSuggestionsRepository,
      VisitTypesRepository visitTypeRepository) {
    // Static, so callers with ready values can construct the view model without going through
    // providers.
    return new CentralScheduleViewModel(savedStateHandle, centralScheduleRepository, visitEditingRepository, caregiverSuggestionsRepository, visitTypeRepository);
  }
}

/*
 * Builds VisitTypesViewModel instances for Dagger from three providers: a VisitTypesRepository, a
 * VisitEditingRepository and a SavedStateHandle. Either create overload stores the providers in a
 * new factory. Each get() then pulls one value from every provider and hands them to newInstance,
 * which calls the view model constructor.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitTypesViewModel_Factory implements Factory<VisitTypesViewModel> {
  private final Provider<VisitTypesRepository> repositoryProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public VisitTypesViewModel_Factory(Provider<VisitTypesRepository> repositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public VisitTypesViewModel get() {
    // Nothing is cached, so each call asks all three providers again. Unlike the two-provider
    // factories, the saved state handle comes last here, matching this constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), visitEditingRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static VisitTypesViewModel_Factory create(
      javax.inject.Provider<VisitTypesRepository> repositoryProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // store the same Dagger Provider field types.
    return new VisitTypesViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static VisitTypesViewModel_Factory create(
      Provider<VisitTypesRepository> repositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new VisitTypesViewModel_Factory(repositoryProvider, visitEditingRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so the view model can be built without a factory; the repository, the editing
   * repository and the handle are passed through in that order.
   */
  public static VisitTypesViewModel newInstance(VisitTypesRepository repository,
      VisitEditingRepository visitEditingRepository, SavedStateHandle savedStateHandle) {
    return new VisitTypesViewModel(repository, visitEditingRepository, savedStateHandle);
  }
}

/*
 * Builds EVVDetailsViewModel instances from three Dagger providers held in final fields: a
 * SavedStateHandle, a VisitEditingRepository and an EVVRepository. The get method pulls one value
 * from each provider in that order and passes them to newInstance. newInstance calls the view
 * model constructor with the same argument order. Two static create overloads build the factory
 * from either javax.inject or Dagger providers.
 */
package com.lanvalio.office.ui.schedule.evv.details;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EVVDetailsViewModel_Factory implements Factory<EVVDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<EVVRepository> evvRepositoryProvider;

  public EVVDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.evvRepositoryProvider = evvRepositoryProvider;
  }

  @Override
  public EVVDetailsViewModel get() {
    // Each call asks all three providers anew and constructs a new view model. Whether the
    // repositories are shared depends on how their bindings are scoped.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), evvRepositoryProvider.get());
  }

  /**
   * Adapts each javax.inject provider to Dagger's Provider type before storing it.
   */
  public static EVVDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<EVVRepository> evvRepositoryProvider) {
    return new EVVDetailsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider),
        Providers.asDaggerProvider(visitEditingRepositoryProvider),
        Providers.asDaggerProvider(evvRepositoryProvider));
  }

  public static EVVDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    return new EVVDetailsViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, evvRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without a
   * factory instance.
   */
  public static EVVDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository, EVVRepository evvRepository) {
    return new EVVDetailsViewModel(savedStateHandle, visitEditingRepository, evvRepository);
  }
}

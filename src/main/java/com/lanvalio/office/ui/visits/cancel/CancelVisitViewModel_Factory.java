/*
 * Produces CancelVisitViewModel instances for Dagger by reading a SavedStateHandle, an
 * AttributesRepository and a VisitEditingRepository from three providers whenever get is called.
 * The create overloads take Dagger providers as they are or wrap javax.inject providers first;
 * both lead to the constructor that stores them. newInstance takes the three resolved values and
 * passes them, in that order, to the view model constructor.
 */
package com.lanvalio.office.ui.visits.cancel;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.AttributesRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CancelVisitViewModel_Factory implements Factory<CancelVisitViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public CancelVisitViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public CancelVisitViewModel get() {
    // Providers are queried in constructor order (handle, then attributes, then visit editing),
    // and the results go straight to newInstance, so every call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), attributesRepositoryProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static CancelVisitViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AttributesRepository> attributesRepositoryProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // Each javax.inject provider is wrapped separately and keeps its position in the argument
    // list, so the order must match the constructor's parameters.
    return new CancelVisitViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(attributesRepositoryProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static CancelVisitViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AttributesRepository> attributesRepositoryProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new CancelVisitViewModel_Factory(savedStateHandleProvider, attributesRepositoryProvider, visitEditingRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers entirely, for use when all three dependencies are
   * already at hand.
   */
  public static CancelVisitViewModel newInstance(SavedStateHandle savedStateHandle,
      AttributesRepository attributesRepository, VisitEditingRepository visitEditingRepository) {
    return new CancelVisitViewModel(savedStateHandle, attributesRepository, visitEditingRepository);
  }
}

/*
 * Builds EditPremiumReasonsViewModel instances for Dagger by holding one provider per constructor
 * argument. Each get call asks all three providers for a value at that moment and passes the
 * values to the view model constructor, so every call yields a new view model. Whether the
 * supplied objects are shared depends on the providers. The two create overloads differ only in
 * the provider type they accept: the javax.inject one wraps each provider before storing it.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.AttributesRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditPremiumReasonsViewModel_Factory implements Factory<EditPremiumReasonsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  public EditPremiumReasonsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
  }

  @Override
  public EditPremiumReasonsViewModel get() {
    // Argument order must match the constructor: saved state, then visit-editing repository, then
    // attributes repository. Providers are queried here, not when the factory is built.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), attributesRepositoryProvider.get());
  }

  public static EditPremiumReasonsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<AttributesRepository> attributesRepositoryProvider) {
    // Adapts javax.inject providers to Dagger's Provider type so one constructor serves both kinds
    // of caller.
    return new EditPremiumReasonsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(attributesRepositoryProvider));
  }

  public static EditPremiumReasonsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AttributesRepository> attributesRepositoryProvider) {
    return new EditPremiumReasonsViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, attributesRepositoryProvider);
  }

  /**
   * Static shortcut that get delegates to; it can also be called with ready values and no
   * providers at all.
   */
  public static EditPremiumReasonsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository, AttributesRepository attributesRepository) {
    return new EditPremiumReasonsViewModel(savedStateHandle, visitEditingRepository, attributesRepository);
  }
}

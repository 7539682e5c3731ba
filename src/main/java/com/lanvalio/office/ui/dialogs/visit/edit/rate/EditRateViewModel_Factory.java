/*
 * Builds EditRateViewModel instances for Dagger from two providers: one for the saved state handle
 * and one for the visit-editing repository. Each get call queries both providers at that moment
 * and hands the values to the constructor, so every call yields a new view model. The javax.inject
 * create overload wraps its providers into Dagger's type, while the other overload stores them as
 * given.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditRateViewModel_Factory implements Factory<EditRateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public EditRateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public EditRateViewModel get() {
    // Argument order follows the constructor: saved state first, repository second.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static EditRateViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new EditRateViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static EditRateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new EditRateViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  public static EditRateViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    // Shared by get and by any caller that already holds both values.
    return new EditRateViewModel(savedStateHandle, visitEditingRepository);
  }
}

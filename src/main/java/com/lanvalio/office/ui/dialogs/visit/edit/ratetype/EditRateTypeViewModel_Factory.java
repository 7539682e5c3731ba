/*
 * Builds EditRateTypeViewModel instances for Dagger from two providers: one for the saved state
 * handle and one for the visit-editing repository. Each get call queries both providers at call
 * time and passes the values to the constructor, so each call yields a new view model. The
 * javax.inject create overload wraps its providers into Dagger's Provider type, while the other
 * overload keeps them unchanged.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditRateTypeViewModel_Factory implements Factory<EditRateTypeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public EditRateTypeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public EditRateTypeViewModel get() {
    // Argument order follows the constructor: saved state first, repository second.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static EditRateTypeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // Wrapping lets javax.inject callers reuse the same constructor as Dagger-typed callers.
    return new EditRateTypeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static EditRateTypeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new EditRateTypeViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  public static EditRateTypeViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    return new EditRateTypeViewModel(savedStateHandle, visitEditingRepository);
  }
}

/*
 * Builds VisitEditReasonViewModel from a saved-state handle and the visit editing repository.
 * Either create overload stores one provider per dependency. Each get call asks both providers for
 * a value, the handle first, and passes them to newInstance, which calls the constructor.
 */
package com.lanvalio.office.ui.visits.editing.reason;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitEditReasonViewModel_Factory implements Factory<VisitEditReasonViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public VisitEditReasonViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public VisitEditReasonViewModel get() {
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers. It wraps both providers with Providers.asDaggerProvider
   * and forwards them to the constructor in the same order.
   */
  public static VisitEditReasonViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new VisitEditReasonViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static VisitEditReasonViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new VisitEditReasonViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  /**
   * Constructs the view model from ready values without providers. Its parameters must track the
   * VisitEditReasonViewModel constructor, and get relies on it.
   */
  public static VisitEditReasonViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    return new VisitEditReasonViewModel(savedStateHandle, visitEditingRepository);
  }
}

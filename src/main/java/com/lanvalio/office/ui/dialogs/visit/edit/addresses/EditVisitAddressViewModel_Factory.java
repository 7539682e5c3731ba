/*
 * Builds EditVisitAddressViewModel instances for Dagger from two providers, one for the
 * SavedStateHandle and one for the VisitEditingRepository. Either create overload stores the
 * providers in a new factory, and each get() pulls a value from both providers and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditVisitAddressViewModel_Factory implements Factory<EditVisitAddressViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public EditVisitAddressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public EditVisitAddressViewModel get() {
    // The factory caches nothing: each call asks both providers again. Whether the handle or
    // repository is shared between view models therefore depends on how those providers are bound.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static EditVisitAddressViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // end up storing the same Dagger Provider field types.
    return new EditVisitAddressViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static EditVisitAddressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new EditVisitAddressViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  /**
   * Static, so the view model can be built without a factory instance; the arguments go straight
   * to the constructor in its parameter order.
   */
  public static EditVisitAddressViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    return new EditVisitAddressViewModel(savedStateHandle, visitEditingRepository);
  }
}

/*
 * Builds EditRecurringVisitsViewModel instances for Dagger from two providers held in fields, one
 * for a SavedStateHandle and one for a VisitEditingRepository. The static create overloads accept
 * those providers, get asks each one for a value on every call, and newInstance is the one place
 * that calls the view model constructor, so any change to that constructor's parameters has to be
 * mirrored here.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditRecurringVisitsViewModel_Factory implements Factory<EditRecurringVisitsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public EditRecurringVisitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public EditRecurringVisitsViewModel get() {
    // Both providers are queried again on each call, so whether the two dependencies are shared or
    // new each time depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static EditRecurringVisitsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type so that both overloads
    // store the same kind of field.
    return new EditRecurringVisitsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static EditRecurringVisitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new EditRecurringVisitsViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  public static EditRecurringVisitsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    return new EditRecurringVisitsViewModel(savedStateHandle, visitEditingRepository);
  }
}

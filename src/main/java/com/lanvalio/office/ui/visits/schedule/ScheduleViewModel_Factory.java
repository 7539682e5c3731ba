/*
 * Builds ScheduleViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * VisitEditingRepository and a ScheduleRepository. The constructor only stores the providers. Each
 * get() call asks every provider for a value at that moment and hands the values to newInstance.
 * Whether the dependencies are shared or fresh therefore depends on how each provider was bound.
 * The two create overloads accept either javax.inject or Dagger providers and end in the same
 * constructor.
 */
package com.lanvalio.office.ui.visits.schedule;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;
import com.lanvalio.office.repository.visits.schedule.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public ScheduleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Each call constructs a new ScheduleViewModel, with providers queried in
    // constructor-parameter order.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), scheduleRepositoryProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so this overload can reuse
    // the Dagger-typed constructor.
    return new ScheduleViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(scheduleRepositoryProvider));
  }

  public static ScheduleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new ScheduleViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, scheduleRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   */
  public static ScheduleViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository, ScheduleRepository scheduleRepository) {
    return new ScheduleViewModel(savedStateHandle, visitEditingRepository, scheduleRepository);
  }
}

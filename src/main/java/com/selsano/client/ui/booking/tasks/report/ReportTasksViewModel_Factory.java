/*
 * Builds ReportTasksViewModel instances from a SavedStateHandle provider and a TasksRepository
 * provider. Each get() call pulls one value from each provider, saved state first, and passes them
 * to newInstance, so each call yields a separate view model. The create overloads differ only in
 * whether the providers must first be adapted from javax.inject.
 */
package com.selsano.client.ui.booking.tasks.report;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.tasks.TasksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReportTasksViewModel_Factory implements Factory<ReportTasksViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TasksRepository> repositoryProvider;

  public ReportTasksViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportTasksViewModel get() {
    // The arguments must keep the constructor's order, saved state before repository, because the
    // two types are passed positionally.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static ReportTasksViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<TasksRepository> repositoryProvider) {
    // Each javax.inject provider is wrapped separately, so a mix of provider kinds ends up as two
    // Dagger providers.
    return new ReportTasksViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static ReportTasksViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> repositoryProvider) {
    return new ReportTasksViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * This is a direct constructor call that skips the providers, for callers that already hold both
   * values.
   */
  public static ReportTasksViewModel newInstance(SavedStateHandle savedStateHandle,
      TasksRepository repository) {
    return new ReportTasksViewModel(savedStateHandle, repository);
  }
}

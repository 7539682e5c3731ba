/*
 * Builds TasksViewModel instances from two providers, one for a SavedStateHandle and one for a
 * TasksRepository. Each get() call asks both providers for a value, saved state first, and passes
 * the pair to newInstance, so every call returns a new view model. The javax.inject create
 * overload adapts both providers and then uses the same constructor as the other overload.
 */
package com.selsano.client.ui.booking.tasks.list;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.tasks.TasksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TasksViewModel_Factory implements Factory<TasksViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TasksRepository> repositoryProvider;

  public TasksViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TasksViewModel get() {
    // The argument order matches newInstance and the TasksViewModel constructor: saved state
    // first, repository second.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static TasksViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<TasksRepository> repositoryProvider) {
    return new TasksViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static TasksViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TasksRepository> repositoryProvider) {
    return new TasksViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * This is a direct constructor call for callers that already hold both dependencies.
   */
  public static TasksViewModel newInstance(SavedStateHandle savedStateHandle,
      TasksRepository repository) {
    return new TasksViewModel(savedStateHandle, repository);
  }
}

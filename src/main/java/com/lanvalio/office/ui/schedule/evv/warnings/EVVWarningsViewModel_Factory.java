/*
 * Builds EVVWarningsViewModel instances for Dagger by pulling a SavedStateHandle and an
 * EVVRepository from two providers whenever get is called. Callers may pass Dagger providers
 * directly or javax.inject providers, which are wrapped first. Both create overloads lead to the
 * same constructor, and newInstance is the one place the view model's constructor is called.
 */
package com.lanvalio.office.ui.schedule.evv.warnings;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EVVWarningsViewModel_Factory implements Factory<EVVWarningsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EVVRepository> evvRepositoryProvider;

  public EVVWarningsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.evvRepositoryProvider = evvRepositoryProvider;
  }

  @Override
  public EVVWarningsViewModel get() {
    // Both providers are asked again on every call, and each call returns a new view model.
    // Whether the handle and repository are shared between view models depends on how those
    // providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), evvRepositoryProvider.get());
  }

  public static EVVWarningsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EVVRepository> evvRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored,
    // so get only ever deals with Dagger providers.
    return new EVVWarningsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(evvRepositoryProvider));
  }

  public static EVVWarningsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    return new EVVWarningsViewModel_Factory(savedStateHandleProvider, evvRepositoryProvider);
  }

  public static EVVWarningsViewModel newInstance(SavedStateHandle savedStateHandle,
      EVVRepository evvRepository) {
    return new EVVWarningsViewModel(savedStateHandle, evvRepository);
  }
}

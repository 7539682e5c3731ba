/*
 * Builds EVVEditReasonViewModel instances from two stored Dagger providers, one for
 * SavedStateHandle and one for EVVRepository. The get method reads each provider once per call, in
 * that order, and passes the values to newInstance, which calls the constructor. The create
 * overloads accept either javax.inject or Dagger providers.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EVVEditReasonViewModel_Factory implements Factory<EVVEditReasonViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EVVRepository> evvRepositoryProvider;

  public EVVEditReasonViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.evvRepositoryProvider = evvRepositoryProvider;
  }

  @Override
  public EVVEditReasonViewModel get() {
    // A new view model is constructed on every call.
    return newInstance(savedStateHandleProvider.get(), evvRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider in Dagger's Provider type before storing it.
   */
  public static EVVEditReasonViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EVVRepository> evvRepositoryProvider) {
    return new EVVEditReasonViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider),
        Providers.asDaggerProvider(evvRepositoryProvider));
  }

  public static EVVEditReasonViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EVVRepository> evvRepositoryProvider) {
    return new EVVEditReasonViewModel_Factory(savedStateHandleProvider, evvRepositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies construct the view model directly.
   */
  public static EVVEditReasonViewModel newInstance(SavedStateHandle savedStateHandle,
      EVVRepository evvRepository) {
    return new EVVEditReasonViewModel(savedStateHandle, evvRepository);
  }
}

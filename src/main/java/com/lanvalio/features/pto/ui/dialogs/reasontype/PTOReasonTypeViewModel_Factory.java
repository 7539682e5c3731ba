/*
 * Builds PTOReasonTypeViewModel instances for Dagger. get() asks each stored provider for its
 * dependency and passes both to newInstance, which calls the constructor. The two create overloads
 * accept either javax.inject or Dagger providers, and the javax ones are wrapped by
 * Providers.asDaggerProvider first. Providers are stored rather than resolved, so every get() call
 * resolves the dependencies again.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOReasonTypeViewModel_Factory implements Factory<PTOReasonTypeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTOEditingRepository> editingRepositoryProvider;

  /**
   * Only stores the two providers; neither is called here, so nothing is resolved until get().
   */
  public PTOReasonTypeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> editingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.editingRepositoryProvider = editingRepositoryProvider;
  }

  @Override
  public PTOReasonTypeViewModel get() {
    // Saved state goes first and the repository second, matching newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), editingRepositoryProvider.get());
  }

  public static PTOReasonTypeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTOEditingRepository> editingRepositoryProvider) {
    return new PTOReasonTypeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(editingRepositoryProvider));
  }

  public static PTOReasonTypeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> editingRepositoryProvider) {
    return new PTOReasonTypeViewModel_Factory(savedStateHandleProvider, editingRepositoryProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the ViewModel without any
   * provider; nothing is cached.
   */
  public static PTOReasonTypeViewModel newInstance(SavedStateHandle savedStateHandle,
      PTOEditingRepository editingRepository) {
    return new PTOReasonTypeViewModel(savedStateHandle, editingRepository);
  }
}

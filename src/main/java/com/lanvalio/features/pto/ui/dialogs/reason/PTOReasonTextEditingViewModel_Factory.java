/*
 * Builds PTOReasonTextEditingViewModel instances for Dagger. Two providers are stored when the
 * factory is constructed. Each get() call asks both providers for a value and passes the values to
 * newInstance in a fixed order: SavedStateHandle, then editing repository. The javax.inject create
 * overload wraps each argument with Providers.asDaggerProvider; the other overload stores its
 * arguments unchanged.
 */
package com.lanvalio.features.pto.ui.dialogs.reason;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOReasonTextEditingViewModel_Factory implements Factory<PTOReasonTextEditingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PTOEditingRepository> editingRepositoryProvider;

  public PTOReasonTextEditingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> editingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.editingRepositoryProvider = editingRepositoryProvider;
  }

  @Override
  public PTOReasonTextEditingViewModel get() {
    // The providers are queried on every call, so any sharing of the repository depends on the
    // provider's scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), editingRepositoryProvider.get());
  }

  public static PTOReasonTextEditingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PTOEditingRepository> editingRepositoryProvider) {
    // Wraps each javax.inject provider so that the constructor, which accepts only Dagger
    // providers, can store it.
    return new PTOReasonTextEditingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(editingRepositoryProvider));
  }

  public static PTOReasonTextEditingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PTOEditingRepository> editingRepositoryProvider) {
    return new PTOReasonTextEditingViewModel_Factory(savedStateHandleProvider, editingRepositoryProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the ViewModel without a
   * factory instance; the argument order must match the constructor's.
   */
  public static PTOReasonTextEditingViewModel newInstance(SavedStateHandle savedStateHandle,
      PTOEditingRepository editingRepository) {
    return new PTOReasonTextEditingViewModel(savedStateHandle, editingRepository);
  }
}

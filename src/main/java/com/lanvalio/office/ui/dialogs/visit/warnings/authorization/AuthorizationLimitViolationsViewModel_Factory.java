/*
 * Builds AuthorizationLimitViolationsViewModel instances for Dagger. The two stored providers are
 * each asked for a value on every get() call, and those values are passed to the view model's
 * constructor through newInstance. The create overloads only store or adapt the providers, so no
 * dependency is resolved until get() runs.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthorizationLimitViolationsViewModel_Factory implements Factory<AuthorizationLimitViolationsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  public AuthorizationLimitViolationsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
  }

  @Override
  public AuthorizationLimitViolationsViewModel get() {
    // Both providers are queried on each call, so every call constructs a new view model from
    // whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get());
  }

  public static AuthorizationLimitViolationsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    // javax.inject providers are adapted to Dagger's Provider type, so both create overloads end
    // up holding the same kind of field.
    return new AuthorizationLimitViolationsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider));
  }

  public static AuthorizationLimitViolationsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider) {
    return new AuthorizationLimitViolationsViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider);
  }

  /**
   * Static, so a caller that already has both dependencies can build the view model without a
   * factory instance.
   */
  public static AuthorizationLimitViolationsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository) {
    return new AuthorizationLimitViolationsViewModel(savedStateHandle, visitEditingRepository);
  }
}

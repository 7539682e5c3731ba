/*
 * Builds WarningsReportViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * VisitEditingRepository and an AdminPermissionsRepository. The constructor only stores the
 * providers. Each get() call asks every provider for a value and hands the values to newInstance.
 * Whether the dependencies are shared or fresh therefore depends on how each provider was bound.
 * The two create overloads accept either javax.inject or Dagger providers and both end in the same
 * constructor.
 */
package com.lanvalio.office.ui.visits.warnings;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.AdminPermissionsRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WarningsReportViewModel_Factory implements Factory<WarningsReportViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider;

  public WarningsReportViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.adminPermissionsRepositoryProvider = adminPermissionsRepositoryProvider;
  }

  @Override
  public WarningsReportViewModel get() {
    // Each call constructs a new WarningsReportViewModel, with providers queried in
    // constructor-parameter order.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), adminPermissionsRepositoryProvider.get());
  }

  public static WarningsReportViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so this overload can reuse
    // the Dagger-typed constructor.
    return new WarningsReportViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(adminPermissionsRepositoryProvider));
  }

  public static WarningsReportViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider) {
    return new WarningsReportViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, adminPermissionsRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static WarningsReportViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository,
      AdminPermissionsRepository adminPermissionsRepository) {
    return new WarningsReportViewModel(savedStateHandle, visitEditingRepository, adminPermissionsRepository);
  }
}

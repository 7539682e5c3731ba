/*
 * Builds HomeViewModel instances. The factory holds one provider per constructor argument, and
 * get() resolves all three and passes them to newInstance. newInstance calls the constructor with
 * the saved state handle, the agenda repository and the calendar repository, in that order.
 */
package com.selsano.family.ui.home;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.family.repository.AgendaRepository;
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AgendaRepository> repoProvider;

  private final Provider<VivCalendarRepository> vivCalendarRepositoryProvider;

  public HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AgendaRepository> repoProvider,
      Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repoProvider = repoProvider;
    this.vivCalendarRepositoryProvider = vivCalendarRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // All three providers are read on every call, so each get() returns a new view model; the
    // SavedStateHandle comes from whatever binding backs that provider.
    return newInstance(savedStateHandleProvider.get(), repoProvider.get(), vivCalendarRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AgendaRepository> repoProvider,
      javax.inject.Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider so the constructor
    // receives the Dagger provider type.
    return new HomeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repoProvider), Providers.asDaggerProvider(vivCalendarRepositoryProvider));
  }

  public static HomeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AgendaRepository> repoProvider,
      Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    return new HomeViewModel_Factory(savedStateHandleProvider, repoProvider, vivCalendarRepositoryProvider);
  }

  /**
   * Static so a caller holding resolved values can build the view model without a factory
   * instance.
   */
  public static HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      AgendaRepository repo, VivCalendarRepository vivCalendarRepository) {
    return new HomeViewModel(savedStateHandle, repo, vivCalendarRepository);
  }
}

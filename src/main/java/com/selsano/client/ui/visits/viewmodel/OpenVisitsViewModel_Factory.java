/*
 * Supplies OpenVisitsViewModel instances to Dagger from four providers: SavedStateHandle,
 * VisitsRepository, a Context and an AppUserConfigRepository. The create overloads build the
 * factory, converting javax.inject providers with Providers.asDaggerProvider when those are given.
 * Each get() resolves every provider once and passes the four values to newInstance, which calls
 * the constructor. This is the only factory here that also needs an AppUserConfigRepository.
 */
package com.selsano.client.ui.visits.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.visits.VisitsRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OpenVisitsViewModel_Factory implements Factory<OpenVisitsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitsRepository> visitsRepositoryProvider;

  // Provider of the Context passed as the view model's applicationContext argument.
  private final Provider<Context> applicationContextProvider;

  // Provider of the AppUserConfigRepository, the fourth and last constructor argument.
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public OpenVisitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitsRepositoryProvider = visitsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public OpenVisitsViewModel get() {
    // Returns a new view model on each call. The argument order, handle, visits repository,
    // context, then config repository, must match newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), visitsRepositoryProvider.get(), applicationContextProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static OpenVisitsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitsRepository> visitsRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Adapts all four javax.inject providers to Dagger's Provider before storing them.
    return new OpenVisitsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitsRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static OpenVisitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Stores Dagger providers as given, without wrapping.
    return new OpenVisitsViewModel_Factory(savedStateHandleProvider, visitsRepositoryProvider, applicationContextProvider, appUserConfigRepositoryProvider);
  }

  // Static so callers with concrete dependencies can build the view model directly; it performs no
  // lookups of its own.
  public static OpenVisitsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitsRepository visitsRepository, Context applicationContext,
      AppUserConfigRepository appUserConfigRepository) {
    return new OpenVisitsViewModel(savedStateHandle, visitsRepository, applicationContext, appUserConfigRepository);
  }
}

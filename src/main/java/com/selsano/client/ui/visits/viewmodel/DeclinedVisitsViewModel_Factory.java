/*
 * Supplies DeclinedVisitsViewModel instances to Dagger from three providers: SavedStateHandle,
 * VisitsRepository and a Context. Either create overload produces the factory, wrapping
 * javax.inject providers with Providers.asDaggerProvider when needed. get() reads one value from
 * each provider and forwards them to newInstance, which runs the constructor.
 */
package com.selsano.client.ui.visits.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.visits.VisitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeclinedVisitsViewModel_Factory implements Factory<DeclinedVisitsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitsRepository> visitsRepositoryProvider;

  // Provider of the Context handed to the view model as applicationContext.
  private final Provider<Context> applicationContextProvider;

  public DeclinedVisitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitsRepositoryProvider = visitsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DeclinedVisitsViewModel get() {
    // Each call yields a fresh view model. The arguments keep the constructor's order: handle,
    // repository, context.
    return newInstance(savedStateHandleProvider.get(), visitsRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static DeclinedVisitsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitsRepository> visitsRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    // Adapts each javax.inject provider to Dagger's Provider before storing it.
    return new DeclinedVisitsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitsRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  public static DeclinedVisitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new DeclinedVisitsViewModel_Factory(savedStateHandleProvider, visitsRepositoryProvider, applicationContextProvider);
  }

  // Public and static, so the view model can be built directly from concrete dependencies.
  public static DeclinedVisitsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitsRepository visitsRepository, Context applicationContext) {
    return new DeclinedVisitsViewModel(savedStateHandle, visitsRepository, applicationContext);
  }
}

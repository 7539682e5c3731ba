/*
 * Supplies AppliedVisitsViewModel instances to Dagger from three providers: SavedStateHandle,
 * VisitsRepository and a Context. The create overloads store either Dagger providers directly or
 * javax.inject providers adapted by Providers.asDaggerProvider. get() reads each provider once and
 * passes the three values to newInstance, which calls the constructor.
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
public final class AppliedVisitsViewModel_Factory implements Factory<AppliedVisitsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitsRepository> visitsRepositoryProvider;

  // Provider of the Context passed to the view model as its applicationContext argument.
  private final Provider<Context> applicationContextProvider;

  public AppliedVisitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitsRepositoryProvider = visitsRepositoryProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppliedVisitsViewModel get() {
    // The argument order must match newInstance and the constructor: handle, repository, context.
    // Every call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), visitsRepositoryProvider.get(), applicationContextProvider.get());
  }

  public static AppliedVisitsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitsRepository> visitsRepositoryProvider,
      javax.inject.Provider<Context> applicationContextProvider) {
    return new AppliedVisitsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitsRepositoryProvider), Providers.asDaggerProvider(applicationContextProvider));
  }

  // Takes Dagger providers as they are, without wrapping.
  public static AppliedVisitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitsRepository> visitsRepositoryProvider,
      Provider<Context> applicationContextProvider) {
    return new AppliedVisitsViewModel_Factory(savedStateHandleProvider, visitsRepositoryProvider, applicationContextProvider);
  }

  // Static, so code holding concrete dependencies can build the view model without a factory
  // instance.
  public static AppliedVisitsViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitsRepository visitsRepository, Context applicationContext) {
    return new AppliedVisitsViewModel(savedStateHandle, visitsRepository, applicationContext);
  }
}
